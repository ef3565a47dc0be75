/*
 * Exposes the views of the activity_movie_details layout as typed fields. These are a
 * NestedScrollView container, an ImageView, a RecyclerView and five TextViews. The static inflate
 * methods create the view tree through ViewDataBinding.inflateInternal, and the bind methods wrap
 * an existing tree through ViewDataBinding.bind. Every path uses R.layout.activity_movie_details.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(), so every call path
 * ends in one of the two methods that take an explicit component.
 */
package com.lorbemex.btdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.btdownload.R;

public abstract class ActivityMovieDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView ivMovieIcon;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDownloadPrompt;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvSheildPrompt;

  /**
   * The views are passed in the order container, image, list, then the text views. A subclass
   * calling this must keep that order, because adjacent TextView parameters share a type and a
   * swap would still compile.
   */
  protected ActivityMovieDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView container, ImageView ivMovieIcon,
      RecyclerView recyclerview, TextView tvDownloadPrompt, TextView tvInfo, TextView tvIntroduction,
      TextView tvMovieName, TextView tvSheildPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivMovieIcon = ivMovieIcon;
    this.recyclerview = recyclerview;
    this.tvDownloadPrompt = tvDownloadPrompt;
    this.tvInfo = tvInfo;
    this.tvIntroduction = tvIntroduction;
    this.tvMovieName = tvMovieName;
    this.tvSheildPrompt = tvSheildPrompt;
  }

  /**
   * attachToRoot decides whether the new tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMovieDetailsBinding>inflateInternal(inflater, R.layout.activity_movie_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the returned root view has no layout
   * parameters from a container until the caller adds it.
   */
  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMovieDetailsBinding>inflateInternal(inflater, R.layout.activity_movie_details, null, false, component);
  }

  /**
   * Binds an existing view from activity_movie_details rather than inflating a new one.
   */
  public static ActivityMovieDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMovieDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMovieDetailsBinding)bind(component, view, R.layout.activity_movie_details);
  }
}
