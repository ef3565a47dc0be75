/*
 * Implements FavoriteInfoDao on the t_bt_favorite_info table with statements prepared once in the
 * constructor. Each write runs in its own transaction on the shared RoomDatabase and commits only
 * when its statement completes. The finally blocks end the transaction and return pooled
 * statements even when a call throws. findAll maps each cursor row into a fresh FavoriteInfo
 * through its setters.
 */
package com.lorbemex.btdownload.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lorbemex.btdownload.db.entity.FavoriteInfo;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteInfoDao_Impl implements FavoriteInfoDao {
  // Owns the connection, the transactions and the statement pool used by every method below.
  private final RoomDatabase __db;

  // Binds a FavoriteInfo into an INSERT OR REPLACE on each call; since name is the primary key,
  // saving a second favorite with the same name deletes the old row before writing the new one.
  private final EntityInsertionAdapter<FavoriteInfo> __insertionAdapterOfFavoriteInfo;

  // Deletes by the name column only, which is the table's primary key.
  private final EntityDeletionOrUpdateAdapter<FavoriteInfo> __deletionAdapterOfFavoriteInfo;

  // Reusable DELETE for deleteAll; it must be acquired before use and released afterward so later
  // calls can share it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoriteInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteInfo = new EntityInsertionAdapter<FavoriteInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes: id 1, name 2, time 3, iamgeUrl 4,
        // detailUrl 5.
        return "INSERT OR REPLACE INTO `t_bt_favorite_info` (`id`,`name`,`time`,`iamgeUrl`,`detailUrl`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteInfo value) {
        // id is bound exactly as set and is not generated here, so a favorite saved without setId
        // stores 0.
        stmt.bindLong(1, value.getId());
        // Each nullable string takes bindNull when missing; findAll reads those NULLs back as
        // null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getIamgeUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIamgeUrl());
        }
        if (value.getDetailUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetailUrl());
        }
      }
    };
    this.__deletionAdapterOfFavoriteInfo = new EntityDeletionOrUpdateAdapter<FavoriteInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_bt_favorite_info` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteInfo value) {
        // The null branch binds NULL, and `name = NULL` matches no row in SQL, so nothing would be
        // deleted.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_bt_favorite_info";
        return _query;
      }
    };
  }

  @Override
  public long addFavoriteInfo(final FavoriteInfo info) {
    // Fails fast when a coroutine transaction is open, because this blocking call would not join
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, not the entity's id field.
      long _result = __insertionAdapterOfFavoriteInfo.insertAndReturnId(info);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavoriteInfo(final FavoriteInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so a failing delete
    // still returns the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every favorite; on an empty table it deletes zero rows and succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FavoriteInfo> findAll() {
    final String _sql = "SELECT * FROM t_bt_favorite_info";
    // No bind arguments because the query has no placeholders; the pooled query object is released
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying and without a cancellation signal, so it must
    // be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIamgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iamgeUrl");
      final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<FavoriteInfo> _result = new ArrayList<FavoriteInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteInfo _item;
        _item = new FavoriteInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpIamgeUrl;
        _tmpIamgeUrl = _cursor.getString(_cursorIndexOfIamgeUrl);
        _item.setIamgeUrl(_tmpIamgeUrl);
        final String _tmpDetailUrl;
        _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
        _item.setDetailUrl(_tmpDetailUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
