/*
 * Implements SearchHistoryInfoDao on the t_bt_search_histoy_info table. addSearchHistoryInfo and
 * deleteAll each wrap a single statement in a transaction on the shared RoomDatabase and end it in
 * finally, so a thrown error rolls the change back. findAll walks a cursor sorted by rowid and
 * builds one SearchHistoryInfo per row.
 */
package com.lorbemex.btdownload.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lorbemex.btdownload.db.entity.SearchHistoryInfo;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryInfoDao_Impl implements SearchHistoryInfoDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE keyed on name: adding a stored keyword again deletes its old row and inserts
  // a new one, whose rowid lands above every remaining row.
  private final EntityInsertionAdapter<SearchHistoryInfo> __insertionAdapterOfSearchHistoryInfo;

  // Shared DELETE statement, acquired and released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryInfo = new EntityInsertionAdapter<SearchHistoryInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_bt_search_histoy_info` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryInfo value) {
        // id is bound as it stands on the object; conflicts are decided by name, the primary key,
        // not by id.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_bt_search_histoy_info";
        return _query;
      }
    };
  }

  @Override
  public void addSearchHistoryInfo(final SearchHistoryInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the insert variant that discards the row id, since this method returns nothing.
      __insertionAdapterOfSearchHistoryInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released after it ends, including when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SearchHistoryInfo> findAll() {
    // Sorting on SQLite's implicit rowid, not on id or name, gives insertion order, because each
    // replace puts the keyword's new row after all others.
    final String _sql = "SELECT * FROM t_bt_search_histoy_info ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Capacity comes from the row count; no rows gives an empty list.
      final List<SearchHistoryInfo> _result = new ArrayList<SearchHistoryInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryInfo _item;
        _item = new SearchHistoryInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are both released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
