/*
 * A serializable bean of one node: id, code, name, stake number, road id and direction flag, with
 * plain getters and setters.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class RoadNode implements Serializable {

	private int directionFlag;
	private int nodeId;
	private String nodeName;
	private String stakeNo;
	/**
	 * An int here, while RoadInfoDetail keeps node codes as Strings, so a code with leading zeros
	 * such as "007" cannot round-trip through this field.
	 */
	private int nodeCode;
	private int roadId;

	public int getDirectionFlag() {
		return directionFlag;
	}

	public void setDirectionFlag(int directionFlag) {
		this.directionFlag = directionFlag;
	}

	public int getNodeId() {
		return nodeId;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getStakeNo() {
		return stakeNo;
	}

	public void setStakeNo(String stakeNo) {
		this.stakeNo = stakeNo;
	}

	public int getNodeCode() {
		return nodeCode;
	}

	public void setNodeCode(int nodeCode) {
		this.nodeCode = nodeCode;
	}

	public int getRoadId() {
		return roadId;
	}

	public void setRoadId(int roadId) {
		this.roadId = roadId;
	}
}
