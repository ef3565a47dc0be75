/*
 * Lazily creates one shared MovieInter. The synchronized getter lets concurrent first calls build
 * and init only one instance.
 */
package com.lorbemex.btdownload;

import com.lorbemex.btmovieimpl.MovieImpl;
import com.lorbemex.btmovieiter.MovieInter;

/**
 * 电影数据源: com.lorbemex.btmovieimpl 的 MovieImpl, 用应用的 Context 初始化一次
 */
public class MovieInterFactory {

    private static MovieInter movieInter;

    public static synchronized MovieInter getMovieInter() {
        if (movieInter == null) {
            movieInter = new MovieImpl();
            // Depends on BasicApp.onCreate having already set the instance; otherwise init
            // receives null.
            movieInter.init(BasicApp.getIntance());
        }
        return movieInter;
    }
}
