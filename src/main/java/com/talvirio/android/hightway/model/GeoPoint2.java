package com.talvirio.android.hightway.model;

/**
 * A tracked position in degrees. x is the longitude and y the latitude; both are 0.0 until a fix
 * is set.
 */
public class GeoPoint2 {

	private double longitude;
	private double latitude;

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	/** The longitude. */
	public double getX() {
		return longitude;
	}

	/** The latitude. */
	public double getY() {
		return latitude;
	}

	@Override
	public String toString() {
		return longitude + "|" + latitude;
	}
}
