/*
 * Typed access to the views of the activity_movie_main layout. The inflate overloads build a new view tree
 * through ViewDataBinding.inflateInternal, the bind overloads wrap a tree already made from it.
 */
package com.lorbemex.btdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.btdownload.R;

public abstract class ActivityMovieMainBinding extends ViewDataBinding {
  /**
   * The layout's FrameLayout with id framelayout. The root view has no field here and is kept
   * privately by ActivityMovieMainBindingImpl.
   */
  @NonNull
  public final FrameLayout framelayout;

  /**
   * _localFieldCount is handed to ViewDataBinding; the Impl passes 0.
   */
  protected ActivityMovieMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout framelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayout = framelayout;
  }

  /**
   * Supplies the default component from DataBindingUtil, then calls the four-argument inflate.
   */
  @NonNull
  public static ActivityMovieMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMovieMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_movie_main and returns the created binding, cast
    // to this type.
    return ViewDataBinding.<ActivityMovieMainBinding>inflateInternal(inflater, R.layout.activity_movie_main, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the root's XML layout params are not resolved against a
   * parent.
   */
  @NonNull
  public static ActivityMovieMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMovieMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMovieMainBinding>inflateInternal(inflater, R.layout.activity_movie_main, null, false, component);
  }

  /**
   * Binds an existing view tree with the default component.
   */
  public static ActivityMovieMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMovieMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the registered mappers. The app mapper throws
    // IllegalArgumentException unless the tag is "layout/activity_movie_main_0", and the cast
    // expects this binding type.
    return (ActivityMovieMainBinding)bind(component, view, R.layout.activity_movie_main);
  }
}
