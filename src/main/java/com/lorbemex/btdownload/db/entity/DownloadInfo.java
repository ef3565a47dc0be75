/*
 * Room entity for one download task in t_bt_download_info. It holds the display name, state code,
 * save path, engine url and progress figures. SQLite assigns id on insert, and name and url each
 * carry an index for lookups. checkPercentage lives only on the object and is never written to the
 * table.
 */
package com.lorbemex.btdownload.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 下载任务, url 是下载引擎里任务的 id
 */
@Entity(tableName = "t_bt_download_info", indices = {@Index(value = "name", name = "idx_bt_name"), @Index("url")})
public class DownloadInfo {
    // With autoGenerate, an id of 0 tells Room to let SQLite assign the next key on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    /** 下载状态, 见 DownloadViewModel.updataDownlaodInfo */
    private int type;
    private String path;
    // Indexed so a task can be looked up by this value.
    private String url;
    private float percentage;
    // speed, totalSize and downloadSize are stored as text, so SQL can't sum or compare them as
    // numbers.
    private String speed;
    private String totalSize;
    private String downloadSize;
    private String imageUrl;
    /** 校验进度, 只在内存里 */
    @Ignore
    private int checkPercentage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(String downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    // After a reload from the database this reads 0, because the @Ignore field is never stored.
    public int getCheckPercentage() {
        return checkPercentage;
    }

    public void setCheckPercentage(int checkPercentage) {
        this.checkPercentage = checkPercentage;
    }
}
