/*
 * Room entity for one search keyword, keyed by the keyword text in name; id is an ordinary column.
 */
package com.lorbemex.btdownload.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 搜索记录, 以关键字区分
 */
@Entity(tableName = "t_bt_search_histoy_info", indices = {@Index(value = "name", name = "idx_bt_search_name")})
public class SearchHistoryInfo {
    private int id;
    // The empty default keeps the @NonNull key non-null until setName is called.
    @PrimaryKey
    @NonNull
    private String name = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }
}
