/*
 * Typed access to the views of the fragment_search layout. The inflate overloads build a new view tree
 * through ViewDataBinding.inflateInternal, the bind overloads wrap a tree already made from it.
 */
package com.lorbemex.btdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;

import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.customize.edit.XEditText;
import com.lorbemex.btdownload.customize.stacklabelview.StackLabel;

/**
 * Abstract: a concrete subclass passes the eight views found in the inflated fragment_search tree
 * to this constructor.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so each one always refers to a view
   * in the tree this binding wraps.
   */
  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final AppCompatImageView ivDeleteHistory;

  @NonNull
  public final AppCompatImageView ivRefreshPopular;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llPopular;

  @NonNull
  public final StackLabel slHistory;

  @NonNull
  public final StackLabel slPopular;

  /**
   * The eight views arrive as positional arguments, and each one is stored in the field of the
   * same name; a subclass must pass them in exactly this order, because the two
   * AppCompatImageView, two LinearLayout and two StackLabel parameters share types and a swap
   * would not fail to compile.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XEditText etSearch, AppCompatImageView ivDeleteHistory, AppCompatImageView ivRefreshPopular, AppCompatImageView ivSearch, LinearLayout llHistory, LinearLayout llPopular, StackLabel slHistory, StackLabel slPopular) {
    // ViewDataBinding gets the component, root and local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivRefreshPopular = ivRefreshPopular;
    this.ivSearch = ivSearch;
    this.llHistory = llHistory;
    this.llPopular = llPopular;
    this.slHistory = slHistory;
    this.slPopular = slPopular;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_search under root, attaches it only when
    // attachToRoot is true, and returns the binding.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached, so the caller must add binding.getRoot()
    // itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_search, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind is keyed by the layout id and returns a ViewDataBinding, which the
    // cast narrows to this type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
