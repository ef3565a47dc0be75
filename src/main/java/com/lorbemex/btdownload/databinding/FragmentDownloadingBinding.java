/*
 * Binds the fragment_downloading layout to a RecyclerView and the two RelativeLayouts rlEmptyData
 * and rlNoData. Factories either inflate a fresh tree with ViewDataBinding.inflateInternal or wrap
 * an existing one with ViewDataBinding.bind, and both routes always use
 * R.layout.fragment_downloading. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() through to the deprecated overload that takes one.
 */
package com.lorbemex.btdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.btdownload.R;

public abstract class FragmentDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlEmptyData;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * The parameters come as recyclerview, rlEmptyData, rlNoData, and the two same-typed layouts
   * must not be swapped by a subclass, since the compiler would not catch it.
   */
  protected FragmentDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, RelativeLayout rlEmptyData, RelativeLayout rlNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.rlEmptyData = rlEmptyData;
    this.rlNoData = rlNoData;
  }

  /**
   * If attachToRoot is false, root supplies only layout parameters and the view stays detached.
   */
  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadingBinding>inflateInternal(inflater, R.layout.fragment_downloading, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, leaving placement to the caller.
   */
  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadingBinding>inflateInternal(inflater, R.layout.fragment_downloading, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_downloading rather than inflating a new one.
   */
  public static FragmentDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownloadingBinding)bind(component, view, R.layout.fragment_downloading);
  }
}
