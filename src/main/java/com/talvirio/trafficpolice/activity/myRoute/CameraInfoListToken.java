/*
 * Subclasses Gson's TypeToken so the generic type ArrayList<CameraInfo> survives to runtime;
 * RouteInfoHandler creates one to parse the camera JSON.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.CameraInfo;

import java.util.ArrayList;

// 解析卡点列表 json 所用的类型
class CameraInfoListToken extends TypeToken<ArrayList<CameraInfo>> {

	final RouteInfoHandler handler;

	CameraInfoListToken(RouteInfoHandler handler) {
		this.handler = handler;
	}
}
