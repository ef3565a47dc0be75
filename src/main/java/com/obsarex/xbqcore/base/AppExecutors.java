/*
 * Runs background work on two static thread pools.
 */
package com.obsarex.xbqcore.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程: 数据库操作一个一个执行, 网络请求并行
 */
public class AppExecutors {
    /**
     * One thread, so database tasks run one at a time in submission order.
     */
    private static final ExecutorService DB_IO = Executors.newSingleThreadExecutor();
    /**
     * Up to three network tasks run at once; further tasks wait in the queue.
     */
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3);

    public static void runDbIO(Runnable runnable) {
        DB_IO.execute(runnable);
    }

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
