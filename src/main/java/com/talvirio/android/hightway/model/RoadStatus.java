/*
 * Holds the state of one highway segment between a start node and an end node, each described by a
 * code, an ID and a name. It also carries an event flag, road status, driving direction, sequence
 * number and speed. All numeric fields are boxed Integers, so any of them may be null if never
 * set. Getters exist for only some fields; the rest are read back only through toString.
 */
package com.talvirio.android.hightway.model;

/**
 * 高速路路段详情
 */
public class RoadStatus {

	/**
	* 终点结点编码
	*/
	private String endNodeCode;
	/**
	* 终点结点ID
	*/
	private String endNodeId;
	/**
	* 终点结点名称
	*/
	private String endNodeName;
	/**
	* 是否有道路事件
	*/
	private Integer hasEvent;
	/**
	* 道路状态
	*/
	private Integer roStatus;
	/**
	* 道路行驶方向
	*/
	private Integer roadDirection;
	/**
	* 路段序号
	*/
	private Integer seqNo;
	/**
	* 行驶速度
	*/
	private Integer speed;
	/**
	* 起点结点编码
	*/
	private String startNodeCode;
	/**
	* 起点结点ID
	*/
	private String startNodeId;
	/**
	* 起点结点名称
	*/
	private String startNodeName;
	public void setEndNodeCode(String endNodeCode) {
		this.endNodeCode = endNodeCode;
	}

	public String getEndNodeId() {
		return endNodeId;
	}
	public void setEndNodeId(String endNodeId) {
		this.endNodeId = endNodeId;
	}
	public String getEndNodeName() {
		return endNodeName;
	}
	public void setEndNodeName(String endNodeName) {
		this.endNodeName = endNodeName;
	}
	public void setHasEvent(Integer hasEvent) {
		this.hasEvent = hasEvent;
	}

	public Integer getRoStatus() {
		return roStatus;
	}
	public void setRoStatus(Integer roStatus) {
		this.roStatus = roStatus;
	}
	public Integer getRoadDirection() {
		return roadDirection;
	}
	public void setRoadDirection(Integer roadDirection) {
		this.roadDirection = roadDirection;
	}
	public void setSeqNo(Integer seqNo) {
		this.seqNo = seqNo;
	}
	public void setSpeed(Integer speed) {
		this.speed = speed;
	}
	public void setStartNodeCode(String startNodeCode) {
		this.startNodeCode = startNodeCode;
	}
	public String getStartNodeId() {
		return startNodeId;
	}
	public void setStartNodeId(String startNodeId) {
		this.startNodeId = startNodeId;
	}
	public void setStartNodeName(String startNodeName) {
		this.startNodeName = startNodeName;
	}
	/**
	 * Prints all eleven fields, including the setter-only ones, under the prefix ModelRoadStatus.
	 * The list printed by modelHightwayforJson.toString reaches this method for each segment.
	 */
	@Override
	public String toString() {
		return "ModelRoadStatus [endNodeCode=" + endNodeCode + ", endNodeId="
				+ endNodeId + ", endNodeName=" + endNodeName + ", hasEvent="
				+ hasEvent + ", roStatus=" + roStatus + ", roadDirection="
				+ roadDirection + ", seqNo=" + seqNo + ", speed=" + speed
				+ ", startNodeCode=" + startNodeCode + ", startNodeId="
				+ startNodeId + ", startNodeName=" + startNodeName + "]";
	}
	

	

}
