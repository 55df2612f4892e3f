/*
 * Six areas, each with a Chinese label and a map centre given as longitude and then latitude in
 * degrees. The constructor takes them in that order, so for _YueXiu, 113.2668 is the longitude and
 * 23.1289 the latitude.
 */
package com.talvirio.trafficpolice.model.emodle;

/** The city areas of the traffic map, with the point the map centres on. */
public enum EAreaType {

	_YueXiu("越秀区", 113.2668, 23.1289),
	_LiWan("荔湾区", 113.2442, 23.1259),
	_HaiZhu("海珠区", 113.3172, 23.0838),
	_TianHe("天河区", 113.3612, 23.1247),
	_BaiYun("白云区", 113.2732, 23.1579),
	_NeiHuanLu("内环路", 113.2800, 23.1300);

	private final String description;
	private final double longitude;
	private final double latitude;

	private EAreaType(String description, double longitude, double latitude) {
		this.description = description;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public String getDescription() {
		return description;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}
}
