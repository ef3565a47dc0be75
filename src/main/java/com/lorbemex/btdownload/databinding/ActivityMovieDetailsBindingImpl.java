/*
 * Concrete ActivityMovieDetailsBinding: finds the layout's views by id and hands them to the parent
 * constructor. The layout binds no variables, so one dirty flag is set and cleared.
 */
package com.lorbemex.btdownload.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.btdownload.R;

public class ActivityMovieDetailsBindingImpl extends ActivityMovieDetailsBinding {
  /**
   * No include tags in this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Eight ids map to slots 1 to 8. Slot 0 is the FrameLayout root, which has no id entry.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.iv_movie_icon, 2);
    sViewsWithIds.put(R.id.tv_movie_name, 3);
    sViewsWithIds.put(R.id.tv_info, 4);
    sViewsWithIds.put(R.id.tv_introduction, 5);
    sViewsWithIds.put(R.id.tv_download_prompt, 6);
    sViewsWithIds.put(R.id.recyclerview, 7);
    sViewsWithIds.put(R.id.tv_sheild_prompt, 8);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ActivityMovieDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus the eight views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityMovieDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, slot 7,
    // R.id.recyclerview, is cast to RecyclerView and passed third. Each cast throws
    // ClassCastException if the layout's view has another type.
    super(bindingComponent, root, 0
      , (NestedScrollView) bindings[1]
      , (ImageView) bindings[2]
      , (RecyclerView) bindings[7]
      , (TextView) bindings[6]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[3]
      , (TextView) bindings[8]
      );
    // The root FrameLayout is not handed to the parent, so it is held here. Its tag is cleared
    // after the tag has selected this class.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first binding pass, which has nothing to apply.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Pending while mDirtyFlags is nonzero, which holds from invalidateAll until executeBindings
   * runs.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for every variable id and keeps nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change notification never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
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
