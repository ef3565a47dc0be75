/*
 * Room entity for a favorite, keyed by its name string, with a time, image url and detail url.
 * equals and hashCode use name alone, matching the primary key. In-memory sets and list lookups
 * therefore treat two favorites with the same name as one, just as the table does.
 */
package com.lorbemex.btdownload.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 收藏, 以名字区分
 */
@Entity(tableName = "t_bt_favorite_info", indices = {@Index(value = "name", name = "idx_favorite_name")})
public class FavoriteInfo {
    // An ordinary column, not the key; nothing here generates it, so it stays 0 unless setId is
    // called.
    private int id;
    // The empty default keeps the @NonNull key non-null on a freshly built object.
    @PrimaryKey
    @NonNull
    private String name = "";
    private String time;
    private String iamgeUrl;
    private String detailUrl;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIamgeUrl() {
        return iamgeUrl;
    }

    public void setIamgeUrl(String iamgeUrl) {
        this.iamgeUrl = iamgeUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FavoriteInfo && name.equals(((FavoriteInfo) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
