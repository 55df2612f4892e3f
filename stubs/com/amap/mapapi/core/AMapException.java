package com.amap.mapapi.core;

/** A plain stand-in of the map SDK's failure for this build. */
public class AMapException extends Exception {

	private static final long serialVersionUID = 1L;

	public AMapException(String message) {
		super(message);
	}
}
