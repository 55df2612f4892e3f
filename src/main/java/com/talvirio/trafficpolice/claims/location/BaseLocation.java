/*
 * Base for location helpers. location(type) routes to baiduLocation or gaodeLocation by constant;
 * in this base those methods and getLocation do nothing or return null, leaving subclasses such as
 * GaodeLocation to override them. openGPSSettings sends the user to the system location settings
 * when GPS is off.
 */
package com.talvirio.trafficpolice.claims.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;

import java.util.Map;

public abstract class BaseLocation {
	/**
	 * 百度地图
	 */
	public static final int LOCATIONTYPE_BAIDU = 1;
	/**
	 * 高德地图
	 */
	public static final int LOCATIONTYPE_GAODE = 2;
	
	/**
	 * 定位类型
	 */
	private int locationType;
	/**
	 * 上下文
	 */
	private Context mContext;
	/**
	 * Public and written by subclasses; GaodeLocation stores each update here.
	 */
	public Location location = null;//用于获取高德地图定位结果

	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public BaseLocation(Context context) {
	}

	/**
	 * GPS未开启时提示用户，并跳转到定位设置页面
	 * 
	 * @param context
	 */
	public void openGPSSettings(Context context) {
		LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		// Returns at once when GPS is on. Otherwise it shows a toast and opens the settings
		// screen, which needs an Activity context because the intent has no
		// FLAG_ACTIVITY_NEW_TASK.
		if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return;
		}

		Toast.makeText(context, "请开启GPS！", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		context.startActivity(intent);
	}
	
	/**
	 * 按定位类型进行定位
	 * @param type LOCATIONTYPE_BAIDU 或 LOCATIONTYPE_GAODE
	 */
	public void location(int type) {
		// Any other type value does nothing, and the map returned by gaodeLocation is discarded
		// here.
		if(type == LOCATIONTYPE_BAIDU) {
			baiduLocation();
		} else if(type == LOCATIONTYPE_GAODE) {
			gaodeLocation();
		}
	}
	
	/**
	 * 高德地图定位
	 */
	 public Map<String, Location> gaodeLocation(){
		return null;
	}
	 
	/**
	 * 百度地图定位
	 */
	public void baiduLocation() {
	}
	
	public BDLocation getLocation(){
		Log.d("BaseLocation", "------");
		return null;
	}
}
