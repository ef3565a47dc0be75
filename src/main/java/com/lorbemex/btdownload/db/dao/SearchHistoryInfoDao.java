/*
 * Room access to the search keyword history: clear it, read it in storage order, or add a keyword.
 */
package com.lorbemex.btdownload.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorbemex.btdownload.db.entity.SearchHistoryInfo;

import java.util.List;

@Dao
public interface SearchHistoryInfoDao {
    /**
     * Empties the whole history in one statement.
     */
    @Query("DELETE FROM t_bt_search_histoy_info")
    void deleteAll();

    /** 最早的在前 */
    @Query("SELECT * FROM t_bt_search_histoy_info ORDER BY rowid")
    List<SearchHistoryInfo> findAll();

    /** 再次搜索的关键字替换旧记录, 排到最后 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSearchHistoryInfo(SearchHistoryInfo info);
}
