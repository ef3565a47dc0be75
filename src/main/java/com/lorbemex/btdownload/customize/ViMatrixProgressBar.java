/*
 * A ProgressBar fixed to the horizontal style, by passing progressBarStyleHorizontal as the
 * default style attribute during XML inflation.
 */
package com.lorbemex.btdownload.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 下载进度条(0 到 100)
 */
public class ViMatrixProgressBar extends ProgressBar {

    public ViMatrixProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
