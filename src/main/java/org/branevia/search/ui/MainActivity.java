/*
 * Drives the home screen. It binds a header, six hot-keyword slots, three resource counters and a
 * bottom menu, and routes each tap to search, favorites, the top list, the offers wall or the
 * sliding menu. onCreate first looks up the views, then fills them (stored counters, plus hot
 * words requested through ApiClient), then may show a once-only toast, and finally starts an
 * update check whose answer comes back through checkUpdateResponse. The sliding menu comes from
 * SlidingMenuHelper, which is registered for points changes in initView and unregistered in
 * onDestroy. The back and menu keys are shared between the sliding menu and DoubleClickExitHelper.
 */
package org.branevia.search.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.kirin.CheckUpdateListener;
import com.baidu.kirin.PostChoiceListener;
import com.baidu.kirin.StatUpdateAgent;
import com.baidu.kirin.objects.KirinCheckState;
import com.baidu.mobstat.StatService;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;

import org.branevia.search.R;
import org.branevia.search.api.ApiClient;
import org.branevia.search.util.ToolKits;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is its own update listener, so the same instance is passed to both StatUpdateAgent
 * and UpdateDialog.
 */
public class MainActivity extends BaseActivity implements CheckUpdateListener, PostChoiceListener {
    private ImageView headMenu, headSearch, hotwordRefresh;
    private LinearLayout searchInput, toIndex, toSearch, toFavorite, toTop, toRecommend;
    private SlidingMenu slidingMenu;
    private SlidingMenuHelper mSlidingMenuHelper;

    private TextView hotKeyword1, hotKeyword2, hotKeyword3, hotKeyword4, hotKeyword5, hotKeyword6;
    /**
     * Holds the six hot-keyword views in slot order. loadHotwords fills them by index, so this
     * list must be built before a response can arrive.
     */
    private List<TextView> hotKeywords = null;
    private TextView resourceStatisLastday, resourceStatisToday, resourceStatisTotal;
    private DoubleClickExitHelper mDoubleClickExitHelper;
    /**
     * Both listener fields are set to this activity in onCreate and are only used to pass it on.
     */
    private CheckUpdateListener mCheckUpdateResponse;
    private PostChoiceListener mPostUpdateChoiceListener;
    private UpdateDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatService.setDebugOn(false);
        // Must run before initData, because initData writes into the counter views that initView
        // looks up.
        initView();
        initData();
        initBottomMenu();

        //今日首次登录获取3个搜索币
        if (ToolKits.fetchBooble("IS_TODAY_FIRST",false)==true){
            Toast.makeText(getApplicationContext(), "今日首次登录,获取3搜索币.", Toast.LENGTH_SHORT).show();
            ToolKits.putBooble("IS_TODAY_FIRST",false);
        }

        mCheckUpdateResponse = this;
        mPostUpdateChoiceListener = this;
        // Built before checkUpdate runs, so it already exists when checkUpdateResponse calls
        // doUpdate.
        updateDialog = new UpdateDialog(this, "appName", mPostUpdateChoiceListener);
        StatUpdateAgent.setTestMode();
        // The answer arrives later through checkUpdateResponse on this activity.
        StatUpdateAgent.checkUpdate(this, false, mCheckUpdateResponse);

    }

    private void initData() {
        // Shows the stored counts, or the built-in defaults when nothing is stored under these
        // keys; nothing in this class writes them.
        resourceStatisLastday.setText(String.valueOf(ToolKits.fetchInt("lastUpResourceNum", 32892)));
        resourceStatisTotal.setText(String.valueOf(ToolKits.fetchInt("totalResourceNum", 5278149)));
        resourceStatisToday.setText(String.valueOf(ToolKits.fetchInt("todayUpResourceNum", 12952)));

        // Until the request succeeds, the hot-word views keep the text from the layout or from an
        // earlier load.
        loadHotwords();
    }

	/*
     * 初始化视图
	 */

    private void initView() {
        // 退出提示
        mDoubleClickExitHelper = new DoubleClickExitHelper(this);
        // 创建侧滑菜单,菜单本身保存在SlidingMenuHelper的成员中
        mSlidingMenuHelper = new SlidingMenuHelper(this);
        // A direct reference is kept so that the header button and the key handler can toggle the
        // menu.
        this.slidingMenu = mSlidingMenuHelper.mSlidingMenu;
        // 注册积分变化通知
        PointsManager.getInstance(this).registerNotify(mSlidingMenuHelper);

        headMenu = (ImageView) findViewById(R.id.head_menu);
        headSearch = (ImageView) findViewById(R.id.head_search);
        searchInput = (LinearLayout) findViewById(R.id.search_input);
        hotwordRefresh = (ImageView) findViewById(R.id.hotword_refresh);

        hotKeyword1 = (TextView) findViewById(R.id.hot_keyword_1);
        hotKeyword2 = (TextView) findViewById(R.id.hot_keyword_2);
        hotKeyword3 = (TextView) findViewById(R.id.hot_keyword_3);
        hotKeyword4 = (TextView) findViewById(R.id.hot_keyword_4);
        hotKeyword5 = (TextView) findViewById(R.id.hot_keyword_5);
        hotKeyword6 = (TextView) findViewById(R.id.hot_keyword_6);


        hotKeywords = new ArrayList<TextView>();
        hotKeywords.add(hotKeyword1);
        hotKeywords.add(hotKeyword2);
        hotKeywords.add(hotKeyword3);
        hotKeywords.add(hotKeyword4);
        hotKeywords.add(hotKeyword5);
        hotKeywords.add(hotKeyword6);


        // Each listener reads its slot's text at click time, so a word replaced by a refresh is
        // searched without rebinding the listener.
        hotKeyword1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToSearch(hotKeyword1.getText().toString());
            }
        });
        hotKeyword2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToSearch(hotKeyword2.getText().toString());
            }
        });
        hotKeyword3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToSearch(hotKeyword3.getText().toString());
            }
        });
        hotKeyword4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToSearch(hotKeyword4.getText().toString());
            }
        });
        hotKeyword5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToSearch(hotKeyword5.getText().toString());
            }
        });
        hotKeyword6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToSearch(hotKeyword6.getText().toString());
            }
        });


        // The counter views are only assigned here, so calling initData before initView would call
        // setText on null.
        resourceStatisLastday = (TextView) findViewById(R.id.resourceStatisLastday);
        resourceStatisToday = (TextView) findViewById(R.id.resourceStatisToday);
        resourceStatisTotal = (TextView) findViewById(R.id.resourceStatisTotal);

        // The header search icon and the search field both open search with an empty keyword.
        headSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToSearch("");
            }
        });

        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToSearch("");
            }
        });

        // A refresh re-runs the same request used at startup; a failed refresh leaves the current
        // words in place.
        hotwordRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHotwords();
            }
        });

        headMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument true animates the open or close.
                slidingMenu.toggle(true);
            }
        });
    }

    /**
     * Fetches hot words asynchronously and writes the first six into the slots in order. Extra
     * words are ignored, and with fewer than six words the remaining slots keep their old text.
     * For example, a list of four fills slots 1 to 4 and leaves slots 5 and 6 unchanged. A failed
     * request changes nothing.
     */
    private void loadHotwords() {
        ApiClient.getApiClient().getWord(new Callback<List<String>>() {
            @Override
            public void success(List<String> strings, Response response) {
                // Both bounds are needed: 6 is the number of slots, and strings.size() keeps a
                // short list from being read past its end.
                for (int i = 0; i < 6 && i < strings.size(); i++) {
                    hotKeywords.get(i).setText(strings.get(i));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }

    /**
     * 初始化底部菜单
     * */
    private void initBottomMenu() {
        // toIndex is looked up but gets no listener, so tapping it does nothing from this screen.
        toIndex = (LinearLayout) findViewById(R.id.toIndex);

        toSearch = (LinearLayout) findViewById(R.id.toSearch);
        toSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same result as redirectToSearch(""), but the intent is built from the
                // application context.
                Intent intent = new Intent();
                intent.putExtra("keyword", "");
                intent.setClass(getApplicationContext(), SearchActivity.class);
                startActivity(intent);
            }
        });

        toFavorite = (LinearLayout) findViewById(R.id.toFavorite);
        toFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the favorites screen with no extras.
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), CollectionActivity.class);
                startActivity(intent);
            }
        });

        toTop = (LinearLayout) findViewById(R.id.toTop);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the top-list screen with no extras.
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

    /**
     * Every hot-word tap and both header search entries end here. The keyword travels in the
     * "keyword" extra, the same key that the bottom search button uses.
     */
    private void redirectToSearch(String line) {
        Intent intent = new Intent();
        intent.putExtra("keyword", line);
        intent.setClass(this, SearchActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // 注销积分变化通知
        PointsManager.getInstance(this).unRegisterNotify(mSlidingMenuHelper);
        super.onDestroy();
    }

    /**
     * The menu key toggles the sliding menu. Back first closes an open menu, and only when the
     * menu is already closed is it passed to the two-press exit helper. Both of these keys are
     * consumed by returning true; every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                slidingMenu.toggle(true);
                break;
            case KeyEvent.KEYCODE_BACK:
                if (slidingMenu.isMenuShowing()) {
                    slidingMenu.toggle(true);
                } else {
                    return mDoubleClickExitHelper.onKeyDown(keyCode, event);
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 下载更新响应后调用
     */
    public void PostUpdateChoiceResponse(JSONObject result) {
        // The download choice result is ignored.
        return;
    }

    /**
     * 检查更新响应后调用该方法
     */
    public void checkUpdateResponse(KirinCheckState stat, HashMap<String, String> dataContainer) {
        if (stat == KirinCheckState.ALREADY_UP_TO_DATE) {
            Log.d("demodemo", "stat == KirinCheckState.ALREADY_UP_TO_DATE");
        } else if (stat == KirinCheckState.ERROR_CHECK_VERSION) {
            Log.d("demodemo", "KirinCheckState.ERROR_CHECK_VERSION");
        } else if (stat == KirinCheckState.NEWER_VERSION_FOUND) {
            Log.d("demodemo", "KirinCheckState.NEWER_VERSION_FOUND" + dataContainer.toString());
            String updateType = dataContainer.get("updatetype");
            String noteInfo = dataContainer.get("note"); //更新日志
            String time = dataContainer.get("time");
            String appUrl = dataContainer.get("appurl");// 新版本下载地址
            String appName = dataContainer.get("appname");
            String newVersionName = dataContainer.get("version");
            String buildId = dataContainer.get("buildid");
            String attach = dataContainer.get("attach");
            // Arguments are passed in the order URL, version name, note.
            updateDialog.doUpdate(appUrl, newVersionName, noteInfo);
        }
    }
}
