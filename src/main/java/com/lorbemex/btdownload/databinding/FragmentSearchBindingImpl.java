/*
 * Concrete FragmentSearchBinding that resolves the search layout's views into an array and passes
 * them to the parent constructor. That layout holds an XEditText, three AppCompatImageViews, two
 * LinearLayouts and two StackLabels. A single dirty flag records pending work. Because the layout
 * binds no variables, invalidateAll only sets the flag and executeBindings only clears it.
 */
package com.lorbemex.btdownload.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.customize.edit.XEditText;
import com.lorbemex.btdownload.customize.stacklabelview.StackLabel;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets a slot in the mapBindings array. Slot 0 is left for the root NestedScrollView,
    // so the eight ids take slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_search, 1);
    sViewsWithIds.put(R.id.iv_search, 2);
    sViewsWithIds.put(R.id.ll_history, 3);
    sViewsWithIds.put(R.id.iv_delete_history, 4);
    sViewsWithIds.put(R.id.sl_history, 5);
    sViewsWithIds.put(R.id.ll_popular, 6);
    sViewsWithIds.put(R.id.iv_refresh_popular, 7);
    sViewsWithIds.put(R.id.sl_popular, 8);
  }
  // views
  @NonNull
  private final NestedScrollView mboundView0;

  public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 9 slots: the root plus eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, slot 4
    // (iv_delete_history) is passed second and slot 2 (iv_search) fourth.
    super(bindingComponent, root, 0
      , (XEditText) bindings[1]
      , (AppCompatImageView) bindings[4]
      , (AppCompatImageView) bindings[7]
      , (AppCompatImageView) bindings[2]
      , (LinearLayout) bindings[3]
      , (LinearLayout) bindings[6]
      , (StackLabel) bindings[5]
      , (StackLabel) bindings[8]
      );
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Clears the root's tag, then marks the root as belonging to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with bit 0x1, so hasPendingBindings stays true until
        // executeBindings runs.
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
    // Accepts every variableId by returning true, without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields are tracked; the parent gets 0 as _localFieldCount.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags under the lock shared with invalidateAll. Nothing reads the copy
    // afterwards, because no expressions are bound.
    long dirtyFlags = 0;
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
