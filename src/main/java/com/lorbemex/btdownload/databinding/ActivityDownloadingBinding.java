/*
 * Ties the activity_downloading layout to a LinearLayout container field and a FrameLayout
 * framelayout field. There are two routes. The inflate overloads build a fresh view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing one through
 * ViewDataBinding.bind. Both always name R.layout.activity_downloading. Each pair of overloads
 * delegates to the variant that takes an explicit component, supplying
 * DataBindingUtil.getDefaultComponent() when the caller gives none.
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

public abstract class ActivityDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * The base class receives the component, root and _localFieldCount before the two view
   * references are stored, and the fields never change after that.
   */
  protected ActivityDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout framelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.framelayout = framelayout;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when it is false root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadingBinding>inflateInternal(inflater, R.layout.activity_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadingBinding>inflateInternal(inflater, R.layout.activity_downloading, null, false, component);
  }

  /**
   * Use this for a view inflated elsewhere from activity_downloading; the result is cast to this
   * type.
   */
  public static ActivityDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDownloadingBinding)bind(component, view, R.layout.activity_downloading);
  }
}
