/*
 * Holds one highway road event as a plain data holder: a level, title, content, status, location,
 * duration and a sort order among several events. Only content, status and location have getters;
 * the other fields are written through setters alone, and no value is checked.
 */
package com.talvirio.android.hightway.model;

/**
 * 高速公路道路事件
 */
public class RoadEvent {

	/**
	* 事件级别
	*/
	private Integer level;
	/**
	* 标题
	*/
	private String title;
	/**
	* 事件内容描述
	*/
	private String content;
	/**
	* 事件状态
	*/
	private Integer status;
	/**
	* 事发位置
	*/
	private String location;
	private Integer duration;
	/**
	* 多条事件的排序
	*/
	private Integer sortOrder;
	public void setLevel(Integer level) {
		this.level = level;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setDuration(Integer duration) {
		this.duration = duration;
	}
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
	
	
}
