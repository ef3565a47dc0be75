/*
 * Opens the ORMLite-backed SQLite database that holds Collection and Order rows, creates both
 * tables the first time the file is created, and hands out a DAO for each, keyed by Integer.
 * Callers reach rows only through getCollectionDao or getOrderDao. clearCollection empties the
 * Collection table without dropping it, so the schema and the Order rows stay.
 */
package org.branevia.search.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 收藏和搜索币订单的数据库(ORMLite)
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "search.db";
	/**
	 * onUpgrade has an empty body, so raising this number alone leaves the existing tables exactly
	 * as they are.
	 */
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Collection.class);
			TableUtils.createTable(connectionSource, Order.class);
		} catch (SQLException e) {
			// onCreate cannot declare SQLException, so a failed table creation is rethrown
			// unchecked and stops the database from opening.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

	public Dao<Collection, Integer> getCollectionDao() throws SQLException {
		return getDao(Collection.class);
	}

	public Dao<Order, Integer> getOrderDao() throws SQLException {
		return getDao(Order.class);
	}

	public void clearCollection() throws SQLException {
		TableUtils.clearTable(getConnectionSource(), Collection.class);
	}
}
