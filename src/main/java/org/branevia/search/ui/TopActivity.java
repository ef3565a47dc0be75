/*
 * Shows a ranked list page from a remote API inside a WebView and turns its custom links into
 * native navigation. A link of the form detail:<hash> opens DetailActivity for that hash. onCreate
 * sets the layout, wires the web view and back button, and then wires the bottom tab bar, which
 * launches the home, search, collection and offers screens. A loading panel stays visible until
 * the page reports full progress, and is then swapped for the content panel.
 */
package org.branevia.search.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;

import net.youmi.android.offers.OffersManager;

import org.branevia.search.R;

public class TopActivity extends BaseActivity {
    private WebView topResult;
    private LinearLayout loadLinear;
    private LinearLayout detailLinear;

    private LinearLayout toIndex;
    private LinearLayout toSearch;
    private LinearLayout toFavorite;
    private LinearLayout toTop;
    private LinearLayout toRecommend;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        initView();
        initData();
        initBottomMenu();
    }

    private void initView() {
        topResult = (WebView) findViewById(R.id.top_result);
        loadLinear = (LinearLayout) findViewById(R.id.loadLinear);
        detailLinear = (LinearLayout) findViewById(R.id.detailLinear);

        backBtn = (ImageView) findViewById(R.id.head_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // back() injects a hardware back key; any exception, including an IOException
                    // from starting the process, is caught here, and the click then does nothing.
                    back();
                } catch (Exception e) {
                }
            }
        });

        // Overlay scrollbars are drawn over the page content instead of taking layout space.
        topResult.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // JavaScript is enabled so the remote page's scripts run.
        topResult.getSettings().setJavaScriptEnabled(true);
        topResult.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Splits on every colon: "detail:ab12" yields ["detail", "ab12"] and ab12 goes to
                // openDetail, while an ordinary http link yields "http" first and is ignored.
                String[] params = url.split(":");

                if (params[0].toString().equals("detail")) {
                    //跳转到内页
                    openDetail(params[1].toString());
                }

                // Returning true for every URL stops the WebView from navigating itself, so a
                // clicked link never replaces the loaded page.
                return true;
            }
        });
        // The WebViewClient is installed before loading, so link clicks on the first page are
        // already intercepted.
        topResult.loadUrl("http://btsearch.example/api/top/");
        topResult.setWebChromeClient(new WebChromeClient() {
            private ProgressDialog pd;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 marks the end of loading; only then is the loading panel hidden and
                // the result panel shown.
                if (newProgress == 100) {
                    loadLinear.setVisibility(View.GONE);
                    detailLinear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void openDetail(String idHash) {
        Intent intent = new Intent();
        // The hash travels under the "idHash" extra.
        intent.putExtra("idHash", idHash);
        intent.setClass(TopActivity.this, DetailActivity.class);
        startActivity(intent);
    }

    private void initData() {

    }

    public void back() throws IOException {
        // KEYCODE_BACK is 4, so this builds the shell command "input keyevent 4".
        String keyCode = "input keyevent " + KeyEvent.KEYCODE_BACK;
        Runtime runtime = Runtime.getRuntime();
        // exec starts the command in a new process and returns without waiting for it; an
        // IOException from starting it goes to the caller.
        runtime.exec(keyCode);
    }

    private void initBottomMenu() {
        toIndex = (LinearLayout) findViewById(R.id.toIndex);
        toIndex.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                // Each tab starts a new activity on every tap, because none of these intents set
                // flags.
                intent.setClass(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });
        toSearch = (LinearLayout) findViewById(R.id.toSearch);
        toSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("keyword", "");
                intent.setClass(getApplicationContext(), SearchActivity.class);
                startActivity(intent);
            }
        });
        toFavorite = (LinearLayout) findViewById(R.id.toFavorite);
        toFavorite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(),
                        CollectionActivity.class);
                startActivity(intent);

            }
        });
        toTop = (LinearLayout) findViewById(R.id.toTop);

        toRecommend = (LinearLayout) findViewById(R.id.toRecommend);
        toRecommend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Here showOffersWall is called with the application context, whereas the sliding
                // menu uses the dialog variant bound to an activity.
                OffersManager.getInstance(getApplicationContext()).showOffersWall();

            }
        });
    }
}
