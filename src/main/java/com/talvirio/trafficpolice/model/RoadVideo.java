/*
 * A serializable bean of one video: name, introduction, URL, id, road id and name, direction flag,
 * and start and end node ids.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class RoadVideo implements Serializable {

	private String videoName;
	/**
	 * directionFlag and the node ids are ints, so they read 0 when never set.
	 */
	private int directionFlag;
	private int endNodeId;
	/**
	 * ID and URL keep upper-case names, and their accessors are getID and getURL; JavaBeans
	 * introspection leaves a name starting with two capitals as is, so the properties are named ID
	 * and URL.
	 */
	private int ID;
	private String introduction;
	private int roadId;
	private String roadName;
	private int startNodeId;
	private String URL;

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public int getDirectionFlag() {
		return directionFlag;
	}

	public void setDirectionFlag(int directionFlag) {
		this.directionFlag = directionFlag;
	}

	public int getEndNodeId() {
		return endNodeId;
	}

	public void setEndNodeId(int endNodeId) {
		this.endNodeId = endNodeId;
	}

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public int getRoadId() {
		return roadId;
	}

	public void setRoadId(int roadId) {
		this.roadId = roadId;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public int getStartNodeId() {
		return startNodeId;
	}

	public void setStartNodeId(int startNodeId) {
		this.startNodeId = startNodeId;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}
}
