/*
 * Exposes the native download library "bt" as static Java methods, most of which forward their
 * arguments straight to a native twin. Download, pause and resume first start TimeoutService with
 * the task id under "url" and then make the native call. Native code reports progress by calling
 * jniCallback, which hands each event to the one listener kept in a shared static field. Events
 * that arrive while no listener is set are dropped.
 */
package org.bt;

import android.content.Context;
import android.os.Bundle;

import com.obsarex.xbqcore.utils.ServiceUtils;
import com.obsarex.xbqcore.utils.ViLogUtils;
import com.lorbemex.btdownload.notice.service.TimeoutService;

/**
 * 下载库 "bt" 的 JNI 封装
 */
public class BT {
    static {
        // Runs once, when the class is first used. If the library cannot be found, class
        // initialization fails and no method here can run.
        System.loadLibrary("bt");
    }

    /**
     * Volatile, because native code may call back on its own threads and must see the listener
     * most recently set.
     */
    private volatile static BTDownload btDownload;

    /**
     * 由 native 层调用，转发给下载回调
     */
    private static void jniCallback(String id, int tp, String data){
        // With no listener registered, the native event is discarded rather than queued.
        if(btDownload != null){
            btDownload.callback(id, tp, data);
        }
    }


    /**
     * 设置下载回调
     */
    public static void shezhiXiazaiHuidiao(BTDownload xzhd){
        // Replaces any earlier listener, since only one receives events. Passing null stops
        // forwarding.
        btDownload = xzhd;
    }

    /**
     * 设置Context
     */
    private native static void jniShezhiCtx(Context context);

    /**
     * 设置下载目录
     */
    private native static void jniShezhiXiazaiMulu(String path);

    /**
     * 设置下载配置
     */
    private native static void jniShezhiPeizhi(String path);

    /**
     * 开始下载服务
     */
    private native static void jniKaishiXiazaiFuwu();

    /**
     * 链接是否支持
     */
    private native static boolean jniLianjieShifouZhichi(String lj);

    /**
     * 下载磁力
     */
    private native static void jniXiazaiCili(String id, String lj);

    /**
     * 获取文件名
     */
    private native static String jniMingzi(String id);

    /**
     * 获取文件大小
     */
    private native static long jniWenjianDaxiao(String id);

    /**
     * 暂停下载
     */
    private native static void jniZanting(String id);

    /**
     * 暂停所有下载
     */
    private native static void jniZantingSuoyou();

    /**
     * 恢复下载
     */
    private native static void jniHuifu(String id);

    /**
     * 恢复所有下载
     */
    private native static void jniHuifuSuoyou();

    /**
     * 删除下载任务
     */
    private native static void jniShanchu(String id, boolean ss);


    public static void shezhiCtx(Context context){
        jniShezhiCtx(context);
    }

    public static void shezhiXiazaiMulu(String path){
        jniShezhiXiazaiMulu(path);
    }

    public static void shezhiPeizhi(String path){
        jniShezhiPeizhi(path);
    }

    public static void kaishiXiazaiFuwu(){
        jniKaishiXiazaiFuwu();
    }

    public static boolean lianjieShifouZhichi(String lj){
        return jniLianjieShifouZhichi(lj);
    }

    public static void xiazaiCili(String id, String lj){
        // The id goes into the service's bundle as "url", the same key that pause and resume use.
        final Bundle params = new Bundle();
        params.putString("url", id);
        ServiceUtils.startService(TimeoutService.class, params);
        ViLogUtils.d("download id:" + id);
        // The native download starts only after TimeoutService has been asked to start.
        jniXiazaiCili(id, lj);
    }

    public static String mingzi(String id){
        return jniMingzi(id);
    }

    public static long wenjianDaxiao(String id){
        return jniWenjianDaxiao(id);
    }

    public static void zanting(String id){
        final Bundle params = new Bundle();
        params.putString("url", id);
        ServiceUtils.startService(TimeoutService.class, params);
        jniZanting(id);
    }

    /**
     * Unlike the single-task pause, this makes no TimeoutService call.
     */
    public static void zantingSuoyou(){
        jniZantingSuoyou();
    }

    public static void huifu(String id){
        final Bundle params = new Bundle();
        params.putString("url", id);
        ServiceUtils.startService(TimeoutService.class, params);
        jniHuifu(id);
    }

    /**
     * Unlike the single-task resume, this makes no TimeoutService call.
     */
    public static void huifuSuoyou(){
        jniHuifuSuoyou();
    }

    /**
     * The ss flag is passed to native code unchanged.
     */
    public static void shanchu(String id, boolean ss){
        jniShanchu(id, ss);
    }


    /**
     * 下载回调
     */
    public interface BTDownload{
        /**
         * 下载回调
         * @param btId 下载id
         * @param tp 回调类型
         * @param data 下载数据
         */
        void callback(String btId, int tp, String data);
    }
}
