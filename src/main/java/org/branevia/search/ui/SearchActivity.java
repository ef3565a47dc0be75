/*
 * Shows a search screen that either lists hot words from the server or, once it has a keyword,
 * loads a results page into a WebView. onCreate reads an optional starting keyword and builds the
 * views and listeners in initView. initData then picks the hot-word path or the result path, and
 * initBottomMenu wires the tab bar. Every search path (hot-word tap, search button, Enter key,
 * starting keyword) ends in loadSearchResult, which toggles three panels: loadLinear,
 * hotwordLayout and resultLinear. Links clicked inside the result page are intercepted, and only
 * "detail:<id>" links open DetailActivity.
 */
package org.branevia.search.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;

import org.branevia.search.R;
import org.branevia.search.api.ApiClient;
import org.branevia.search.widget.AutoNewLineViewGroup;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SearchActivity extends BaseActivity {
    private ImageView searchButton, headMenu;
    private EditText searchEditer;
    private LinearLayout loadLinear, hotwordLayout, resultLinear, toIndex, toSearch, toFavorite,
            toTop, toRecommend;
    private WebView searchResult;
    private InputMethodManager imm;
    private Intent intent;
    private String searchKeyword;
    private AutoNewLineViewGroup hotwordViewGroup;
    private ListView hotwordLv;
    /**
     * The ten fixed hot-word views, in layout order; loadHotwords fills them by index, so position
     * 0 receives the first returned word.
     */
    private List<TextView> hotKeywords;

    private SlidingMenu slidingMenu;
    /**
     * Owns the sliding menu. slidingMenu is a shortcut to its mSlidingMenu, and the helper itself
     * is the listener registered with PointsManager.
     */
    private SlidingMenuHelper mSlidingMenuHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // 取出传入的关键词
        intent = getIntent();
        // The launching intent must carry a "keyword" extra, because isEmpty is called on it
        // directly. An empty string means start on the hot-word list; anything else starts a
        // search at once.
        searchKeyword = intent.getStringExtra("keyword");

        // Logs the analytics event under the same id as a typed search, with a label showing that
        // the user arrived by tapping a keyword.
        if (!searchKeyword.isEmpty()) {
            //点击了关键词进入搜索页面
            StatService.onEvent(getApplicationContext(), "4", "点击关键词进入", 1);
        }

        // Order matters: initData reaches loadSearchResult, which uses imm and the views that
        // initView assigns, so initView must run first.
        initView();
        initData();
        initBottomMenu();
    }

    private void initData() {
        // With no keyword the loading panel stays up while hot words are fetched; the success
        // callback later swaps it for hotwordLayout.
        if (searchKeyword.isEmpty()) {
            loadLinear.setVisibility(View.VISIBLE);
            hotwordLayout.setVisibility(View.GONE);
            loadHotwords();
        } else {
            loadSearchResult(searchKeyword);
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 创建侧滑菜单,菜单本身保存在SlidingMenuHelper的成员中
        mSlidingMenuHelper = new SlidingMenuHelper(this);
        // PointsManager is told about the helper here, and the same helper object is passed to
        // unRegisterNotify in onDestroy.
        this.slidingMenu = mSlidingMenuHelper.mSlidingMenu;
        // 注册积分变化通知
        PointsManager.getInstance(this).registerNotify(mSlidingMenuHelper);

        searchButton = (ImageView) findViewById(R.id.searchBtn);
        searchEditer = (EditText) findViewById(R.id.searchEditer);
        loadLinear = (LinearLayout) findViewById(R.id.loadLinear);
        hotwordLayout = (LinearLayout) findViewById(R.id.hotwordLayout);
        headMenu = (ImageView) findViewById(R.id.menubar_menu);

        searchResult = (WebView) findViewById(R.id.search_result);
        searchResult.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // 让WebView支持JavaScript
        WebSettings settings = searchResult.getSettings();
        // JavaScript is enabled for the result page that loadSearchResult loads later.
        settings.setJavaScriptEnabled(true);

        hotwordLayout = (LinearLayout) findViewById(R.id.hotwordLayout);
        resultLinear = (LinearLayout) findViewById(R.id.resultLinear);
        hotwordViewGroup = (AutoNewLineViewGroup) findViewById(R.id.hotwordViewGroup);

        headMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenu.toggle();
            }
        });

        final TextView hotKeyword1 = (TextView) findViewById(R.id.hot_keyword_1);
        final TextView hotKeyword2 = (TextView) findViewById(R.id.hot_keyword_2);
        final TextView hotKeyword3 = (TextView) findViewById(R.id.hot_keyword_3);
        final TextView hotKeyword4 = (TextView) findViewById(R.id.hot_keyword_4);
        final TextView hotKeyword5 = (TextView) findViewById(R.id.hot_keyword_5);
        final TextView hotKeyword6 = (TextView) findViewById(R.id.hot_keyword_6);
        final TextView hotKeyword7 = (TextView) findViewById(R.id.hot_keyword_7);
        final TextView hotKeyword8 = (TextView) findViewById(R.id.hot_keyword_8);
        final TextView hotKeyword9 = (TextView) findViewById(R.id.hot_keyword_9);
        final TextView hotKeyword10 = (TextView) findViewById(R.id.hot_keyword_10);

        // Keeping the views in a list lets loadHotwords assign texts with an index loop instead of
        // ten named references.
        hotKeywords = new ArrayList<TextView>();
        hotKeywords.add(hotKeyword1);
        hotKeywords.add(hotKeyword2);
        hotKeywords.add(hotKeyword3);
        hotKeywords.add(hotKeyword4);
        hotKeywords.add(hotKeyword5);
        hotKeywords.add(hotKeyword6);
        hotKeywords.add(hotKeyword7);
        hotKeywords.add(hotKeyword8);
        hotKeywords.add(hotKeyword9);
        hotKeywords.add(hotKeyword10);

        // Each listener reads the view's text at click time, so it searches whatever word
        // loadHotwords last put there. Before a fetch succeeds it searches the layout's own text,
        // and an empty text just returns to the hot-word list.
        hotKeyword1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSearchResult(hotKeyword1.getText().toString());
            }
        });
        hotKeyword2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSearchResult(hotKeyword2.getText().toString());
            }
        });
        hotKeyword3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSearchResult(hotKeyword3.getText().toString());
            }
        });
        hotKeyword4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSearchResult(hotKeyword4.getText().toString());
            }
        });
        hotKeyword5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSearchResult(hotKeyword5.getText().toString());
            }
        });
        hotKeyword6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSearchResult(hotKeyword6.getText().toString());
            }
        });
        hotKeyword7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSearchResult(hotKeyword7.getText().toString());
            }
        });
        hotKeyword8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSearchResult(hotKeyword8.getText().toString());
            }
        });
        hotKeyword9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSearchResult(hotKeyword9.getText().toString());
            }
        });
        hotKeyword10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSearchResult(hotKeyword10.getText().toString());
            }
        });


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditer.clearFocus();
                resultLinear.setVisibility(View.GONE);
                String keyword = searchEditer.getText().toString();
                // imm is assigned near the end of initView, but this listener can only fire after
                // initView returns, so it is set by then.
                imm.hideSoftInputFromWindow(searchEditer.getWindowToken(), 0);
                // An empty box shows the hot words again with a hint toast instead of searching. A
                // typed keyword is logged as a manual search before it loads.
                if (keyword.isEmpty()) {
                    hotwordLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "请输入关键词", Toast.LENGTH_SHORT).show();
                } else {
                    StatService.onEvent(getApplicationContext(), "4", "手动输入搜索", 1);
                    hotwordLayout.setVisibility(View.GONE);
                    loadSearchResult(keyword);
                }
            }
        });

        searchResult.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For a link like "detail:abc" the split gives ["detail", "abc"], and "abc" is
                // passed on as the id hash; any other scheme matches nothing.
                String[] params = url.split(":");
                if (params[0].toString().equals("detail")) {
                    openDetail(params[1].toString());
                }
                // Returning true for every URL keeps the WebView on the result page, so no link
                // ever navigates inside it.
                return true;
            }
        });

        searchResult.setWebChromeClient(new WebChromeClient() {

            private ProgressDialog pd;

            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reaches 100 when the page finishes. This is the only place that hides
                // the loading panel and shows the results after loadSearchResult hid them.
                if (newProgress == 100) {
                    loadLinear.setVisibility(View.GONE);
                    resultLinear.setVisibility(View.VISIBLE);
                }
            }

        });

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchEditer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // A key listener sees both the press and the release of a key. The tag flips
                // between 1 and null, so only the first event of each pair runs the search, and a
                // single Enter press searches once.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_SEARCH)) {
                    if (v.getTag() == null) {
                        v.setTag(1);
                        searchEditer.clearFocus();
                        // Unlike the search button, this path stores the text in searchKeyword and
                        // skips both the empty check and the analytics event. It relies on
                        // loadSearchResult to handle an empty keyword.
                        searchKeyword = searchEditer.getText().toString();
                        loadSearchResult(searchKeyword);
                    } else {
                        v.setTag(null);
                    }

                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * 初始化底部菜单
     * */
    private void initBottomMenu() {
        // Each tab launches its activity with a fresh intent; the search tab stands for this
        // screen, so it is only looked up.
        toIndex = (LinearLayout) findViewById(R.id.toIndex);
        toIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        toSearch = (LinearLayout) findViewById(R.id.toSearch);

        toFavorite = (LinearLayout) findViewById(R.id.toFavorite);
        toFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), CollectionActivity.class);
                startActivity(intent);
            }
        });

        toTop = (LinearLayout) findViewById(R.id.toTop);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), TopActivity.class);
                startActivity(intent);
            }
        });

        toRecommend = (LinearLayout) findViewById(R.id.toRecommend);
        // 推荐应用
        toRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 这里对应用墙进行调用
                OffersManager.getInstance(getApplicationContext()).showOffersWall();
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // The menu key opens or closes the sliding menu with animation and consumes the
                // event; every other key falls through to the default handling.
                slidingMenu.toggle(true);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 加载热搜词
     */
    private void loadHotwords() {
        // Retrofit delivers these callbacks on the main thread, so they can change view visibility
        // directly.
        ApiClient.getApiClient().getSearchWord(new Callback<List<String>>() {
            @Override
            public void success(List<String> strings, Response response) {
                loadLinear.setVisibility(View.GONE);
                hotwordLayout.setVisibility(View.VISIBLE);
                // At most ten words are shown. With 3 returned, views 1 to 3 get new text and
                // views 4 to 10 keep their layout text; with 15, the last five are dropped.
                for (int i = 0; i < 10 && i < strings.size(); i++) {
                    hotKeywords.get(i).setText(strings.get(i));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // On failure the loading panel is hidden, but hotwordLayout stays gone because
                // initData hid it, so only the toast is shown.
                loadLinear.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "热搜词加载失败,请重试~", Toast.LENGTH_SHORT).show();
            }
        });
    }

	/*
	 * 加载搜索结果
	 * 
	 * @param: keyword
	 */

    private void loadSearchResult(String keyword) {
        // Every search first resets the panels to the loading state; the WebChromeClient shows
        // resultLinear again when the page reaches 100 percent.
        hotwordLayout.setVisibility(View.GONE);
        loadLinear.setVisibility(View.VISIBLE);
        resultLinear.setVisibility(View.GONE);

        // An empty keyword undoes that reset and shows the hot words again without loading
        // anything.
        if (keyword.isEmpty()) {
            loadLinear.setVisibility(View.GONE);
            hotwordLayout.setVisibility(View.VISIBLE);
        } else {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(searchEditer.getWindowToken(), 0);
            }
            // Writing the keyword back into the box keeps the box in step when the search came
            // from a hot-word tap or the starting intent.
            searchEditer.setText(keyword);
            // Uri.encode escapes the keyword for the query string, so "a b" is sent as "a%20b" and
            // non-ASCII text becomes percent-encoded UTF-8.
            searchResult.loadUrl("http://torrent-index.example/api/search/?keyword=" + Uri.encode(keyword));
        }
    }

    /**
     * 打开详情
     *
     * @param idHash
     */
    private void openDetail(String idHash) {
        // The id hash taken from the clicked link goes to DetailActivity under the "idHash" extra
        // key.
        Intent intent = new Intent();
        intent.putExtra("idHash", idHash);
        intent.setClass(this, DetailActivity.class);
        startActivity(intent);
    }

    /**
     * Removes the points notification that initView registered, before the activity is torn down
     * by super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        // 注销积分变化通知
        PointsManager.getInstance(this).unRegisterNotify(mSlidingMenuHelper);
        super.onDestroy();
    }

}
