/*
 * Lays out children left to right and wraps to a new row when the next child would pass the right
 * edge; each row is as tall as its tallest child. onMeasure and onLayout run the same wrapping
 * walk, so any change to one must be made to the other, or children are placed where no space was
 * measured for them. GONE children take no space, and padding is not applied.
 */
package org.branevia.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 子 View 从左到右排, 一行放不下就换行
 */
public class AutoNewLineViewGroup extends ViewGroup {

    public AutoNewLineViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child may be at most as wide as the group, with any height.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // The x > 0 check places a child wider than the row alone at the start of a row
            // instead of wrapping endlessly. For example, with width 300 and children 120, 120 and
            // 100 wide, x is 240 after the first two; 240 + 100 > 300, so the third child starts a
            // new row at y = lineHeight.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Width always takes the spec size. Height is the top of the last row plus that row's
        // height, limited by the parent's spec through resolveSize.
        setMeasuredDimension(width, resolveSize(y + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child coordinates are relative to this group, so every row starts at x = 0.
        int width = r - l;
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
