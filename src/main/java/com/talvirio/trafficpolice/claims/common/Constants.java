/*
 * Shared location settings: provider names compared against the enabled providers, and the default
 * update interval and distance.
 */
package com.talvirio.trafficpolice.claims.common;

public class Constants {
	public static final int UPDATE_LOCATION_FREQUENCE = 5 * 60 * 1000;  
	public static final String NETWORK = "network";//网络定位方式类型
	public static final String GPS = "gps";//gps定位方式类型
	/**
	 * 5*60*1000 = 300,000 ms.
	 */
	public static final long LOCATIONUPDATEMINTIME=5*60*1000;//定位时间间隔
	public static final float LOCATIONUPDATEMINDISTANCE=50f;//定位距离间隔
}
