/*
 * Gives every screen built on it a ToolKits that is ready to use, by initialising it in onCreate.
 */
package org.branevia.search.ui;

import android.app.Activity;
import android.os.Bundle;

import org.branevia.search.util.ToolKits;

/**
 * 所有界面的基类: 界面自己画标题栏, ToolKits 用应用的 Context 读写配置
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before their first ToolKits read, because ToolKits
        // has no Context until this runs.
        ToolKits.init(this);
    }
}
