/*
 * Binds the activity_down_history layout to typed fields for its LinearLayout container and its
 * FrameLayout framelayout. Every static factory below ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, always with the same layout id. They differ only in the parent, the attach
 * flag and the binding component they pass. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so callers who never set a default component get whatever
 * that returns.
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

public abstract class ActivityDownHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * The views arrive already resolved from the inflated layout, so both fields stay fixed for the
   * binding's lifetime. _localFieldCount tells the base class how many observable fields it must
   * track.
   */
  protected ActivityDownHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout framelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.framelayout = framelayout;
  }

  @NonNull
  public static ActivityDownHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownHistoryBinding>inflateInternal(inflater, R.layout.activity_down_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ActivityDownHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownHistoryBinding>inflateInternal(inflater, R.layout.activity_down_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_down_history instead of inflating a new copy.
   */
  public static ActivityDownHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDownHistoryBinding)bind(component, view, R.layout.activity_down_history);
  }
}
