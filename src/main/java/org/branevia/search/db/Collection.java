/*
 * ORMLite maps each instance to one row of the "collection" table, one row per saved entry. The
 * database assigns the id on insert, and every other column is stored as a string. The collection
 * screen reads these rows page by page through a Dao and hands them to its list adapter.
 */
package org.branevia.search.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "collection")
public class Collection {
	/**
	 * The database fills this in when the row is created. Pages are ordered by this column
	 * descending, so the newest saved rows come first.
	 */
	@DatabaseField(generatedId = true)
	int id;
	@DatabaseField
	String title;
	@DatabaseField
	String file_num;
	@DatabaseField
	String format_size;
	@DatabaseField
	String create_time;
	@DatabaseField
	String id_hash;
	@DatabaseField
	String request_num;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFile_num() {
		return file_num;
	}

	public void setFile_num(String file_num) {
		this.file_num = file_num;
	}

	public String getFormat_size() {
		return format_size;
	}

	public void setFormat_size(String format_size) {
		this.format_size = format_size;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getId_hash() {
		return id_hash;
	}

	public void setId_hash(String id_hash) {
		this.id_hash = id_hash;
	}

	public String getRequest_num() {
		return request_num;
	}

	public void setRequest_num(String request_num) {
		this.request_num = request_num;
	}

}
