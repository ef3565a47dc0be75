/*
 * Drives the movie details and favorites screens end to end under Robolectric, using the inherited
 * helpers launchToMain, startedByApp, nextStartedByApp, await and signInPaid. The first test goes
 * from a search to the details screen, toggles the favorite menu item, opens downloads and queues
 * links with and without a paid login. The second checks when the shield prompt appears. The third
 * writes favorites through FavoriteViewModel, then opens, selects and deletes them on
 * FavoriteActivity. The steps share state through the database, the CacheUtils login and the
 * EventBus, so within each test they must run in the order written.
 */
package com.lorbemex.btdownload.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.btdownload.AppTestBase;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.db.entity.FavoriteInfo;
import com.lorbemex.btdownload.notice.event.FavoriteEvent;
import com.lorbemex.btdownload.ui.activitys.download.DownloadingActivity;
import com.lorbemex.btdownload.ui.activitys.favorite.FavoriteActivity;
import com.lorbemex.btdownload.ui.activitys.main.MainActivity;
import com.lorbemex.btdownload.ui.activitys.search.MovieDetailsActivity;
import com.lorbemex.btdownload.ui.activitys.search.SearchResultActivity;
import com.lorbemex.btdownload.ui.viewmodel.FavoriteViewModel;
import com.lorbemex.btdownload.utils.Navigations;
import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.btmovieiter.MovieDetail;
import com.obsarex.xbqcore.base.AppExecutors;
import com.obsarex.xbqcore.ui.login.PayActivity;
import com.obsarex.xbqcore.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

public class DetailsAndFavoritesTest extends AppTestBase {

    /**
     * Reads the menu of the core library's toolbar, so menu items can be fired with
     * performIdentifierAction as if tapped.
     */
    private static Menu menu(android.app.Activity activity) {
        return ((Toolbar) activity.findViewById(com.obsarex.xbqcore.R.id.toolbar)).getMenu();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row is bound and laid out, so the
     * method waits first; reading the holder directly could throw NullPointerException.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Movie movie(String name, String detailUrl) {
        Movie movie = new Movie();
        movie.setName(name);
        movie.setDetailUrl(detailUrl);
        return movie;
    }

    /**
     * A movie counts as shielded only when the prompt is VISIBLE and the content container is
     * GONE, so a half-switched layout does not pass.
     */
    private static boolean shielded(MovieDetailsActivity details) {
        return details.findViewById(R.id.tv_sheild_prompt).getVisibility() == View.VISIBLE
                && details.findViewById(R.id.container).getVisibility() == View.GONE;
    }

    @Test
    public void detailsShowTheMovieFavoriteItAndQueueItsLinksBehindThePayWall() throws Exception {
        // The paid login must come first; without it the search click opens PayActivity instead of
        // the results, as MainScreenTest shows.
        signInPaid();
        MainActivity main = launchToMain();
        ((EditText) main.findViewById(R.id.et_search)).setText("流浪地球");
        main.findViewById(R.id.iv_search).performClick();
        RecyclerView results = startedByApp(SearchResultActivity.class).findViewById(R.id.recyclerview);
        row(results, 0).performClick();
        MovieDetailsActivity details = startedByApp(MovieDetailsActivity.class);
        RecyclerView links = details.findViewById(R.id.recyclerview);
        // The details screen loads asynchronously, so the test waits for download links before it
        // reads any field.
        await(() -> links.getAdapter().getItemCount() > 0);
        assertEquals("流浪地球", text(details.getWindow().getDecorView(), R.id.tv_movie_name));
        String info = text(details.getWindow().getDecorView(), R.id.tv_info);
        // The info must hold the runtime line, with its leading newline, and no ◎ marker at all.
        // The raw detail lines from the source start with ◎ (see MovieSourceTest), so the screen
        // must have reformatted them.
        assertTrue(info, info.contains("\n片　　长　125分钟") && !info.contains("◎"));
        assertEquals("太阳即将毁灭，人类推着地球逃离太阳系，寻找新的家园。", text(details.getWindow().getDecorView(), R.id.tv_introduction));
        assertEquals("1080P 高清", text(row(links, 0), R.id.tv_name));
        ImageView poster = details.findViewById(R.id.iv_movie_icon);
        await(() -> poster.getDrawable() != null);
        // getCreatedFromResId gives the drawable's resource id, so the check fails if the error
        // placeholder was shown instead of the loaded poster.
        assertNotEquals("the served poster", R.drawable.ic_ui2_load_error_black, shadowOf(poster.getDrawable()).getCreatedFromResId());

        assertEquals("收藏", menu(details).findItem(R.id.toolbar_favorite).getTitle());
        // Each tap toggles the favorite and flips the title between 收藏 and 取消收藏. The toast is
        // awaited because the database write answers asynchronously and the title changes only
        // after it.
        menu(details).performIdentifierAction(R.id.toolbar_favorite, 0);
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消收藏", menu(details).findItem(R.id.toolbar_favorite).getTitle());
        menu(details).performIdentifierAction(R.id.toolbar_favorite, 0);
        await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", menu(details).findItem(R.id.toolbar_favorite).getTitle());
        menu(details).performIdentifierAction(R.id.toolbar_download, 0);
        nextStartedByApp(DownloadingActivity.class);

        row(links, 0).performClick();
        await(() -> "任务加入下载队列，可到下载管理查看".equals(ShadowToast.getTextOfLatestToast()));
        // A download with an empty URL cannot be parsed. The toast is checked without await, so
        // downloadMovie reports this failure at once.
        details.downloadMovie(new MovieDetail.MoviceDownload("空链接", ""));
        assertEquals("下载链接解析失败", ShadowToast.getTextOfLatestToast());
        // Clearing the login removes the paid feature, so the click on the second link is sent to
        // PayActivity instead of being queued.
        CacheUtils.setLoginData(null);
        row(links, 1).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShieldedOrMissingMovieShowsTheShieldPrompt() throws Exception {
        // The source refuses this page as shielded (MovieSourceTest gets null for it), so the
        // prompt shows only after the asynchronous load.
        Navigations.goActMovieDetails(movie("深夜伦理剧场", "http://www.gaoqingw.com/movie/2.html"));
        MovieDetailsActivity shieldedMovie = startedByApp(MovieDetailsActivity.class);
        await(() -> shielded(shieldedMovie));
        // An empty detail URL is checked without await, so it is rejected at once, and an activity
        // built with no intent at all is rejected as well.
        Navigations.goActMovieDetails(movie("无链接", ""));
        assertTrue(shielded(startedByApp(MovieDetailsActivity.class)));
        assertTrue(shielded(Robolectric.buildActivity(MovieDetailsActivity.class).setup().get()));
    }

    @Test
    public void favoritesListOpenSelectAndDelete() throws Exception {
        // The view model serves only to write favorites into the database. All three favorites
        // share one detail URL.
        FavoriteViewModel details = new FavoriteViewModel();
        for (String name : new String[]{"流浪地球", "让子弹飞", "无间道"}) {
            FavoriteInfo info = new FavoriteInfo();
            info.setName(name);
            info.setDetailUrl("http://www.gaoqingw.com/movie/1.html");
            details.addFavorite(info);
        }
        MainActivity main = launchToMain();
        menu(main).performIdentifierAction(R.id.toolbar_favorite, 0);
        FavoriteActivity favorites = startedByApp(FavoriteActivity.class);
        RecyclerView list = favorites.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() == 3);
        FavoriteInfo added = new FavoriteInfo();
        added.setName("霸王别姬");
        // This favorite has no detail URL. Posting FavoriteEvent makes the open list reload, which
        // is what brings it to four rows.
        details.addFavorite(added);
        EventBus.getDefault().post(new FavoriteEvent());
        await(() -> list.getAdapter().getItemCount() == 4);

        row(list, 0).performClick();
        Intent opened = nextStartedByApp(MovieDetailsActivity.class);
        // Row 0 is the first favorite added. The intent carries the movie serialized into the
        // "movie" string extra.
        assertTrue(opened.getStringExtra("movie").contains("流浪地球"));
        // the database answers after the menu was made
        CountDownLatch busy = new CountDownLatch(1);
        // A latch blocks the database executor, so the favorite lookup of the next details screen
        // queues behind it. The menu is built meanwhile, and the final await proves that a late
        // answer still retitles the menu item.
        AppExecutors.runDbIO(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
            }
        });
        MovieDetailsActivity favorite = Robolectric.buildActivity(MovieDetailsActivity.class, opened).setup().get();
        // Idling the main looper for 100 ms lets the activity finish creating its options menu
        // while the database thread is still blocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        busy.countDown();
        await(() -> "取消收藏".equals(String.valueOf(menu(favorite).findItem(R.id.toolbar_favorite).getTitle())));

        View bottom = favorites.findViewById(R.id.rl_bottom);
        // A long click enters selection mode and shows the bottom bar. The next click on the same
        // row deselects it, so delete with nothing selected only shows a toast.
        row(list, 0).performLongClick();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        row(list, 0).performClick();
        favorites.findViewById(R.id.tv_delete_fans).performClick();
        assertEquals("请选择要删除的收藏", ShadowToast.getTextOfLatestToast());
        // Selecting row 1 and deleting leaves three rows. Row 1 then holds the third favorite, so
        // only the selected row was removed and selection mode ended.
        row(list, 1).performClick();
        favorites.findViewById(R.id.tv_delete_fans).performClick();
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals("无间道", text(row(list, 1), R.id.tv_movie_name));

        row(list, 0).performLongClick();
        // Select-all followed by delete empties the list, which the fragment shows through
        // rl_empty_data.
        favorites.findViewById(R.id.ll_all_select).performClick();
        favorites.findViewById(R.id.tv_delete_fans).performClick();
        await(() -> favorites.findViewById(R.id.rl_empty_data).getVisibility() == View.VISIBLE);
        // Confirms through the database, not just the screen, that no favorite is left.
        // findAllFavorite fills its LiveData asynchronously, hence the await.
        details.findAllFavorite();
        await(() -> details.findAllFavoriteLiveData.getValue() != null);
        assertTrue(details.findAllFavoriteLiveData.getValue().isEmpty());
        assertFalse(bottom.getVisibility() == View.VISIBLE);
    }
}
