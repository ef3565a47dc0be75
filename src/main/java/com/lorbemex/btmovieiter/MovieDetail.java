/*
 * Plain data holder for a movie's detail page: title, view count, info lines, image urls, a list
 * of download links and one separate download url. The nested MoviceDownload pairs a link's
 * display name with its address and doesn't change once built.
 */
package com.lorbemex.btmovieiter;

import java.util.List;

/**
 * 电影详情
 */
public class MovieDetail {
    private String title;
    private int views;
    private List<String> infos;
    private List<String> imageUrls;
    /**
     * Each entry is a MoviceDownload; the list reference is stored as given.
     */
    private List<MoviceDownload> downloads;
    private String downloadUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public List<String> getInfos() {
        return infos;
    }

    public void setInfos(List<String> infos) {
        this.infos = infos;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<MoviceDownload> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<MoviceDownload> downloads) {
        this.downloads = downloads;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 一个下载链接
     */
    public static class MoviceDownload {
        /**
         * Both fields are set only by the constructor, so a link can't change after creation.
         */
        private String name;
        private String downurl;

        public MoviceDownload(String name, String downurl) {
            this.name = name;
            this.downurl = downurl;
        }

        public String getName() {
            return name;
        }

        public String getDownurl() {
            return downurl;
        }
    }
}
