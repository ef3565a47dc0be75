/*
 * An AppCompatEditText subclass that adds nothing beyond the two-argument constructor used for XML
 * inflation.
 */
package com.lorbemex.btdownload.customize.edit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框
 */
public class XEditText extends AppCompatEditText {

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
