/*
 * Concrete binding for activity_use_protocol that finds the layout's views and hands them to the
 * parent constructor. It tracks pending work with a single dirty flag. The layout has no variables
 * or expressions, so the flag cycle of invalidateAll, requestRebind and executeBindings only sets
 * and clears mDirtyFlags.
 */
package com.lorbemex.btdownload.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.btdownload.R;

public class ActivityUseProtocolBindingImpl extends ActivityUseProtocolBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to a slot in the array that mapBindings returns. Slot 0 is left for the
    // root, so the seven ids fill slots 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webview, 1);
    sViewsWithIds.put(R.id.ll_goon, 2);
    sViewsWithIds.put(R.id.tv_goon, 3);
    sViewsWithIds.put(R.id.tv_cancle, 4);
    sViewsWithIds.put(R.id.cb_protocol, 5);
    sViewsWithIds.put(R.id.tv_protocol, 6);
    sViewsWithIds.put(R.id.tv_protocol_end, 7);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityUseProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 8 slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityUseProtocolBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order. For example,
    // cbProtocol comes first but reads slot 5, because R.id.cb_protocol was put at 5.
    super(bindingComponent, root, 0
      , (CheckBox) bindings[5]
      , (LinearLayout) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      , (WebView) bindings[1]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root view's tag and then marks the root as owned by this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Under the lock this keeps only bit 0x1, which replaces the all-ones value the field
        // starts with.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from the constructor's invalidateAll until executeBindings next resets the
      // flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and zeroes mDirtyFlags under the same lock that invalidateAll uses. No binding
    // expression reads the copied value afterwards.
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
