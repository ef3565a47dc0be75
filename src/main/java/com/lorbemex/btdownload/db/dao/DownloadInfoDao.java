/*
 * Room data access interface for table t_bt_download_info: insert, delete and update one
 * DownloadInfo, read every row, or look up a single row by id or by name. DownloadInfoDao_Impl
 * carries out each method.
 */
package com.lorbemex.btdownload.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lorbemex.btdownload.db.entity.DownloadInfo;

import java.util.List;

@Dao
public interface DownloadInfoDao {
    /**
     * Returns the row id of the inserted row.
     */
    @Insert
    long addDownloadInfo(DownloadInfo info);

    @Delete
    void deleteDownloadInfo(DownloadInfo info);

    @Update
    void updateDownloadInfo(DownloadInfo info);

    @Query("SELECT * FROM t_bt_download_info")
    List<DownloadInfo> findAll();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM t_bt_download_info WHERE id = :id")
    DownloadInfo findById(int id);

    /**
     * LIMIT 1 keeps only the first row if several share a name; null when none match.
     */
    @Query("SELECT * FROM t_bt_download_info WHERE name = :name LIMIT 1")
    DownloadInfo findByName(String name);
}
