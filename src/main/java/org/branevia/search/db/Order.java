/*
 * Maps one row of the orders table: a database-generated integer id plus the id_hash string that
 * names a resource.
 */
package org.branevia.search.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用搜索币买过的资源: 买过的再下载或收藏不再扣搜索币
 */
@DatabaseTable(tableName = "orders")
public class Order {
	/**
	 * Set by the database on insert; its int type matches the Integer key of the DAO that
	 * DatabaseHelper hands out.
	 */
	@DatabaseField(generatedId = true)
	int id;
	@DatabaseField
	String id_hash;

	public String getId_hash() {
		return id_hash;
	}

	public void setId_hash(String id_hash) {
		this.id_hash = id_hash;
	}
}
