/*
 * Gives typed access to the views of the activity_use_protocol layout: a CheckBox, a LinearLayout,
 * four TextViews and a WebView. The inflate overloads build a new view tree via
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree already created from the same
 * layout via ViewDataBinding.bind. Calls that omit a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one explicitly.
 */
package com.lorbemex.btdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.btdownload.R;

public abstract class ActivityUseProtocolBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final LinearLayout llGoon;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvGoon;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolEnd;

  @NonNull
  public final WebView webview;

  /**
   * Parameters run cbProtocol, llGoon, tvCancle, tvGoon, tvProtocol, tvProtocolEnd, webview. A
   * subclass must pass views in exactly this order, since the four TextViews can be swapped
   * without a compile error.
   */
  protected ActivityUseProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbProtocol, LinearLayout llGoon, TextView tvCancle, TextView tvGoon,
      TextView tvProtocol, TextView tvProtocolEnd, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.llGoon = llGoon;
    this.tvCancle = tvCancle;
    this.tvGoon = tvGoon;
    this.tvProtocol = tvProtocol;
    this.tvProtocolEnd = tvProtocolEnd;
    this.webview = webview;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller attaches the
   * view later.
   */
  @NonNull
  public static ActivityUseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUseProtocolBinding>inflateInternal(inflater, R.layout.activity_use_protocol, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned tree is detached.
   */
  @NonNull
  public static ActivityUseProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUseProtocolBinding>inflateInternal(inflater, R.layout.activity_use_protocol, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_use_protocol instead of creating a new one.
   */
  public static ActivityUseProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUseProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUseProtocolBinding)bind(component, view, R.layout.activity_use_protocol);
  }
}
