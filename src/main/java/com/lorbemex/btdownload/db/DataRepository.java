/*
 * Gives the rest of the app one object for database work, reached through a double-checked
 * singleton. Each method makes exactly one DAO call on the stored AppDatabase and passes its
 * result back unchanged. Nothing is cached here and no thread switching is done.
 */
package com.lorbemex.btdownload.db;

import com.lorbemex.btdownload.db.entity.DownloadInfo;
import com.lorbemex.btdownload.db.entity.FavoriteInfo;
import com.lorbemex.btdownload.db.entity.SearchHistoryInfo;

import java.util.List;

public class DataRepository {
    /**
     * Volatile so that the unlocked check in getInstance sees a fully constructed repository.
     */
    private static volatile DataRepository INSTANCE;

    /**
     * The database captured on the first getInstance call stays in use for the repository's whole
     * life.
     */
    private final AppDatabase appDatabase;

    private DataRepository(final AppDatabase database) {
        appDatabase = database;
    }

    /**
     * The database argument only matters on the first call. Later calls return the same repository
     * even when given a different database.
     */
    public static DataRepository getInstance(final AppDatabase database) {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(database);
                }
            }
        }
        return INSTANCE;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }

    //DOWNLOAD
    public long addDownloadInfo(DownloadInfo info) {
        // Returns the long result of the DAO's addDownloadInfo without change.
        return appDatabase.downloadInfoDao().addDownloadInfo(info);
    }

    public void deleteDownloadInfo(DownloadInfo info) {
        appDatabase.downloadInfoDao().deleteDownloadInfo(info);
    }

    public void updataDownloadInfo(DownloadInfo info) {
        appDatabase.downloadInfoDao().updateDownloadInfo(info);
    }

    public List<DownloadInfo> findAllDownloadInfos() {
        return appDatabase.downloadInfoDao().findAll();
    }

    public DownloadInfo findDownloadInfoById(int id) {
        // Returns whatever the DAO lookup yields for this id, including when no row matches.
        return appDatabase.downloadInfoDao().findById(id);
    }

    public DownloadInfo findDownloadInfoByName(String name) {
        return appDatabase.downloadInfoDao().findByName(name);
    }

    //FAVORITE
    public long addFavoriteInfo(FavoriteInfo info) {
        // Favorites are keyed by name, so adding a second favorite with an existing name hits the
        // primary-key conflict. How that conflict ends is decided by the DAO's addFavoriteInfo.
        return appDatabase.favoriteInfoDao().addFavoriteInfo(info);
    }

    public void deleteFavoriteInfo(FavoriteInfo info) {
        appDatabase.favoriteInfoDao().deleteFavoriteInfo(info);
    }

    public List<FavoriteInfo> findAllFavoriteInfos() {
        return appDatabase.favoriteInfoDao().findAll();
    }

    public void deleteAllFavoriteInfos() {
        // Empties only the favorites table and leaves downloads and search history alone.
        appDatabase.favoriteInfoDao().deleteAll();
    }

    //History
    public void deleteAllSearchHistoryInfos() {
        // Empties only the search-history table.
        appDatabase.searchHistoryInfoDao().deleteAll();
    }

    public List<SearchHistoryInfo> findSearchHistoryInfos() {
        return appDatabase.searchHistoryInfoDao().findAll();
    }

    public void addSearchHistoryInfo(SearchHistoryInfo bean) {
        // Search history is also keyed by name, so repeating a search term meets the same
        // primary-key conflict inside addSearchHistoryInfo.
        appDatabase.searchHistoryInfoDao().addSearchHistoryInfo(bean);
    }
}
