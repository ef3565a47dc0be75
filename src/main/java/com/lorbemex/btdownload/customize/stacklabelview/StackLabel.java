/*
 * Fills a wrapping view group with one TextView per string. Clicks are reported with position,
 * view and text to a single listener.
 */
package com.lorbemex.btdownload.customize.stacklabelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.customize.stacklabelview.interfaces.OnLabelClickListener;

import org.branevia.search.widget.AutoNewLineViewGroup;

import java.util.List;

/**
 * 标签组: 每个标签一个 TextView, 像 AutoNewLineViewGroup 一样一行放不下就换行
 */
public class StackLabel extends AutoNewLineViewGroup {
    private OnLabelClickListener onLabelClickListener;

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes earlier labels first, so each call replaces the set rather than appending to it. A
     * null list throws NullPointerException at labels.size().
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            // Each click lambda keeps its own index, while the listener and the list entry are
            // both read at click time. A listener set after setLabels is therefore still used.
            final int index = i;
            // Inflated without a parent; the cast requires the root of item_stack_label to be a
            // TextView.
            TextView label = (TextView) inflate(getContext(), R.layout.item_stack_label, null);
            label.setText(labels.get(i));
            label.setOnClickListener(v -> {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onClick(index, v, labels.get(index));
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }
}
