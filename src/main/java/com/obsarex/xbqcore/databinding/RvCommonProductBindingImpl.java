/*
 * Concrete binding for a product list item: a static table gives each view with an id a slot,
 * mapBindings collects those views from the inflated item, and the constructor passes them to
 * RvCommonProductBinding. Without variables or observed fields, its rebind cycle only sets and
 * clears one dirty flag.
 */
package com.obsarex.xbqcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsarex.xbqcore.R;

public class RvCommonProductBindingImpl extends RvCommonProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root FrameLayout and the ids fill slots 1 to 8, so mapBindings is asked for 9
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_product_wrapper, 1);
    sViewsWithIds.put(R.id.rb_product_item, 2);
    sViewsWithIds.put(R.id.tv_product_name, 3);
    sViewsWithIds.put(R.id.tv_current_price, 4);
    sViewsWithIds.put(R.id.tv_old_price, 5);
    sViewsWithIds.put(R.id.group_desc_divider, 6);
    sViewsWithIds.put(R.id.tv_product_desc, 7);
    sViewsWithIds.put(R.id.tv_product_features, 8);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public RvCommonProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RvCommonProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's constructor: the divider view in slot 6 comes first and the
    // product name in slot 3 last, with the wrapper, radio button and the price, description and
    // feature texts between them.
    super(bindingComponent, root, 0
      , (View) bindings[6]
      , (LinearLayout) bindings[1]
      , (RadioButton) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[7]
      , (TextView) bindings[8]
      , (TextView) bindings[3]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the item root so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor's call lands here, replacing the all-ones initial value with the single
        // flag 0x1.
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
    // No variables are declared here; every call is accepted and returns true without storing
    // anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable field is watched (local field count 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock; there are no expressions to evaluate
      // afterwards.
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
