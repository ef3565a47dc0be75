/*
 * Shows the help page in a WebView with a back button. onCreate binds the views and starts the
 * page load in initView. Once loading reaches 100 percent, the loading panel is replaced by the
 * content.
 */
package org.branevia.search.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;

import org.branevia.search.R;

@SuppressLint({ "ClickableViewAccessibility", "SetJavaScriptEnabled" })
public class HelpActivity extends BaseActivity {
	private WebView helpResult;
	private LinearLayout loadLinear;
	private LinearLayout detailLinear;
	private ImageView backBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		initView();
		initData();
	}

	private void initView() {
		detailLinear = (LinearLayout) findViewById(R.id.detailLinear);
		loadLinear = (LinearLayout) findViewById(R.id.loadLinear);

		backBtn = (ImageView) findViewById(R.id.head_back);

		// The back button goes through back(); any failure to start that command is ignored.
		backBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					back();
				} catch (Exception e) {

				}
			}
		});

		helpResult = (WebView) findViewById(R.id.help_result);
		helpResult.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		helpResult.getSettings().setJavaScriptEnabled(true);
		helpResult.loadUrl("http://torrent-finder.example/api/help/");
		helpResult.setWebChromeClient(new WebChromeClient() {
			@SuppressWarnings("unused")
			private ProgressDialog pd;

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only full progress reveals the content; partial progress keeps the loading panel
				// visible.
				if (newProgress == 100) {
					loadLinear.setVisibility(View.GONE);
					detailLinear.setVisibility(View.VISIBLE);
				}
			}

		});
	}

	private void initData() {

	}

	// Runs the input shell command with the back key code in a separate process, so a back key
	// event is sent to the foreground window.
	public void back() throws IOException {
		Runtime runtime = Runtime.getRuntime();

		// 输出keycode事件

		runtime.exec("input keyevent " + KeyEvent.KEYCODE_BACK);

	}
}
