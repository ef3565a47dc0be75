/*
 * Typed access to the views of the fragment_favorite layout. The inflate overloads build a new view tree
 * through ViewDataBinding.inflateInternal, the bind overloads wrap a tree already made from it.
 */
package com.lorbemex.btdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.btdownload.R;

/**
 * Abstract: FragmentFavoriteBindingImpl finds these seven views in the inflated tree and passes
 * them to this constructor.
 */
public abstract class FragmentFavoriteBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it always refers to a view
   * in the tree this binding wraps.
   */
  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlEmptyData;

  @NonNull
  public final TextView tvDeleteFans;

  /**
   * The views come in a fixed parameter order that differs from their slot order in
   * FragmentFavoriteBindingImpl (ivCancle is slot 6, for example), so a caller must match each
   * argument to its parameter, not to its slot number.
   */
  protected FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancle, ImageView ivSelect, LinearLayout llAllSelect, RecyclerView recyclerview, RelativeLayout rlBottom, RelativeLayout rlEmptyData, TextView tvDeleteFans) {
    // ViewDataBinding is set up with the component, root and local field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancle = ivCancle;
    this.ivSelect = ivSelect;
    this.llAllSelect = llAllSelect;
    this.recyclerview = recyclerview;
    this.rlBottom = rlBottom;
    this.rlEmptyData = rlEmptyData;
    this.tvDeleteFans = tvDeleteFans;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_favorite under root, attaches it only if
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is left detached; the caller places binding.getRoot()
    // itself.
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, null, false, component);
  }

  public static FragmentFavoriteBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_favorite, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind is looked up by layout id and returns a general ViewDataBinding,
    // which the cast narrows to this type.
    return (FragmentFavoriteBinding)bind(component, view, R.layout.fragment_favorite);
  }
}
