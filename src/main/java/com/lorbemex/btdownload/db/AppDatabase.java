/*
 * Keeps one process-wide Room database holding the download, favorite and search-history tables.
 * getInstance builds it lazily on the file "btapp.db", using double-checked locking on the class.
 * resetName closes whatever instance is current and stores a new one built on another file name.
 * Any later getInstance call therefore returns the database on that new file.
 */
package com.lorbemex.btdownload.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorbemex.btdownload.BasicApp;
import com.lorbemex.btdownload.db.dao.DownloadInfoDao;
import com.lorbemex.btdownload.db.dao.FavoriteInfoDao;
import com.lorbemex.btdownload.db.dao.SearchHistoryInfoDao;
import com.lorbemex.btdownload.db.entity.DownloadInfo;
import com.lorbemex.btdownload.db.entity.FavoriteInfo;
import com.lorbemex.btdownload.db.entity.SearchHistoryInfo;

@Database(entities = {DownloadInfo.class, FavoriteInfo.class, SearchHistoryInfo.class}, version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DownloadInfoDao downloadInfoDao();
    public abstract FavoriteInfoDao favoriteInfoDao();
    public abstract SearchHistoryInfoDao searchHistoryInfoDao();
    // Volatile so that the unlocked null check in getInstance sees an instance fully built by
    // another thread.
    private static volatile AppDatabase INSTANCE;
    public static AppDatabase getInstance(Context context){
        if(INSTANCE==null){
            synchronized (AppDatabase.class){
                if(INSTANCE==null){
                    // The application context keeps the database from holding an Activity. If the
                    // stored version has no migration, the destructive fallback drops and
                    // recreates the tables, and their rows are lost.
                    INSTANCE= Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,"btapp.db")
                            .fallbackToDestructiveMigration().build();
                }
            }
        }
        return INSTANCE;
    }

    // This takes the same class lock as getInstance, so a swap can't interleave with a first
    // build. The new file name is buildName plus ".db", so "user1" gives "user1.db". Unlike
    // getInstance, this builder sets no destructive migration fallback.
    public void resetName(BasicApp context,String buildName){
        synchronized (AppDatabase.class){
            if(INSTANCE!=null){
                INSTANCE.close();
                INSTANCE=null;
            }
            INSTANCE= Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,buildName+".db")
                    .build();
        }
    }
}
