package com.lorbemex.btdownload;

import android.app.Application;

import com.lorbemex.btdownload.db.AppDatabase;
import com.lorbemex.btdownload.db.DataRepository;

public class BasicApp extends Application {

    private static BasicApp intance;

    @Override
    public void onCreate() {
        super.onCreate();
        intance = this;
    }

    public static BasicApp getIntance() {
        return intance;
    }

    public DataRepository getDataRepository() {
        return DataRepository.getInstance(AppDatabase.getInstance(this));
    }
}
