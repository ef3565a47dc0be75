/*
 * Concrete binding for activity_pay: a static table assigns each view with an id a slot,
 * mapBindings fills an array of views from the inflated tree, and the constructor hands those
 * views to the parent. The layout has no variables or observed fields, so the rebind cycle only
 * sets and clears a dirty flag.
 */
package com.obsarex.xbqcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsarex.xbqcore.R;

public class ActivityPayBindingImpl extends ActivityPayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is left for the root LinearLayout and the ids take slots 1 to 7, which is why
    // mapBindings is asked for 8 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_user_name, 1);
    sViewsWithIds.put(R.id.et_password, 2);
    sViewsWithIds.put(R.id.btn_login, 3);
    sViewsWithIds.put(R.id.tv_login_state, 4);
    sViewsWithIds.put(R.id.rv_products, 5);
    sViewsWithIds.put(R.id.btn_confirm_order, 6);
    sViewsWithIds.put(R.id.tv_order_state, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order, not numeric order: slot 6
    // (btn_confirm_order) first, then 3, 2, 1, 5, 4 and 7.
    super(bindingComponent, root, 0
      , (Button) bindings[6]
      , (Button) bindings[3]
      , (EditText) bindings[2]
      , (EditText) bindings[1]
      , (RecyclerView) bindings[5]
      , (TextView) bindings[4]
      , (TextView) bindings[7]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag covers the whole layout; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable exists here; any id and value are ignored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock as invalidateAll, so hasPendingBindings turns
    // false; there is nothing else to apply.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
