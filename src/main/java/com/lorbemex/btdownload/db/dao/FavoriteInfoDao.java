/*
 * Room access to the saved favorites: add or replace one, delete one, list all, or clear the
 * table.
 */
package com.lorbemex.btdownload.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorbemex.btdownload.db.entity.FavoriteInfo;

import java.util.List;

@Dao
public interface FavoriteInfoDao {
    /** 同名的收藏被替换 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addFavoriteInfo(FavoriteInfo info);

    /**
     * Removes the row whose name matches info's name; the other fields of info don't affect which
     * row goes.
     */
    @Delete
    void deleteFavoriteInfo(FavoriteInfo info);

    @Query("SELECT * FROM t_bt_favorite_info")
    List<FavoriteInfo> findAll();

    @Query("DELETE FROM t_bt_favorite_info")
    void deleteAll();
}
