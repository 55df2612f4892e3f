/*
 * A serializable bean of one road's summary text, endpoint cities, codes, picture, id, a favorite
 * flag and a TrafficInfo, with plain getters and setters.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class RoadSummary implements Serializable {

	private String endCity;
	private String introduction;
	private String roadCode;
	private String roadName;
	private String roadNumber;
	private String roadPic;
	private int roinRoadid;
	private String startCity;
	/**
	 * Defaults to false; its accessor is isFavorite, the JavaBeans form for a boolean.
	 */
	private boolean favorite;
	/**
	 * Only a reference is kept, so later changes to the given object show through getTrafficInfo;
	 * serializing a RoadSummary with a non-null trafficInfo needs that object to be Serializable
	 * too, or writeObject throws NotSerializableException.
	 */
	private TrafficInfo trafficInfo;

	public String getEndCity() {
		return endCity;
	}

	public void setEndCity(String endCity) {
		this.endCity = endCity;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getRoadNumber() {
		return roadNumber;
	}

	public void setRoadNumber(String roadNumber) {
		this.roadNumber = roadNumber;
	}

	public String getRoadPic() {
		return roadPic;
	}

	public void setRoadPic(String roadPic) {
		this.roadPic = roadPic;
	}

	public int getRoinRoadid() {
		return roinRoadid;
	}

	public void setRoinRoadid(int roinRoadid) {
		this.roinRoadid = roinRoadid;
	}

	public String getStartCity() {
		return startCity;
	}

	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public TrafficInfo getTrafficInfo() {
		return trafficInfo;
	}

	public void setTrafficInfo(TrafficInfo trafficInfo) {
		this.trafficInfo = trafficInfo;
	}
}
