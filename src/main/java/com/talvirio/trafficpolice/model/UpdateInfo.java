/*
 * A serializable holder for an update offer: file size, new version, date, update type, download
 * address and description. All are kept as strings exactly as set, each with one getter and setter
 * and no checks.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

	private String fileSize;
	/**
	 * Held as text, so comparing versions needs parsing first; comparing the strings puts "10"
	 * before "9".
	 */
	private String newVersion;
	private String updateDate;
	private String updateType;
	private String updateUrl;
	private String versionDesc;

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getUpdateType() {
		return updateType;
	}

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public String getVersionDesc() {
		return versionDesc;
	}

	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}
}
