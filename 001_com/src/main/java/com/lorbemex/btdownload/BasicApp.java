package com.lorbemex.btdownload;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorbemex.btdownload.db.AppDatabase;
import com.lorbemex.btdownload.db.DataRepository;
import com.obsarex.xbqcore.base.BaseApplication;

public class BasicApp extends BaseApplication {

    private static BasicApp intance;

    @Override
    public void onCreate() {
        super.onCreate();
        intance = this;
        ARouter.init(this);
        MovieInterFactory.getMovieInter();
    }

    public static BasicApp getIntance() {
        return intance;
    }

    public DataRepository getDataRepository() {
        return DataRepository.getInstance(AppDatabase.getInstance(this));
    }
}
