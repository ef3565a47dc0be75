/*
 * Robolectric tests that drive each screen of the search app end to end: start-up sign-in, the
 * main screen, the sliding menu, search, item detail, saved collections, and the top and help
 * pages. Each test builds real activities, presses their views or fires their WebView callbacks by
 * hand, and then checks toasts, dialogs, the next started intent and the stored preferences or
 * database rows. Points are read through the points manager singleton, so a test that spends or
 * awards points sees the balance left by its own earlier steps. The main looper is advanced
 * explicitly wherever a screen acts after a delay. Network-bound steps go through the inherited
 * await helper with a condition to wait for.
 */
package org.branevia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lorbemex.btdownload.AppTestBase;

import net.youmi.android.offers.PointsManager;

import org.branevia.search.db.Collection;
import org.branevia.search.db.DatabaseHelper;
import org.branevia.search.ui.CollectionActivity;
import org.branevia.search.ui.DetailActivity;
import org.branevia.search.ui.HelpActivity;
import org.branevia.search.ui.MainActivity;
import org.branevia.search.ui.SearchActivity;
import org.branevia.search.ui.TopActivity;
import org.branevia.search.util.ToolKits;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

public class SearchAppTest extends AppTestBase {
    /**
     * Fields of one item that loadedDetail feeds to the detail screen. The last test replaces
     * every "h1" with "h2" to get a second item with the same title and different links.
     */
    private static final String DETAIL = "{title:'流浪地球 1080P',file_num:'3',format_size:'2.1 GB',id_hash:'h1',"
            + "magnet_url:'magnet:?xt=urn:btih:h1',hash_torrent:'t1',torrent_url:'http://torrent-finder.example/t1.torrent',"
            + "qrcode:'http://torrent-finder.example/qr/h1.png'}";


    /**
     * OpenHelperManager keeps its database helper in a static field, so clearing it after each
     * test makes the next test open a helper for its own application instead of reusing this one.
     */
    @After
    public void releaseDatabase() {
        OpenHelperManager.setHelper(null);
    }

    /** the menu that SlidingMenuHelper put around this screen's content */
    private static SlidingMenu slidingMenu(Activity activity) {
        // Takes the first child of the content frame; a ClassCastException here means the screen
        // was not wrapped in a SlidingMenu.
        return (SlidingMenu) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Joins the six hot keyword slots into one string so one snapshot can be compared after a
     * refresh, e.g. words a to f give "a b c d e f " with a trailing space.
     */
    private static String hotWords(View screen) {
        int[] ids = {R.id.hot_keyword_1, R.id.hot_keyword_2, R.id.hot_keyword_3, R.id.hot_keyword_4, R.id.hot_keyword_5, R.id.hot_keyword_6};
        StringBuilder words = new StringBuilder();
        for (int id : ids) words.append(text(screen, id)).append(' ');
        return words.toString();
    }

    private static PointsManager points() {
        return PointsManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static boolean finishedAfterItsDelay(Activity activity) {
        // Moves the main looper's clock on by 100 ms and runs whatever falls due. Inside await,
        // each poll advances time by another 100 ms until the activity's delayed finish has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.isFinishing();
    }

    private static void idle() {
        // Runs only tasks that are already due; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started intent, so each call consumes it, and launches the expected activity
     * with that intent. If nothing was started, or the intent has no component,
     * intent.getComponent() throws a NullPointerException.
     */
    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String text(View root, int id) {
        // Throws a ClassCastException if the id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ShadowWebView web(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id));
    }

    private static <T extends Activity> T open(Class<T> screen, String extra, String value) {
        // Starts the screen with exactly one string extra, e.g. keyword or idHash.
        return Robolectric.buildActivity(screen, new Intent().putExtra(extra, value)).setup().get();
    }

    /**
     * The idHash is always h1, so the URL check holds for any JSON passed in. Only the JSON
     * decides which item's fields the screen shows.
     */
    private DetailActivity loadedDetail(String json) {
        DetailActivity detail = open(DetailActivity.class, "idHash", "h1");
        ShadowWebView page = web(detail, R.id.search_result);
        assertEquals("http://torrent-finder.example/api/detailPage/h1", page.getLastLoadedUrl());
        // ShadowWebView loads no pages, so the JSON is pushed as a history entry and
        // onPageFinished is then called by hand, as a real page load would do.
        page.pushEntryToHistory(json);
        page.getWebViewClient().onPageFinished((WebView) detail.findViewById(R.id.search_result), page.getLastLoadedUrl());
        return detail;
    }

    @Test
    public void appStartSignsTheDeviceInStoresWhatTheServiceSaysAndOpensTheMainScreen() throws Exception {
        // A fresh ANDROID_ID on each run makes the service see a device it has not signed in
        // before. The rest of the test depends on this being a first login.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        // The user id is stored only after the sign-in call returns, so the first-login checks
        // wait for it.
        await(() -> ToolKits.fetchInt("user_id", 0) > 0);
        assertTrue(ToolKits.fetchBooble("IS_TODAY_FIRST", false));
        assertEquals("today's first login", 3, points().queryPoints());
        assertEquals(14, ToolKits.fetchInt("totalResourceNum", 0));
        // The start screen finishes after a delay. 500 ms of looper time lets that delayed step
        // run and launch the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(start.isFinishing());
        MainActivity main = started(start, MainActivity.class);
        assertEquals("今日首次登录,获取3搜索币.", ShadowToast.getTextOfLatestToast());
        assertEquals("14", text(main.getWindow().getDecorView(), R.id.resourceStatisTotal));

        // a later start the same day gives nothing; after losing its local points the device gets back what it reported
        int userId = ToolKits.fetchInt("user_id", 0);
        // A second start on the same day: IS_TODAY_FIRST turns false and the balance stays at 3,
        // with no new award.
        AppStart second = Robolectric.buildActivity(AppStart.class).setup().get();
        await(() -> finishedAfterItsDelay(second));
        assertFalse(ToolKits.fetchBooble("IS_TODAY_FIRST", false));
        assertEquals(3, points().queryPoints());
        // Wipes the points manager's local preferences, leaving the local balance empty before the
        // next start.
        RuntimeEnvironment.getApplication().getSharedPreferences("youmi_points", 0).edit().clear().commit();
        AppStart again = Robolectric.buildActivity(AppStart.class).setup().get();
        await(() -> finishedAfterItsDelay(again));
        assertEquals(3, points().queryPoints());
        // The same device keeps its user id across starts.
        assertEquals(userId, ToolKits.fetchInt("user_id", 0));

        // the service unreachable: the main screen opens all the same
        String port = System.getProperty("http.proxyPort");
        // With the proxy port set to 1, this start's requests cannot reach the service. The
        // finally block puts the previous port back so later tests keep their network.
        System.setProperty("http.proxyPort", "1");
        try {
            AppStart unreachable = Robolectric.buildActivity(AppStart.class).setup().get();
            await(() -> finishedAfterItsDelay(unreachable));
            started(unreachable, MainActivity.class);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void withoutANetworkAppStartToastsAndCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the shadow knows is marked disconnected, so the start screen finds no
        // connection.
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        // The toast is already shown once setup() returns, before any looper time passes.
        assertEquals("当前没有网络链接,应用不可使用.", ShadowToast.getTextOfLatestToast());
        // The screen closes only after a delay, so two seconds of looper time are run before
        // checking. It must not start any other screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(start.isFinishing());
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void mainScreenShowsHotWordsAndCountsOpensTheOtherScreensChecksForUpdatesAndExitsOnASecondBack() throws Exception {
        // ToolKits must be initialised before putInt, because MainActivity reads totalResourceNum
        // from it in onCreate.
        ToolKits.init(RuntimeEnvironment.getApplication());
        ToolKits.putInt("totalResourceNum", 14);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        assertEquals("14", text(screen, R.id.resourceStatisTotal));
        assertEquals("32892", text(screen, R.id.resourceStatisLastday));
        // Hot words arrive from the network; the sixth slot being filled shows the whole batch is
        // in.
        await(() -> text(screen, R.id.hot_keyword_6).length() > 0);
        String words = hotWords(screen);
        screen.findViewById(R.id.hotword_refresh).performClick();
        // A refresh must change at least one of the six words.
        await(() -> !words.equals(hotWords(screen)));

        screen.findViewById(R.id.hot_keyword_2).performClick();
        // A hot word click passes that word as the keyword, while the search box passes an empty
        // keyword.
        assertEquals(text(screen, R.id.hot_keyword_2), started(main, SearchActivity.class).getIntent().getStringExtra("keyword"));
        screen.findViewById(R.id.search_input).performClick();
        assertEquals("", started(main, SearchActivity.class).getIntent().getStringExtra("keyword"));
        screen.findViewById(R.id.head_search).performClick();
        started(main, SearchActivity.class);
        screen.findViewById(R.id.toSearch).performClick();
        started(main, SearchActivity.class);
        screen.findViewById(R.id.toFavorite).performClick();
        started(main, CollectionActivity.class);
        screen.findViewById(R.id.toTop).performClick();
        started(main, TopActivity.class);

        // the update server offers version 1.1: its file is downloaded and offered for install
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("升级提示", shadowOf(update).getTitle());
        // Confirming the update starts the download. The second dialog, titled as finished, then
        // offers the install.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "下载完成".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must point at the downloaded file, which is expected to be 200 * 1024
        // = 204800 bytes.
        assertEquals(200 * 1024, new java.io.File(install.getData().getPath()).length());

        SlidingMenu menu = slidingMenu(main);
        // onKeyDown is called with a null event, so the screen must act on the key code alone.
        main.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        assertTrue(menu.isMenuShowing());
        // With the menu open, back only closes it. The next back shows the exit toast and keeps
        // the screen, and a further back finishes it. The looper clock is not advanced between
        // presses, so they count as one quick double press.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse("back closes the menu", menu.isMenuShowing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void slidingMenuKeepsThePointBalanceAndOpensItsEntries() {
        ToolKits.init(RuntimeEnvironment.getApplication());
        ToolKits.putInt("user_id", 10042);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The header menu button opens the same SlidingMenu that wraps the content.
        main.findViewById(R.id.head_menu).performClick();
        SlidingMenu menu = slidingMenu(main);
        assertTrue(menu.isMenuShowing());
        assertEquals("10042", text(menu, R.id.user_id_value));
        assertEquals("0", text(menu, R.id.myJifen));
        // The balance text follows awards and spends while the menu stays open: 0, then 5 after
        // awarding 5, then 3 after spending 2.
        points().awardPoints(5);
        assertEquals("5", text(menu, R.id.myJifen));
        points().spendPoints(2);
        assertEquals("3", text(menu, R.id.myJifen));

        menu.findViewById(R.id.menu_goHelp).performClick();
        started(main, HelpActivity.class);
        menu.findViewById(R.id.menu_goSearch).performClick();
        started(main, SearchActivity.class);
        menu.findViewById(R.id.menu_goDp).performClick();
        // The rate entry opens the store page for the package through a market: URI.
        assertEquals("market://details?id=com.lorbemex.btdownload", shadowOf(main).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.menu_goFx).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("http://btsearch.example/android/app.apk"));
    }

    @Test
    public void searchShowsHotWordsWithoutAKeywordAndLoadsTheResultsPageForOne() throws Exception {
        // An empty keyword shows the hot word panel, and its ten slots fill from the network.
        SearchActivity search = open(SearchActivity.class, "keyword", "");
        View screen = search.getWindow().getDecorView();
        await(() -> text(screen, R.id.hot_keyword_10).length() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hotwordLayout).getVisibility());
        ShadowWebView results = web(search, R.id.search_result);

        // An empty box is refused with a toast and loads nothing.
        screen.findViewById(R.id.searchBtn).performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        String word = text(screen, R.id.hot_keyword_3);
        screen.findViewById(R.id.hot_keyword_3).performClick();
        // The keyword is URI-encoded and appended to the search API URL.
        assertEquals("http://torrent-index.example/api/search/?keyword=" + android.net.Uri.encode(word), results.getLastLoadedUrl());
        EditText box = search.findViewById(R.id.searchEditer);
        box.setText("让子弹飞");
        screen.findViewById(R.id.searchBtn).performClick();
        assertTrue(results.getLastLoadedUrl().endsWith(android.net.Uri.encode("让子弹飞")));
        box.setText("无间道");
        // Enter in the box searches just as the button does.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(results.getLastLoadedUrl().endsWith(android.net.Uri.encode("无间道")));
        // Results become visible only when progress reaches 100.
        results.getWebChromeClient().onProgressChanged((WebView) search.findViewById(R.id.search_result), 100);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.resultLinear).getVisibility());

        // A link with the detail: scheme opens the detail screen with the text after the colon as
        // idHash.
        results.getWebViewClient().shouldOverrideUrlLoading((WebView) search.findViewById(R.id.search_result), "detail:h1");
        assertEquals("h1", started(search, DetailActivity.class).getIntent().getStringExtra("idHash"));
        // A non-empty keyword at start hides the hot word panel.
        assertTrue(open(SearchActivity.class, "keyword", "霸王别姬").findViewById(R.id.hotwordLayout).getVisibility() == View.GONE);
    }

    @Test
    public void detailSpendsAPointForATorrentOrAFavoriteOnceAndRefusesWithoutPoints() throws Exception {
        DetailActivity loading = open(DetailActivity.class, "idHash", "h1");
        // Before the page data arrives there is nothing to share, so the share button starts no
        // activity.
        loading.findViewById(R.id.head_share).performClick();
        assertEquals("nothing to share before the page is read", null, shadowOf(loading).getNextStartedActivity());
        DetailActivity detail = loadedDetail(DETAIL);
        View screen = detail.getWindow().getDecorView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottomBar).getVisibility());
        // The magnet link costs nothing. The torrent download and the favorite are both refused
        // while the balance is 0, and neither starts an activity.
        screen.findViewById(R.id.download1Linear).performClick();
        assertEquals("magnet:?xt=urn:btih:h1", shadowOf(detail).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.download2Linear).performClick();
        assertEquals("你的搜索币不够本次下载此资源.", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.favoriteLinear).performClick();
        assertEquals("你的搜索币不够此次操作.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // With 2 points, the torrent download spends 1 and opens the torrent URL, leaving 1.
        points().awardPoints(2);
        screen.findViewById(R.id.download2Linear).performClick();
        assertEquals("下载Torrent种子文件,消耗1搜索币.", ShadowToast.getTextOfLatestToast());
        assertEquals("http://torrent-finder.example/t1.torrent", shadowOf(detail).getNextStartedActivity().getDataString());
        assertEquals(1, points().queryPoints());
        // A repeat download of a bought item is free. Its favorite already counts as saved, so no
        // point is taken and the balance stays at 1.
        screen.findViewById(R.id.download2Linear).performClick();
        assertEquals("本次下载不消耗搜索币~", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.favoriteLinear).performClick();
        assertEquals("你已经收藏过了该资源", ShadowToast.getTextOfLatestToast());
        assertEquals("bought before: nothing spent", 1, points().queryPoints());

        screen.findViewById(R.id.copylinkLinear).performClick();
        assertEquals("下载链接复制成功", ShadowToast.getTextOfLatestToast());
        // Copy link puts the magnet URL on the clipboard.
        assertEquals("magnet:?xt=urn:btih:h1", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        screen.findViewById(R.id.qrcodeLinear).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        screen.findViewById(R.id.head_share).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("【流浪地球 1080P】"));
        // A keyword: link opens search with the decoded keyword.
        web(detail, R.id.search_result).getWebViewClient().shouldOverrideUrlLoading((WebView) detail.findViewById(R.id.search_result), "keyword:" + android.net.Uri.encode("流浪地球"));
        assertEquals("流浪地球", started(detail, SearchActivity.class).getIntent().getStringExtra("keyword"));

        // a new item: a favorite costs the last point, and is bought with it
        DetailActivity other = loadedDetail(DETAIL.replace("h1", "h2"));
        other.findViewById(R.id.favoriteLinear).performClick();
        assertEquals("消耗1搜索币,成功收藏该资源", ShadowToast.getTextOfLatestToast());
        assertEquals(0, points().queryPoints());
        other.findViewById(R.id.download2Linear).performClick();
        assertEquals("本次下载不消耗搜索币~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectionPagesNewestFirstOpensDeletesAndClears() throws Exception {
        // Rows go straight into the collection table through the DAO, without going through the
        // UI.
        Dao<Collection, Integer> dao = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class).getCollectionDao();
        CollectionActivity empty = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // With no rows the empty tip is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tips).getVisibility());
        for (int i = 1; i <= 9; i++) {
            Collection collection = new Collection();
            collection.setTitle("种子" + i);
            collection.setId_hash("hash" + i);
            dao.create(collection);
        }
        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        View screen = collections.getWindow().getDecorView();
        PullToRefreshListView pull = collections.findViewById(R.id.lv);
        ListView list = pull.getRefreshableView();
        assertEquals("共收藏了9个种子", text(screen, R.id.sc_num));
        // Nine rows, but the first page holds 7, newest first, so row 0 is 种子9.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("种子9", ((Collection) list.getAdapter().getItem(0)).getTitle());

        // The last row is selected so the list is at its end, where an upward drag counts as pull
        // up.
        list.setSelection(6);
        idle();
        drag(pull, 400, 100);
        assertEquals("pull up appends the next page", 9, list.getAdapter().getCount());
        assertEquals("种子1", ((Collection) list.getAdapter().getItem(8)).getTitle());
        // Advances the clock 20 ms so work the pull-up posted runs before the next gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list.setSelection(0);
        idle();
        drag(pull, 100, 400);
        assertEquals("pull down reloads the first page", 7, list.getAdapter().getCount());

        // A row view from the adapter; its buttons act on item 0 (hash9).
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.goDetail).performClick();
        assertEquals("hash9", started(collections, DetailActivity.class).getIntent().getStringExtra("idHash"));
        row.findViewById(R.id.goDel).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting hides the row, lowers the header count from 9 to 8, and shrinks the loaded page
        // from 7 to 6.
        assertEquals(View.GONE, row.getVisibility());
        assertEquals("共收藏了8个种子", text(screen, R.id.sc_num));
        assertEquals(6, list.getAdapter().getCount());
        // Passing the hidden row back in as convertView must make it visible again for the next
        // item.
        assertEquals("the row shows the next item", View.VISIBLE, list.getAdapter().getView(0, row, list).getVisibility());

        screen.findViewById(R.id.head_clear).performClick();
        // Clear asks for confirmation first; confirming empties the table and shows the tip again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, dao.countOf());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tips).getVisibility());
    }

    /**
     * Sends only a down and an up, 100 ms apart at x = 50, with no move events in between. Going
     * from 400 to 100 drags upward (pull up); going from 100 to 400 drags downward (pull down).
     */
    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void topAndHelpShowTheirPagesAndTheTopPageOpensDetails() {
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        ShadowWebView page = web(top, R.id.top_result);
        assertEquals("http://btsearch.example/api/top/", page.getLastLoadedUrl());
        // The top and help pages show their content layout only once progress reaches 100.
        page.getWebChromeClient().onProgressChanged((WebView) top.findViewById(R.id.top_result), 100);
        assertEquals(View.VISIBLE, top.findViewById(R.id.detailLinear).getVisibility());
        page.getWebViewClient().shouldOverrideUrlLoading((WebView) top.findViewById(R.id.top_result), "detail:h7");
        // As in search, a detail: link opens the detail screen with the given idHash.
        assertEquals("h7", started(top, DetailActivity.class).getIntent().getStringExtra("idHash"));

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ShadowWebView helpPage = web(help, R.id.help_result);
        assertEquals("http://torrent-finder.example/api/help/", helpPage.getLastLoadedUrl());
        helpPage.getWebChromeClient().onProgressChanged((WebView) help.findViewById(R.id.help_result), 100);
        assertEquals(View.VISIBLE, help.findViewById(R.id.detailLinear).getVisibility());
    }
}
