package com.baidu.location;

/** A plain stand-in of the location SDK's fix for this build: a latitude, a longitude and an address. */
public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final String addrStr;

	public BDLocation(double latitude, double longitude, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** The address, or null when the setting gives none. */
	public String getAddrStr() {
		return addrStr;
	}

	@Override
	public String toString() {
		return latitude + "," + longitude + (addrStr == null ? "" : "," + addrStr);
	}
}
