/*
 * Opens activities through ARouter by path string. Each go method builds a route from one of the
 * constants below, attaches at most one extra, sets FLAG_ACTIVITY_SINGLE_TOP and calls
 * navigation(). The Movie and search-key screens get their input this way, and the rest take no
 * arguments.
 */
package com.lorbemex.btdownload.utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorbemex.btmovieiter.Movie;

public class Navigations {

    // ========================================================== 主模块

    public static final String SEARCH_ACT_MAIN = "/search/act/main";

    /**
     * ARouter resolves a route by exact string match, so each constant must equal the path
     * registered for its target activity or navigation finds no destination.
     */
    public static final String SEARCH_ACT_MOVIE_DETAILS = "/search/act/movie_details";

    public static final String SEARCH_ACT_SEARCH_RESULT = "/search/act/search_result";

    /** 下载 */
    public static final String SEARCH_ACT_DOWNLOAD = "/search/act/download";

    /** 下载历史 */
    public static final String SEARCH_ACT_DOWNLOAD_HISTORY = "/search/act/download_history";

    /** 协议 */
    public static final String SEARCH_ACT_PROTOCOL = "/search/act/protocol";

    /** 收藏 */
    public static final String SEARCH_ACT_FAVORITE = "/search/act/favorite";

    /**
     * 主页
     */
    public static void goActMain(){
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused
        // rather than stacked again.
        ARouter.getInstance().build(SEARCH_ACT_MAIN).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /**
     * 详情页
     */
    public static void goActMovieDetails(Movie movie){
        // withObject passes the Movie under the key "movie" through ARouter's serialization
        // service, and the receiving screen must read that same key.
        ARouter.getInstance().build(SEARCH_ACT_MOVIE_DETAILS)
                .withObject("movie",movie)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /**
     * 搜索结果页
     */
    public static void goActSearchResult(String key){
        // The search text travels as the string extra "key". A repeated search while this screen
        // is on top reuses it through the single-top flag.
        ARouter.getInstance().build(SEARCH_ACT_SEARCH_RESULT)
                .withString("key",key)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }


    /** 下载中列表 */
    public static void goActDownload(){
        ARouter.getInstance().build(SEARCH_ACT_DOWNLOAD).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /** 下载历史 */
    public static void goActDownloadHistory(){
        ARouter.getInstance().build(SEARCH_ACT_DOWNLOAD_HISTORY).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /** 协议 */
    public static void goActProtocol(){
        ARouter.getInstance().build(SEARCH_ACT_PROTOCOL).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /** 收藏 */
    public static void goActFavotite(){
        ARouter.getInstance().build(SEARCH_ACT_FAVORITE).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

}
