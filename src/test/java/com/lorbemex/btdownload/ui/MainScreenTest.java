/*
 * Checks the first-run agreement flow that starts from SplashActivity, then the main search
 * screen. That screen has popular and history labels held as TextView children of StackLabel
 * views, and a pay wall in front of search. The last test checks the search results list. Each
 * search opens SearchResultActivity with the keyword in the "key" extra. Whether a search passes
 * the pay wall depends on the CacheUtils login set by signInPaid.
 */
package com.lorbemex.btdownload.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.btdownload.AppTestBase;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.customize.stacklabelview.StackLabel;
import com.lorbemex.btdownload.ui.activitys.main.MainActivity;
import com.lorbemex.btdownload.ui.activitys.main.SplashActivity;
import com.lorbemex.btdownload.ui.activitys.main.UseProtocolActivity;
import com.lorbemex.btdownload.ui.activitys.search.SearchResultActivity;
import com.lorbemex.btdownload.utils.Navigations;
import com.obsarex.xbqcore.ui.login.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainScreenTest extends AppTestBase {
    /** the stand-in sites' catalogue, less its shielded title */
    private static final List<String> CATALOGUE = Arrays.asList("流浪地球", "我不是药神", "疯狂的石头", "让子弹飞", "无间道",
            "大话西游", "地球最后的夜晚", "唐人街探案", "红海行动", "霸王别姬", "鬼子来了", "疯狂的赛车", "少年的你");

    /**
     * Reads the labels in display order; a child that is not a TextView would throw
     * ClassCastException.
     */
    private static List<String> labels(StackLabel stackLabel) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < stackLabel.getChildCount(); i++) {
            labels.add(((TextView) stackLabel.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    @Test
    public void firstLaunchNeedsTheAgreementAndLaterLaunchesOpenTheMainScreen() throws Exception {
        // The first launch shows the agreement, and cancel finishes it. The second launch shows
        // the agreement again, which proves cancelling recorded no acceptance.
        Robolectric.buildActivity(SplashActivity.class).setup();
        UseProtocolActivity protocol = startedByApp(UseProtocolActivity.class);
        protocol.findViewById(R.id.tv_cancle).performClick();
        assertTrue("cancel leaves", protocol.isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        protocol = startedByApp(UseProtocolActivity.class);
        assertEquals("file:///android_asset/protocol.html",
                shadowOf((WebView) protocol.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(protocol.getAssets().open("protocol.html").available() > 0);
        // Continuing without the box checked is refused with a toast and the screen stays open.
        // Once the box is checked it finishes and MainActivity starts. The third launch goes
        // straight to main, so acceptance was stored.
        protocol.findViewById(R.id.tv_goon).performClick();
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(protocol.isFinishing());
        ((CheckBox) protocol.findViewById(R.id.cb_protocol)).setChecked(true);
        protocol.findViewById(R.id.tv_goon).performClick();
        assertTrue(protocol.isFinishing());
        startedByApp(MainActivity.class);

        Robolectric.buildActivity(SplashActivity.class).setup();
        startedByApp(MainActivity.class);
    }

    @Test
    public void searchHomeOffersPopularAndHistoryLabelsAndSearchesBehindThePayWall() throws Exception {
        MainActivity main = launchToMain();
        StackLabel popular = main.findViewById(R.id.sl_popular);
        await(() -> popular.getChildCount() == 10);
        List<String> shown = labels(popular);
        assertTrue(shown.toString(), CATALOGUE.containsAll(shown));
        main.findViewById(R.id.iv_refresh_popular).performClick();
        // After refresh the ten labels, compared in order, must differ from before, and there are
        // still ten.
        assertNotEquals(shown, labels(popular));
        assertEquals(10, popular.getChildCount());

        EditText key = main.findViewById(R.id.et_search);
        key.setText("疯狂");
        main.findViewById(R.id.iv_search).performClick();
        // Before signInPaid, even a non-empty search opens PayActivity.
        assertEquals(PayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signInPaid();
        key.setText("");
        main.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        key.setText("疯狂");
        // The keyboard's search action runs the same search as the icon, and a successful search
        // adds one history label.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("疯狂", nextStartedByApp(SearchResultActivity.class).getStringExtra("key"));
        StackLabel history = main.findViewById(R.id.sl_history);
        await(() -> history.getChildCount() == 1);

        String label = labels(popular).get(0);
        popular.getChildAt(0).performClick();
        assertEquals(label, nextStartedByApp(SearchResultActivity.class).getStringExtra("key"));
        await(() -> history.getChildCount() == 2);
        // History lists the newest search first, so index 1 holds the earlier "疯狂" search.
        history.getChildAt(1).performClick();
        assertEquals("疯狂", nextStartedByApp(SearchResultActivity.class).getStringExtra("key"));

        // A fresh main screen shows the two searches again in the same order, so history is
        // stored.
        MainActivity again = launchToMain();
        StackLabel historyAgain = again.findViewById(R.id.sl_history);
        await(() -> historyAgain.getChildCount() == 2);
        assertEquals("newest first", Arrays.asList(label, "疯狂"), labels(historyAgain));
        // Clearing history empties the labels and hides the whole ll_history section.
        again.findViewById(R.id.iv_delete_history).performClick();
        await(() -> historyAgain.getChildCount() == 0);
        assertEquals(View.GONE, again.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void searchResultsListTheCatalogueMatches() throws Exception {
        // The results screen takes the keyword as its title.
        Navigations.goActSearchResult("地球");
        SearchResultActivity results = startedByApp(SearchResultActivity.class);
        assertEquals("地球", results.getTitle().toString());
        RecyclerView list = results.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() > 0);
        // The test waits for position 1 to be bound, so both rows can be read directly. They come
        // in catalogue order.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("流浪地球", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_movie_name)).getText());
        assertEquals("地球最后的夜晚", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_movie_name)).getText());
    }
}
