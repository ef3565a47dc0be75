/*
 * Room implementation of DownloadInfoDao over table t_bt_download_info. The constructor builds one
 * prepared-statement adapter each for insert, delete and update; the matching methods run that
 * adapter inside a transaction on the shared RoomDatabase. The three queries each take a pooled
 * RoomSQLiteQuery, read every column of each row into a new DownloadInfo through setters, and
 * release the cursor and statement in finally. The column order in the SQL and the bind indexes 1
 * to 10 must stay the same in the insert and update adapters and in the entity.
 */
package com.lorbemex.btdownload.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lorbemex.btdownload.db.entity.DownloadInfo;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadInfoDao_Impl implements DownloadInfoDao {
  // Shared by all adapters and queries; every statement and transaction runs on this database.
  private final RoomDatabase __db;

  // Holds the compiled INSERT, reused on each addDownloadInfo call.
  private final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfDownloadInfo;

  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __deletionAdapterOfDownloadInfo;

  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __updateAdapterOfDownloadInfo;

  public DownloadInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a DownloadInfo with id 0 gets a new id from
        // SQLite, while any other id is stored as given; OR ABORT makes a constraint violation
        // fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `t_bt_download_info` (`id`,`name`,`type`,`path`,`url`,`percentage`,`speed`,`totalSize`,`downloadSize`,`imageUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        // Bind indexes 1 to 10 follow the column list of createQuery: id, name, type, path, url,
        // percentage, speed, totalSize, downloadSize, imageUrl.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable String field is checked and bound with
        // bindNull instead.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getType());
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        // The percentage, read back as a float in the queries, is stored through bindDouble.
        stmt.bindDouble(6, value.getPercentage());
        if (value.getSpeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpeed());
        }
        if (value.getTotalSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalSize());
        }
        if (value.getDownloadSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDownloadSize());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
      }
    };
    // The delete matches on id alone; the other fields of the passed DownloadInfo are ignored.
    this.__deletionAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_bt_download_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        // Only parameter 1 exists: the id placed in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id matches the entity's id.
    this.__updateAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // Eleven parameters: ten SET values in the insert's column order, then the id for the
        // WHERE clause.
        return "UPDATE OR ABORT `t_bt_download_info` SET `id` = ?,`name` = ?,`type` = ?,`path` = ?,`url` = ?,`percentage` = ?,`speed` = ?,`totalSize` = ?,`downloadSize` = ?,`imageUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getType());
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindDouble(6, value.getPercentage());
        if (value.getSpeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpeed());
        }
        if (value.getTotalSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalSize());
        }
        if (value.getDownloadSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDownloadSize());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
        // Parameter 11 is the same getId() as parameter 1, so the row keeps its id; if no row has
        // that id, nothing changes.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public long addDownloadInfo(final DownloadInfo info) {
    // Fails fast if called from a thread in the middle of a suspending transaction, before any
    // blocking work begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id; with an id of 0 passed in, this is the value SQLite chose.
      long _result = __insertionAdapterOfDownloadInfo.insertAndReturnId(info);
      // Marked successful only after the insert returns; an exception skips this line, so
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction: it commits if marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownloadInfo(final DownloadInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the affected-row count it returns is dropped, so
      // deleting a missing row raises no error.
      __deletionAdapterOfDownloadInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownloadInfo(final DownloadInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped, so an id with no row passes silently.
      __updateAdapterOfDownloadInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadInfo> findAll() {
    final String _sql = "SELECT * FROM t_bt_download_info";
    // Takes a pooled statement with 0 arguments; it must be returned with release, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor and null gives no cancellation signal; the cursor
    // reads the live result set.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      // Each row becomes a new DownloadInfo filled field by field through setters, in the same
      // column order as the insert.
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        _item = new DownloadInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final float _tmpPercentage;
        // Read as a float, so a value stored through bindDouble comes back at float precision.
        _tmpPercentage = _cursor.getFloat(_cursorIndexOfPercentage);
        _item.setPercentage(_tmpPercentage);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getString(_cursorIndexOfDownloadSize);
        _item.setDownloadSize(_tmpDownloadSize);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        _result.add(_item);
      }
      // The list is returned before finally runs, but the cursor and statement are still closed
      // and released.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both success and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadInfo findById(final int id) {
    final String _sql = "SELECT * FROM t_bt_download_info WHERE id = ?";
    // Takes a pooled statement sized for one argument, the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, matching the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final DownloadInfo _result;
      // Only the first row is read; an id shared by several rows would still return one object.
      if(_cursor.moveToFirst()) {
        _result = new DownloadInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final float _tmpPercentage;
        _tmpPercentage = _cursor.getFloat(_cursorIndexOfPercentage);
        _result.setPercentage(_tmpPercentage);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        _result.setSpeed(_tmpSpeed);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final String _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getString(_cursorIndexOfDownloadSize);
        _result.setDownloadSize(_tmpDownloadSize);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.setImageUrl(_tmpImageUrl);
      } else {
        // No matching row, so the method returns null instead of an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadInfo findByName(final String name) {
    final String _sql = "SELECT * FROM t_bt_download_info WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and since name = NULL is never true in SQL, findByName(null)
    // returns null even for rows whose name is NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final DownloadInfo _result;
      // With LIMIT 1, at most one row comes back; moveToFirst is false when none matched.
      if(_cursor.moveToFirst()) {
        _result = new DownloadInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final float _tmpPercentage;
        _tmpPercentage = _cursor.getFloat(_cursorIndexOfPercentage);
        _result.setPercentage(_tmpPercentage);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        _result.setSpeed(_tmpSpeed);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final String _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getString(_cursorIndexOfDownloadSize);
        _result.setDownloadSize(_tmpDownloadSize);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.setImageUrl(_tmpImageUrl);
      } else {
        // An unmatched name gives null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including a thrown
      // exception.
      _cursor.close();
      _statement.release();
    }
  }
}
