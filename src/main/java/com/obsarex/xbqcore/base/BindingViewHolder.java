/*
 * Holds the binding of an item view, bound once when the holder is built, so binding code reaches
 * child views through viewBinding without lookups.
 */
package com.obsarex.xbqcore.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final VB viewBinding;

    public BindingViewHolder(@NonNull View itemView) {
        super(itemView);
        viewBinding = DataBindingUtil.bind(itemView);
    }
}
