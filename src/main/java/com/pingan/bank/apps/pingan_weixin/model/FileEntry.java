/*
 * Check record for one packaged file. Only name and crc have setters, while id, type and md5 have
 * only getters.
 */
package com.pingan.bank.apps.pingan_weixin.model;

/**
 * 安装包中一个文件的校验信息：名称、CRC，或按资源id与类型校验的MD5
 */
public class FileEntry {
	private String name;
	private long crc;
	private String id;
	private String type;
	private String md5;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getCrc() {
		return crc;
	}

	public void setCrc(long crc) {
		this.crc = crc;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getMd5() {
		return md5;
	}
}
