/*
 * Runs download tasks through the BT engine end to end. Tasks are added with DownloadViewModel
 * using links built by magnet(). The downloading and history screens are read row by row by task
 * name, and the files are checked under BTDownload on external storage. Engine reports reach the
 * list through the main looper and the database thread, so pause() lets late reports settle.
 * TimeoutService is fed its start intents by hand so that a task the engine never reports on can
 * fail. The steps in each test depend on their order.
 */
package com.lorbemex.btdownload.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.btdownload.AppTestBase;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.notice.event.DownloadInfoEvent;
import com.lorbemex.btdownload.notice.service.TimeoutService;
import com.lorbemex.btdownload.ui.activitys.download.DownHistoryActivity;
import com.lorbemex.btdownload.ui.activitys.download.DownloadingActivity;
import com.lorbemex.btdownload.ui.activitys.main.MainActivity;
import com.lorbemex.btdownload.ui.activitys.main.SplashActivity;
import com.lorbemex.btdownload.ui.viewmodel.DownloadViewModel;
import com.obsarex.xbqcore.base.AppExecutors;

import org.bt.BT;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DownloadTest extends AppTestBase {

    /**
     * Builds a magnet link from the info hash, the URL-encoded display name and the exact length.
     * For example, a size of 64 << 20 gives "&xl=67108864".
     */
    private static String magnet(String hash, String name, long size) {
        return "magnet:?xt=urn:btih:" + hash + "&dn=" + Uri.encode(name) + "&xl=" + size;
    }

    /**
     * Files land under BTDownload in the external storage root, which the history screen shows as
     * "/sdcard/BTDownload".
     */
    private static File downloaded(String name) {
        return new File(Environment.getExternalStorageDirectory(), "BTDownload/" + name);
    }

    /** the screen's row of that task, once it is laid out */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches tv_name exactly among laid-out children only, so a row not yet bound, or one
            // already removed, gives null. The tests also await removal this way.
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) return row;
        }
        return null;
    }

    private static String text(RecyclerView list, String name, int id) {
        View row = row(list, name);
        // A missing row gives "" rather than throwing, so conditions such as endsWith("%") stay
        // false while the test waits.
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** the fragment hides its list and shows rl_empty_data once nothing is left */
    private static boolean empty(RecyclerView list) {
        // rl_empty_data is looked up in the list's parent, the fragment layout that holds both
        // views.
        return ((View) list.getParent()).findViewById(R.id.rl_empty_data).getVisibility() == View.VISIBLE;
    }

    private static void grows(File file) throws InterruptedException {
        // The length is captured once, and the wait ends only when the file grows past it. This
        // proves the engine is writing now, not merely that the file exists.
        long size = file.length();
        await(() -> file.length() > size);
    }

    /**
     * Clicks the task's state until it shows 继续: a report that the engine sent just before it
     * paused can still reach the list after the pause and show the task running, as in the app.
     */
    private static void pause(RecyclerView list, String name) throws InterruptedException {
        for (int click = 0; click < 5; click++) {
            row(list, name).findViewById(R.id.tv_download_state).performClick();
            // Every click must be a pause, since the loop returns as soon as the row shows 继续.
            assertEquals("暂停任务", ShadowToast.getTextOfLatestToast());
            // the late reports pass the main looper, then the database thread, then the main looper
            long end = System.currentTimeMillis() + 500;
            while (System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A no-op posted to the database executor runs only after the writes queued before it.
            // One more idle of the main looper then delivers their results, so the state read next
            // has settled.
            CountDownLatch done = new CountDownLatch(1);
            AppExecutors.runDbIO(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            if (text(list, name, R.id.tv_download_state).equals("继续")) return;
        }
        fail("still running");
    }

    /** chooses an item of the delete dialog: 0 the task, 1 the task and its file */
    private static void delete(View row, int button, int item) {
        // The delete button id differs by screen: iv_dele_task on the downloading list and
        // dele_task on the history list. The chosen item is clicked by its position in the
        // dialog's list.
        row.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
    }

    private static DownloadingActivity openDownloads(MainActivity main) {
        Toolbar toolbar = main.findViewById(com.obsarex.xbqcore.R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.toolbar_download, 0);
        return startedByApp(DownloadingActivity.class);
    }

    @Test
    public void downloadingScreenShowsProgressPausesResumesAndDeletes() throws Exception {
        MainActivity main = launchToMain();
        DownloadViewModel details = new DownloadViewModel();
        details.addDownlaodInfo("大片A.mp4", magnet("aaaa", "大片A.mp4", 64 << 20), "http://www.gaoqingw.com/poster/1.png");
        details.addDownlaodInfo("大片C.mkv", magnet("cccc", "大片C.mkv", 64 << 20), "http://www.gaoqingw.com/poster/3.png");
        RecyclerView list = openDownloads(main).findViewById(R.id.recyclerview);
        // Both tasks show a percentage once the engine reports, and the speed column shows a rate
        // ending in B/s.
        await(() -> text(list, "大片A.mp4", R.id.tv_download_state).endsWith("%")
                && text(list, "大片C.mkv", R.id.tv_download_state).endsWith("%"));
        String speed = text(list, "大片A.mp4", R.id.tv_down_speed);
        assertTrue(speed, speed.endsWith("B/s"));
        File a = downloaded("大片A.mp4");
        File c = downloaded("大片C.mkv");
        grows(a);

        pause(list, "大片A.mp4");
        // The length stays the same for 400 ms after pausing, which proves the engine stopped
        // writing.
        long paused = a.length();
        Thread.sleep(400);
        assertEquals("paused", paused, a.length());
        // A second click on the state resumes the task. The growth that follows proves writing
        // restarted.
        row(list, "大片A.mp4").findViewById(R.id.tv_download_state).performClick();
        assertEquals("继续任务", ShadowToast.getTextOfLatestToast());
        grows(a);
        await(() -> text(list, "大片A.mp4", R.id.tv_download_state).endsWith("%"));

        // a check that the engine reports (type 1) shows its percentage and holds the task
        pause(list, "大片C.mkv");
        // A type 1 report with "42.0" is shown as 42%, with the decimal dropped, and the speed
        // column is replaced by the check message. A click during the check is refused with a
        // toast instead of resuming.
        EventBus.getDefault().post(new DownloadInfoEvent(magnet("cccc", "大片C.mkv", 64 << 20), 1, "42.0"));
        await(() -> text(list, "大片C.mkv", R.id.tv_download_state).equals("42%"));
        assertEquals("正在校验文件完整性", text(list, "大片C.mkv", R.id.tv_down_speed));
        row(list, "大片C.mkv").findViewById(R.id.tv_download_state).performClick();
        assertEquals("正在校验文件，请稍后再试", ShadowToast.getTextOfLatestToast());

        // Item 1 removes the task and its file, and item 0 keeps the file. After A goes, C is
        // still listed until it is deleted too.
        delete(row(list, "大片A.mp4"), R.id.iv_dele_task, 1);
        await(() -> row(list, "大片A.mp4") == null);
        assertFalse("task and file", a.exists());
        delete(row(list, "大片C.mkv"), R.id.iv_dele_task, 0);
        await(() -> empty(list));
        assertTrue("the task only", c.exists());
    }

    @Test
    public void finishedDownloadMovesToHistoryOpensAndIsDeleted() throws Exception {
        launchToMain();
        new DownloadViewModel().addDownlaodInfo("短片B.mp4", magnet("bbbb", "短片B.mp4", 1200000), "");
        new DownloadViewModel().addDownlaodInfo("短片F.mp4", magnet("ffff", "短片F.mp4", 1200000), "");
        // A task is finished when its file reaches the exact xl length given in its magnet link.
        await(() -> downloaded("短片B.mp4").length() == 1200000 && downloaded("短片F.mp4").length() == 1200000);
        // both finished while the downloading screen was closed; the engine forgets F as a new process would
        BT.shanchu(magnet("ffff", "短片F.mp4", 1200000), false);
        // The list is empty on opening, so finished tasks are shown only in history, including F,
        // which the engine no longer knows.
        DownloadingActivity downloads = openDownloads(launchToMain());
        RecyclerView list = downloads.findViewById(R.id.recyclerview);
        await(() -> empty(list));

        downloads.findViewById(com.obsarex.xbqcore.R.id.toolbar_title_right).performClick();
        DownHistoryActivity history = startedByApp(DownHistoryActivity.class);
        RecyclerView done = history.findViewById(R.id.recyclerview);
        await(() -> row(done, "短片B.mp4") != null && row(done, "短片F.mp4") != null);
        assertEquals("下载路径：/sdcard/BTDownload", text(done, "短片B.mp4", R.id.tv_path));
        row(done, "短片B.mp4").performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Tapping a finished row starts ACTION_VIEW on the file's path with type video/mp4.
        assertEquals(downloaded("短片B.mp4").getAbsolutePath(), open.getData().getPath());
        assertEquals("video/mp4", open.getType());
        delete(row(done, "短片B.mp4"), R.id.dele_task, 0);
        delete(row(done, "短片F.mp4"), R.id.dele_task, 1);
        await(() -> empty(done));
        assertTrue("the task only", downloaded("短片B.mp4").exists());
        assertFalse("task and file", downloaded("短片F.mp4").exists());
    }

    @Test
    public void aTaskTheEngineNeverReportsOnFailsCanBeRetriedAndUnfinishedOnesResumeAtTheNextStart() throws Exception {
        MainActivity main = launchToMain();
        // This link holds a hash only, with no name or length, and the engine never reports on it,
        // so only the timeout can fail it.
        String silent = "magnet:?xt=urn:btih:dddd";
        DownloadViewModel details = new DownloadViewModel();
        details.addDownlaodInfo("无人做种", silent, "");
        details.addDownlaodInfo("大片E.mp4", magnet("eeee", "大片E.mp4", 64 << 20), "");
        RecyclerView list = openDownloads(main).findViewById(R.id.recyclerview);
        await(() -> text(list, "大片E.mp4", R.id.tv_download_state).endsWith("%"));

        // Robolectric only records started services and does not run them. So each queued start
        // intent is passed by hand to one TimeoutService, built from the first intent.
        // assertNotNull proves that adding tasks started the service at least once.
        ServiceController<TimeoutService> timeouts = null;
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (timeouts == null) timeouts = Robolectric.buildService(TimeoutService.class, started).create();
            timeouts.get().onStartCommand(started, 0, 1);
        }
        assertNotNull(timeouts);
        // Advancing the main looper by TIMEOUT_MILLIS fires the timeout. The silent task turns to
        // 重试 with a failure message, while E, which reports, keeps its percentage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeoutService.TIMEOUT_MILLIS));
        await(() -> text(list, "无人做种", R.id.tv_download_state).equals("重试"));
        assertEquals("解析资源失败", text(list, "无人做种", R.id.tv_down_speed));
        assertTrue("a reporting task stays", text(list, "大片E.mp4", R.id.tv_download_state).endsWith("%"));
        // Retrying puts the silent task back into the parsing state, 解析中.
        row(list, "无人做种").findViewById(R.id.tv_download_state).performClick();
        assertEquals("重试任务", ShadowToast.getTextOfLatestToast());
        await(() -> text(list, "无人做种", R.id.tv_download_state).equals("解析中"));

        pause(list, "大片E.mp4");
        File e = downloaded("大片E.mp4");
        long paused = e.length();
        Thread.sleep(300);
        assertEquals(paused, e.length());
        // Launching SplashActivity again, as at the next app start, resumes the paused task E, and
        // its file grows again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        grows(e);
        delete(row(list, "大片E.mp4"), R.id.iv_dele_task, 1);
        delete(row(list, "无人做种"), R.id.iv_dele_task, 0);
        await(() -> empty(list));
    }
}
