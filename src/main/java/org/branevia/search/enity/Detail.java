/*
 * A plain holder of string fields with matching getters and setters, and with no persistence
 * annotations. Because the fields are public, callers can read or write them either directly or
 * through the accessors.
 */
package org.branevia.search.enity;

public class Detail {
	/**
	 * The title, file_num, request_num, format_size, create_time and id_hash fields carry the same
	 * names as the columns of Collection. The link fields from xunlei_url through torrent_url,
	 * apart from id_hash, have no counterpart there, so a Collection row alone cannot fill them.
	 */
	public String title;
	public String file_num;
	public String request_num;
	public String format_size;
	public String create_time;
	public String xunlei_url;
	public String magnet_url;
	public String qrcode;
	public String id_hash;
	public String hash_torrent;
	public String torrent_url;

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

	public String getRequest_num() {
		return request_num;
	}

	public void setRequest_num(String request_num) {
		this.request_num = request_num;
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

	public String getXunlei_url() {
		return xunlei_url;
	}

	public void setXunlei_url(String xunlei_url) {
		this.xunlei_url = xunlei_url;
	}

	public String getMagnet_url() {
		return magnet_url;
	}

	public void setMagnet_url(String magnet_url) {
		this.magnet_url = magnet_url;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public String getId_hash() {
		return id_hash;
	}

	public void setId_hash(String id_hash) {
		this.id_hash = id_hash;
	}

	public String getHash_torrent() {
		return hash_torrent;
	}

	public void setHash_torrent(String hash_torrent) {
		this.hash_torrent = hash_torrent;
	}

	public String getTorrent_url() {
		return torrent_url;
	}

	public void setTorrent_url(String torrent_url) {
		this.torrent_url = torrent_url;
	}
	

}
