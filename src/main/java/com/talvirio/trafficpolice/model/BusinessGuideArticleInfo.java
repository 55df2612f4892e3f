/*
 * A serializable bean of eight fields with plain getters and setters; numeric fields read 0 and
 * String fields null until set.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any field
 * change makes earlier serialized copies unreadable.
 */
public class BusinessGuideArticleInfo implements Serializable {

	private String content;
	private int flag;
	private String iconUrl;
	private long id;
	private int meunLevel;
	/**
	 * An int while id is a long: an id of 3000000000 fits id but exceeds Integer.MAX_VALUE
	 * (2147483647), so it cannot be held here.
	 */
	private int parentId;
	private String title;
	private int type;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getMeunLevel() {
		return meunLevel;
	}

	public void setMeunLevel(int meunLevel) {
		this.meunLevel = meunLevel;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
