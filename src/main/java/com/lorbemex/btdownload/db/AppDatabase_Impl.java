/*
 * Supplies the concrete AppDatabase: an open helper whose callback creates, drops and checks the
 * three tables, an invalidation tracker watching them, a bulk clear, and lazily made DAO objects.
 * Room calls createOpenHelper when the database is built. The delegate then runs createAllTables
 * on a new file, validateMigration after a migration, and onOpen whenever the connection opens.
 * Every DAO is built with this instance, so all of them share one connection and one tracker.
 */
package com.lorbemex.btdownload.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorbemex.btdownload.db.dao.DownloadInfoDao;
import com.lorbemex.btdownload.db.dao.DownloadInfoDao_Impl;
import com.lorbemex.btdownload.db.dao.FavoriteInfoDao;
import com.lorbemex.btdownload.db.dao.FavoriteInfoDao_Impl;
import com.lorbemex.btdownload.db.dao.SearchHistoryInfoDao;
import com.lorbemex.btdownload.db.dao.SearchHistoryInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile for the double-checked lazy creation in its getter.
   */
  private volatile DownloadInfoDao _downloadInfoDao;

  private volatile FavoriteInfoDao _favoriteInfoDao;

  private volatile SearchHistoryInfoDao _searchHistoryInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate must match version = 1 in @Database. The first string after the
    // delegate must equal the value createAllTables writes into room_master_table, or
    // RoomOpenHelper treats an existing file as a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Download rows are keyed by an auto-increment id, so two rows may share a name or url.
        // The indexes that follow only speed up lookups and do not enforce uniqueness.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_bt_download_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `path` TEXT, `url` TEXT, `percentage` REAL NOT NULL, `speed` TEXT, `totalSize` TEXT, `downloadSize` TEXT, `imageUrl` TEXT)");
        // These indexes have no IF NOT EXISTS. That holds only because they are made right after
        // their table on a fresh file or after the tables were dropped.
        _db.execSQL("CREATE  INDEX `idx_bt_name` ON `t_bt_download_info` (`name`)");
        _db.execSQL("CREATE  INDEX `index_t_bt_download_info_url` ON `t_bt_download_info` (`url`)");
        // Favorites and search history use name as the primary key, so a second row with the same
        // name conflicts. Their id is a required plain column, not a key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_bt_favorite_info` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `time` TEXT, `iamgeUrl` TEXT, `detailUrl` TEXT, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE  INDEX `idx_favorite_name` ON `t_bt_favorite_info` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_bt_search_histoy_info` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE  INDEX `idx_bt_search_name` ON `t_bt_search_histoy_info` (`name`)");
        // room_master_table holds a single row at id 42. INSERT OR REPLACE overwrites it rather
        // than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8253a25c8c692d237088d94919c55812\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping a table also drops its indexes, so createAllTables can create them again
        // without a clash. room_master_table is left in place and gets rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `t_bt_download_info`");
        _db.execSQL("DROP TABLE IF EXISTS `t_bt_favorite_info`");
        _db.execSQL("DROP TABLE IF EXISTS `t_bt_search_histoy_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder and is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker started before the builder
        // callbacks run. Anything those callbacks write is therefore already observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, this builds the expected column map, foreign keys and indexes, then
        // compares them with what TableInfo.read finds in the file. Any difference throws and
        // aborts the open. The last Column argument is the primary-key position: 1 for the first
        // key column and 0 for a column that is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsTBtDownloadInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsTBtDownloadInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTBtDownloadInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTBtDownloadInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTBtDownloadInfo.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsTBtDownloadInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsTBtDownloadInfo.put("percentage", new TableInfo.Column("percentage", "REAL", true, 0));
        _columnsTBtDownloadInfo.put("speed", new TableInfo.Column("speed", "TEXT", false, 0));
        _columnsTBtDownloadInfo.put("totalSize", new TableInfo.Column("totalSize", "TEXT", false, 0));
        _columnsTBtDownloadInfo.put("downloadSize", new TableInfo.Column("downloadSize", "TEXT", false, 0));
        _columnsTBtDownloadInfo.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBtDownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBtDownloadInfo = new HashSet<TableInfo.Index>(2);
        _indicesTBtDownloadInfo.add(new TableInfo.Index("idx_bt_name", false, Arrays.asList("name")));
        _indicesTBtDownloadInfo.add(new TableInfo.Index("index_t_bt_download_info_url", false, Arrays.asList("url")));
        final TableInfo _infoTBtDownloadInfo = new TableInfo("t_bt_download_info", _columnsTBtDownloadInfo, _foreignKeysTBtDownloadInfo, _indicesTBtDownloadInfo);
        final TableInfo _existingTBtDownloadInfo = TableInfo.read(_db, "t_bt_download_info");
        // TableInfo equality covers columns, foreign keys and indexes. The exception text prints
        // both descriptions, so the differing column or index can be found.
        if (! _infoTBtDownloadInfo.equals(_existingTBtDownloadInfo)) {
          throw new IllegalStateException("Migration didn't properly handle t_bt_download_info(com.lorbemex.btdownload.db.entity.DownloadInfo).\n"
                  + " Expected:\n" + _infoTBtDownloadInfo + "\n"
                  + " Found:\n" + _existingTBtDownloadInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTBtFavoriteInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsTBtFavoriteInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        // Here name is the key column (position 1) and id is a required column outside the key,
        // matching the PRIMARY KEY(`name`) clause used when the table is created.
        _columnsTBtFavoriteInfo.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsTBtFavoriteInfo.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsTBtFavoriteInfo.put("iamgeUrl", new TableInfo.Column("iamgeUrl", "TEXT", false, 0));
        _columnsTBtFavoriteInfo.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBtFavoriteInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBtFavoriteInfo = new HashSet<TableInfo.Index>(1);
        _indicesTBtFavoriteInfo.add(new TableInfo.Index("idx_favorite_name", false, Arrays.asList("name")));
        final TableInfo _infoTBtFavoriteInfo = new TableInfo("t_bt_favorite_info", _columnsTBtFavoriteInfo, _foreignKeysTBtFavoriteInfo, _indicesTBtFavoriteInfo);
        final TableInfo _existingTBtFavoriteInfo = TableInfo.read(_db, "t_bt_favorite_info");
        if (! _infoTBtFavoriteInfo.equals(_existingTBtFavoriteInfo)) {
          throw new IllegalStateException("Migration didn't properly handle t_bt_favorite_info(com.lorbemex.btdownload.db.entity.FavoriteInfo).\n"
                  + " Expected:\n" + _infoTBtFavoriteInfo + "\n"
                  + " Found:\n" + _existingTBtFavoriteInfo);
        }
        // The search-history table has only id and name, both required, with name as the key.
        final HashMap<String, TableInfo.Column> _columnsTBtSearchHistoyInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsTBtSearchHistoyInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsTBtSearchHistoyInfo.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBtSearchHistoyInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBtSearchHistoyInfo = new HashSet<TableInfo.Index>(1);
        _indicesTBtSearchHistoyInfo.add(new TableInfo.Index("idx_bt_search_name", false, Arrays.asList("name")));
        final TableInfo _infoTBtSearchHistoyInfo = new TableInfo("t_bt_search_histoy_info", _columnsTBtSearchHistoyInfo, _foreignKeysTBtSearchHistoyInfo, _indicesTBtSearchHistoyInfo);
        final TableInfo _existingTBtSearchHistoyInfo = TableInfo.read(_db, "t_bt_search_histoy_info");
        if (! _infoTBtSearchHistoyInfo.equals(_existingTBtSearchHistoyInfo)) {
          throw new IllegalStateException("Migration didn't properly handle t_bt_search_histoy_info(com.lorbemex.btdownload.db.entity.SearchHistoryInfo).\n"
                  + " Expected:\n" + _infoTBtSearchHistoyInfo + "\n"
                  + " Found:\n" + _existingTBtSearchHistoyInfo);
        }
      }
    }, "8253a25c8c692d237088d94919c55812", "137a83453c14687f9e59a9937a4eac7b");
    // configuration.name is the file name chosen on the builder: "btapp.db" from getInstance, or
    // buildName plus ".db" from resetName.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The builder's factory produces the real SQLite helper, and the callback above is attached to
    // it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to these three tables notify observers. A new table must be added here or
    // queries on it will not refresh.
    return new InvalidationTracker(this, "t_bt_download_info","t_bt_favorite_info","t_bt_search_histoy_info");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allows main-thread queries, because the
    // deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so a failure leaves every table untouched rather
      // than some of them emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_bt_download_info`");
      _db.execSQL("DELETE FROM `t_bt_favorite_info`");
      _db.execSQL("DELETE FROM `t_bt_search_histoy_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead-log pages into the main file. VACUUM cannot run inside a
      // transaction, so it is skipped when the caller already holds one, and the file keeps its
      // size.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DownloadInfoDao downloadInfoDao() {
    // Fast path: once the field is set, no lock is taken. Otherwise the lock on this ensures only
    // one DAO object is ever created, even when two threads race.
    if (_downloadInfoDao != null) {
      return _downloadInfoDao;
    } else {
      synchronized(this) {
        if(_downloadInfoDao == null) {
          _downloadInfoDao = new DownloadInfoDao_Impl(this);
        }
        return _downloadInfoDao;
      }
    }
  }

  @Override
  public FavoriteInfoDao favoriteInfoDao() {
    // This uses the same lazy pattern as downloadInfoDao, with a separate field for the favorites
    // DAO.
    if (_favoriteInfoDao != null) {
      return _favoriteInfoDao;
    } else {
      synchronized(this) {
        if(_favoriteInfoDao == null) {
          _favoriteInfoDao = new FavoriteInfoDao_Impl(this);
        }
        return _favoriteInfoDao;
      }
    }
  }

  @Override
  public SearchHistoryInfoDao searchHistoryInfoDao() {
    // This uses the same lazy pattern for the search-history DAO.
    if (_searchHistoryInfoDao != null) {
      return _searchHistoryInfoDao;
    } else {
      synchronized(this) {
        if(_searchHistoryInfoDao == null) {
          _searchHistoryInfoDao = new SearchHistoryInfoDao_Impl(this);
        }
        return _searchHistoryInfoDao;
      }
    }
  }
}
