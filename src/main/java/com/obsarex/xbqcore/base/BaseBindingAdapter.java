/*
 * Base RecyclerView adapter whose holders carry a data binding; subclasses create and bind the
 * holders, while this class keeps the item list and its count.
 */
package com.obsarex.xbqcore.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表项用 data binding 的适配器
 */
public abstract class BaseBindingAdapter<VB extends ViewDataBinding, T> extends RecyclerView.Adapter<BindingViewHolder<VB>> {
    protected final Context context;
    protected final LayoutInflater layoutInflater;
    protected List<T> list = new ArrayList<>();

    public BaseBindingAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<T> list) {
        // Stores the caller's list itself, not a copy, so later changes to it show up after a
        // notify call; PayActivity relies on this.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
