/*
 * Serializable holder for the five string fields that AdministrationConsulDetail.parseInfo copies
 * from an entry's "infor" object; it has no logic beyond getters and setters.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class AdministrationConsulDetailInfor implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as the raw string from JSON, not parsed to a number, so callers must convert it and
	 * handle an empty string.
	 */
	private String copyNum;
	private String id;
	private String matOrDocId;
	private String modeId;
	private String original;
	
	public String getCopyNum() {
		return copyNum;
	}
	public void setCopyNum(String copyNum) {
		this.copyNum = copyNum;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMatOrDocId() {
		return matOrDocId;
	}
	public void setMatOrDocId(String matOrDocId) {
		this.matOrDocId = matOrDocId;
	}
	public String getModeId() {
		return modeId;
	}
	public void setModeId(String modeId) {
		this.modeId = modeId;
	}
	public String getOriginal() {
		return original;
	}
	public void setOriginal(String original) {
		this.original = original;
	}
	
	
}
