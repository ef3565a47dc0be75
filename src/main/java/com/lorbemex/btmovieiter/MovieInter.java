package com.lorbemex.btmovieiter;

import android.content.Context;

import java.util.List;

public interface MovieInter {

    /**
     * 初始化
     */
    public void init(Context context);

    /**
     * 发现电影
     * @return 电影
     */
    public List<Movie> getFindMovie();

    /**
     * 获取高分电影
     * @return 电影
     */
    public List<Movie> getHighScoreMovie();

    /**
     * 搜索电影
     * @param movieName 电影名
     * @param pageIndex 页码
     * @return 电影
     */
    public List<Movie> searchMovie(String movieName,int pageIndex);

    /**
     * 查询电影详情
     * @param movieId 电影id
     * @return 电影详情
     */
    public MovieDetail getMovieDetail(String movieId);


    /**
     * 获取tracker 服务列表
     * @return tracker 服务列表
     */
    public String trackers();



    /**
     * 获取HTTP tracker 服务列表
     * @return HTTP tracker 服务列表
     */
    public String httpTrackers();

}
