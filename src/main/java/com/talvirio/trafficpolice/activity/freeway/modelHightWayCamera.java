/*
 * Serializable data holder for one freeway camera. It holds the device ids as one string, an
 * integer direction flag, the road code, and the codes and ids of the start and end nodes that
 * bound its section. It has no logic; each field has a plain getter and setter.
 */
package com.talvirio.trafficpolice.activity.freeway;

import java.io.Serializable;

/**
 * A freeway camera on a road section: its device ids, direction flag, road and the nodes it stands between.
 */
public class modelHightWayCamera implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Despite the plural name this is one String. Any splitting into separate ids is left to the
	 * code that reads it.
	 */
	private String deviceIds;
	/**
	 * Defaults to 0 when never set, while the String fields default to null.
	 */
	private int diectionFlag;
	private String roadCode;
	private String startNodeCode;
	/**
	 * Nodes are stored both as codes and as ids. The two pairs are set independently and nothing
	 * here keeps them consistent.
	 */
	private String endNodeCode;
	private String startNodeId;
	private String endNodeId;

	public String getDeviceIds() {
		return deviceIds;
	}

	public void setDeviceIds(String deviceIds) {
		this.deviceIds = deviceIds;
	}

	public int getDiectionFlag() {
		return diectionFlag;
	}

	public void setDiectionFlag(int diectionFlag) {
		this.diectionFlag = diectionFlag;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public String getStartNodeCode() {
		return startNodeCode;
	}

	public void setStartNodeCode(String startNodeCode) {
		this.startNodeCode = startNodeCode;
	}

	public String getEndNodeCode() {
		return endNodeCode;
	}

	public void setEndNodeCode(String endNodeCode) {
		this.endNodeCode = endNodeCode;
	}

	public String getStartNodeId() {
		return startNodeId;
	}

	public void setStartNodeId(String startNodeId) {
		this.startNodeId = startNodeId;
	}

	public String getEndNodeId() {
		return endNodeId;
	}

	public void setEndNodeId(String endNodeId) {
		this.endNodeId = endNodeId;
	}

}
