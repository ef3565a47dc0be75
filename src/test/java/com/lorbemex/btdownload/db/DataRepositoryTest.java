/*
 * Exercises the app's DataRepository against its real Room database under Robolectric. Downloads
 * are added, found by name and by id, updated and deleted; favorites and search history are
 * checked for how they treat duplicate names; and resetName is checked to switch AppDatabase to a
 * new file. Every repository call goes through off(), because Room refuses queries on the test
 * thread. All three tables are cleared first, so rows left by other tests cannot change the
 * counts.
 */
package com.lorbemex.btdownload.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbemex.btdownload.BasicApp;
import com.lorbemex.btdownload.AppTestBase;
import com.lorbemex.btdownload.db.entity.DownloadInfo;
import com.lorbemex.btdownload.db.entity.FavoriteInfo;
import com.lorbemex.btdownload.db.entity.SearchHistoryInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

public class DataRepositoryTest extends AppTestBase {

    /** Room refuses queries on the main thread, which the test thread is. */
    private static <T> T off(Callable<T> work) throws Exception {
        // get() blocks until the work finishes and rethrows any failure wrapped in an
        // ExecutionException, so the test fails on the calling thread.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * detailUrl may be left null: the checks below use name-only probes to find and delete
     * favorites.
     */
    private static FavoriteInfo favorite(String name, String detailUrl) {
        FavoriteInfo info = new FavoriteInfo();
        info.setName(name);
        info.setDetailUrl(detailUrl);
        return info;
    }

    private static SearchHistoryInfo history(String name) {
        SearchHistoryInfo info = new SearchHistoryInfo();
        info.setName(name);
        return info;
    }

    @Test
    public void storesReadsUpdatesAndDeletesThroughTheAppsRepository() throws Exception {
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        // The repository comes from the running application, so it shares the same AppDatabase
        // instance that AppTestBase clears after each test.
        DataRepository repository = BasicApp.getIntance().getDataRepository();
        off(() -> {
            repository.deleteAllFavoriteInfos();
            repository.deleteAllSearchHistoryInfos();
            for (DownloadInfo info : repository.findAllDownloadInfos()) {
                repository.deleteDownloadInfo(info);
            }
            return null;
        });

        DownloadInfo download = new DownloadInfo();
        download.setName("movie.mkv");
        download.setUrl("magnet:?xt=urn:btih:1");
        // addDownloadInfo returns the new row id as a long; it is narrowed to int so it can be
        // compared with getId.
        int id = off(() -> (int) repository.addDownloadInfo(download));
        DownloadInfo stored = off(() -> repository.findDownloadInfoByName("movie.mkv"));
        assertEquals(id, stored.getId());
        assertEquals("magnet:?xt=urn:btih:1", stored.getUrl());

        // The percentage is changed on the copy read back from the database, so the update must
        // find the row by the id it carries.
        stored.setPercentage(100);
        off(() -> {
            repository.updataDownloadInfo(stored);
            return null;
        });
        DownloadInfo updated = off(() -> repository.findDownloadInfoById(id));
        assertEquals(100f, updated.getPercentage(), 0f);
        off(() -> {
            repository.deleteDownloadInfo(updated);
            return null;
        });
        assertTrue(off(repository::findAllDownloadInfos).isEmpty());
        // After the delete, a lookup by that id is expected to return null rather than throw.
        assertNull(off(() -> repository.findDownloadInfoById(id)));

        // Three adds, two of them named A. The size of 2 below expects a second favorite with an
        // existing name not to become a new row.
        off(() -> repository.addFavoriteInfo(favorite("A", "http://a/1")));
        off(() -> repository.addFavoriteInfo(favorite("A", "http://a/2")));
        off(() -> repository.addFavoriteInfo(favorite("B", "http://b")));
        List<FavoriteInfo> favorites = off(repository::findAllFavoriteInfos);
        assertEquals(2, favorites.size());
        // contains uses FavoriteInfo.equals. A probe with a null detailUrl still matches, so
        // equality is expected not to depend on detailUrl.
        assertTrue(favorites.contains(favorite("A", null)));
        off(() -> {
            // Deletes through a probe with only the name set, which must remove B and leave the
            // one A.
            repository.deleteFavoriteInfo(favorite("B", null));
            return null;
        });
        assertEquals(1, off(repository::findAllFavoriteInfos).size());
        off(() -> {
            repository.deleteAllFavoriteInfos();
            return null;
        });
        assertTrue(off(repository::findAllFavoriteInfos).isEmpty());

        off(() -> {
            repository.addSearchHistoryInfo(history("a"));
            repository.addSearchHistoryInfo(history("b"));
            // Adding a, b, a again is expected to keep two rows. The repeated a moves to the
            // newest place, which the query returns last, so it is at index 1.
            repository.addSearchHistoryInfo(history("a"));
            return null;
        });
        List<SearchHistoryInfo> histories = off(repository::findSearchHistoryInfos);
        assertEquals(2, histories.size());
        assertEquals("a repeated key is the newest", "a", histories.get(1).getName());
        off(() -> {
            repository.deleteAllSearchHistoryInfos();
            return null;
        });
        assertTrue(off(repository::findSearchHistoryInfos).isEmpty());

        // resetName opens the database for another user name; getInstance must then return a new
        // instance, and writes through it go to that user's file.
        AppDatabase before = AppDatabase.getInstance(app);
        before.resetName(app, "user1");
        AppDatabase after = AppDatabase.getInstance(app);
        assertNotSame(before, after);
        off(() -> {
            after.searchHistoryInfoDao().addSearchHistoryInfo(history("x"));
            return null;
        });
        // The file is expected to be the given name plus .db, in the app's database directory.
        assertTrue(app.getDatabasePath("user1.db").exists());
        // Exactly one row shows that the new database started empty and did not keep the earlier
        // history.
        assertEquals(1, off(() -> after.searchHistoryInfoDao().findAll()).size());
    }
}
