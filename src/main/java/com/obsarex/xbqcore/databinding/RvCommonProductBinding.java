/*
 * Binding for the rv_common_product item layout: it holds the row's views as final fields and
 * offers inflate and bind factories built on ViewDataBinding. The three-argument and one-argument
 * inflate overloads pass DataBindingUtil's default component to their deprecated counterparts,
 * which inflate R.layout.rv_common_product through inflateInternal. bind does the same for a view
 * that already exists.
 */
package com.obsarex.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsarex.xbqcore.R;

public abstract class RvCommonProductBinding extends ViewDataBinding {
  @NonNull
  public final View groupDescDivider;

  /**
   * Clickable container whose background the adapter switches between the checked and unchecked
   * drawables.
   */
  @NonNull
  public final LinearLayout llProductWrapper;

  @NonNull
  public final RadioButton rbProductItem;

  @NonNull
  public final TextView tvCurrentPrice;

  /**
   * Old price; the adapter adds a strike-through paint flag to it.
   */
  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductFeatures;

  @NonNull
  public final TextView tvProductName;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then keeps each item
   * view in its field.
   */
  protected RvCommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View groupDescDivider, LinearLayout llProductWrapper, RadioButton rbProductItem,
      TextView tvCurrentPrice, TextView tvOldPrice, TextView tvProductDesc,
      TextView tvProductFeatures, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDescDivider = groupDescDivider;
    this.llProductWrapper = llProductWrapper;
    this.rbProductItem = rbProductItem;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductFeatures = tvProductFeatures;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvCommonProductBinding>inflateInternal(inflater, R.layout.rv_common_product, root, attachToRoot, component);
  }

  @NonNull
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvCommonProductBinding>inflateInternal(inflater, R.layout.rv_common_product, null, false, component);
  }

  public static RvCommonProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCommonProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the rv_common_product layout id and casts the result
    // to this type.
    return (RvCommonProductBinding)bind(component, view, R.layout.rv_common_product);
  }
}
