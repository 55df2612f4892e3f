/*
 * Holds one notice record as eleven private fields behind plain getters and setters, with no
 * parsing or validation of its own. Unlike most model classes here, it does not implement
 * Serializable.
 */
package com.talvirio.trafficpolice.model;

public class MessageNotice {

	/**
	 * The explicit null initialisers match Java's defaults, so a new instance returns null from
	 * every String getter.
	 */
	private String noticeContent = null;

	private String noticeMobile = null;

	private String noticeNum = null;

	/**
	 * noticeSave is the only numeric field and reads 0 until setNoticeSave is called.
	 */
	private int noticeSave = 0;

	/**
	 * noticeTime is kept as a String, so any date format or ordering is up to the code that fills
	 * and reads it.
	 */
	private String noticeTime = null;

	private String noticeTopic = null;

	private String noticeType = null;

	private String noticeTypeName = null;

	/**
	 * pushStatus, smsSend and smsStatus are Strings too. No values are checked here, and the
	 * setters store whatever reference they are given.
	 */
	private String pushStatus = null;

	private String smsSend = null;

	private String smsStatus = null;

	public String getNoticeContent() {
		return noticeContent;
	}

	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}

	public String getNoticeMobile() {
		return noticeMobile;
	}

	public void setNoticeMobile(String noticeMobile) {
		this.noticeMobile = noticeMobile;
	}

	public String getNoticeNum() {
		return noticeNum;
	}

	public void setNoticeNum(String noticeNum) {
		this.noticeNum = noticeNum;
	}

	public int getNoticeSave() {
		return noticeSave;
	}

	public void setNoticeSave(int noticeSave) {
		this.noticeSave = noticeSave;
	}

	public String getNoticeTime() {
		return noticeTime;
	}

	public void setNoticeTime(String noticeTime) {
		this.noticeTime = noticeTime;
	}

	public String getNoticeTopic() {
		return noticeTopic;
	}

	public void setNoticeTopic(String noticeTopic) {
		this.noticeTopic = noticeTopic;
	}

	public String getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public String getNoticeTypeName() {
		return noticeTypeName;
	}

	public void setNoticeTypeName(String noticeTypeName) {
		this.noticeTypeName = noticeTypeName;
	}

	public String getPushStatus() {
		return pushStatus;
	}

	public void setPushStatus(String pushStatus) {
		this.pushStatus = pushStatus;
	}

	/**
	 * @return the smsSend
	 */
	public String getSmsSend() {
		return smsSend;
	}

	/**
	 * @param smsSend
	 *            the smsSend to set
	 */
	public void setSmsSend(String smsSend) {
		this.smsSend = smsSend;
	}

	/**
	 * @return the smsStatus
	 */
	public String getSmsStatus() {
		return smsStatus;
	}

	/**
	 * @param smsStatus
	 *            the smsStatus to set
	 */
	public void setSmsStatus(String smsStatus) {
		this.smsStatus = smsStatus;
	}

}
