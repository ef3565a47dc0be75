/*
 * Typed access to the views of the activity_favorite layout. The inflate overloads build a new view tree
 * through ViewDataBinding.inflateInternal, the bind overloads wrap a tree already made from it.
 */
package com.lorbemex.btdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.btdownload.R;

public abstract class ActivityFavoriteBinding extends ViewDataBinding {
  /**
   * Root LinearLayout of the layout, filled from binding slot 0 by ActivityFavoriteBindingImpl.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * _localFieldCount goes to ViewDataBinding; ActivityFavoriteBindingImpl passes 0.
   */
  protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout framelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.framelayout = framelayout;
  }

  /**
   * Uses the default component from DataBindingUtil and forwards to the four-argument inflate.
   */
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_favorite and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
   * against a parent.
   */
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, null, false, component);
  }

  /**
   * Wraps an existing view tree, using the default component.
   */
  public static ActivityFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the registered mappers. There, the app mapper throws
    // IllegalArgumentException unless the view's tag is "layout/activity_favorite_0", and the cast
    // expects the returned binding to be of this type.
    return (ActivityFavoriteBinding)bind(component, view, R.layout.activity_favorite);
  }
}
