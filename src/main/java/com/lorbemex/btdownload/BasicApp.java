/*
 * Application start-up that stores itself in a static field, initializes ARouter, builds the
 * shared MovieInter and prepares the BT download engine. Each engine callback is reported to
 * TimeoutService and then reposted on the default EventBus as a DownloadInfoEvent.
 */
package com.lorbemex.btdownload;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorbemex.btdownload.db.AppDatabase;
import com.lorbemex.btdownload.db.DataRepository;
import com.lorbemex.btdownload.notice.event.DownloadInfoEvent;
import com.lorbemex.btdownload.notice.service.TimeoutService;
import com.lorbemex.btdownload.utils.PathUtil;
import com.obsarex.xbqcore.base.BaseApplication;

import org.bt.BT;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BasicApp extends BaseApplication {

    /**
     * Null until onCreate runs; MovieInterFactory reads it through getIntance.
     */
    private static BasicApp intance;

    @Override
    public void onCreate() {
        super.onCreate();
        intance = this;
        ARouter.init(this);
        // Must come after the assignment above, because the factory passes getIntance() to init
        // the first time it builds the instance.
        MovieInterFactory.getMovieInter();
        initDownload();
    }

    public static BasicApp getIntance() {
        return intance;
    }

    /**
     * Each call goes through AppDatabase.getInstance and DataRepository.getInstance with this
     * application as the context.
     */
    public DataRepository getDataRepository() {
        return DataRepository.getInstance(AppDatabase.getInstance(this));
    }

    /**
     * 下载引擎: 下载目录, tracker 配置, 回调转成 DownloadInfoEvent
     */
    private void initDownload() {
        File config = new File(getFilesDir(), "bt_trackers.json");
        // The tracker list from MovieInter is written to this file as UTF-8 on every start. On
        // IOException the stack trace is printed and the same path is still passed to BT below.
        try (FileOutputStream out = new FileOutputStream(config)) {
            out.write(MovieInterFactory.getMovieInter().trackers().getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        BT.shezhiCtx(this);
        BT.shezhiXiazaiMulu(PathUtil.getDownloadPath());
        BT.shezhiPeizhi(config.getAbsolutePath());
        BT.kaishiXiazaiFuwu();
        BT.shezhiXiazaiHuidiao((btId, tp, data) -> {
            TimeoutService.reported(btId);
            EventBus.getDefault().post(new DownloadInfoEvent(btId, tp, data));
        });
    }
}
