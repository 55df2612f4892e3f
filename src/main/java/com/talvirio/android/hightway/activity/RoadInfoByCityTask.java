/*
 * Fetches the highway list for a city and area from the speed-way SOAP service off the main
 * thread, then reports the outcome to the detail activity's roadInfoHelper handler. The call runs
 * in doInBackground with an AuthRequest plus the city and area names given at construction. Back
 * on the main thread, onPostExecute turns the response into one message. A returnCode of "0"
 * yields code 5 carrying the parsed road list, and every other outcome yields code 2 with no
 * payload.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.model.AuthRequest;
import com.talvirio.android.hightway.model.modelHightwayforJson;
import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import java.util.List;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class RoadInfoByCityTask extends AsyncTask<Object, Object, Object> {
	final ActivityRoadInfoDetail detail;
	private final String cityName;
	private final String areaName;

	RoadInfoByCityTask(ActivityRoadInfoDetail activityRoadInfoDetail, String cityName, String areaName) {
		detail =activityRoadInfoDetail;
		this.cityName = cityName;
		this.areaName = areaName;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		      
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Whatever callWebService returns is handed unchanged to onPostExecute. A null there is
		// treated as failure.
		Object result = WebServiceClient.callWebService("http://impl.services.biz.richinfo.cn/",
    			ServerSetting.address("http://service10.talvirio.com") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl", 
    			"findSpeedWayRoadInfoByCityName", 
    			AuthRequest.create(),
    			cityName,
    			areaName);
		return result;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// The message is obtained up front and sent in exactly one branch below. Exactly one
		// message goes out per run.
		Message msg = detail.roadInfoHelper.obtainMessage();
		if(result != null) {
			SoapObject soap = (SoapObject) result;
			// Success needs three things: a non-null result, a returnInfo property, and a
			// returnCode equal to "0". Any missing piece, or a code such as "1", leads to code 2.
			if(soap.hasProperty("returnInfo")) {
				SoapObject returnInfo = (SoapObject) soap.getProperty("returnInfo");
				if(returnInfo.hasProperty("returnCode") && "0".equals(returnInfo.getPropertyAsString("returnCode"))) {
					// RoadInfoHandler's branch for code 5 casts obj to List<modelHightwayforJson>,
					// which is the type parseRoadList returns here.
					List<modelHightwayforJson> roadInfoList = SoapResponseParser.parseRoadList(soap);
					msg.obj = roadInfoList;
					msg.what = 5;
					detail.roadInfoHelper.sendMessage(msg);
				} else {
					msg.what = 2;
					detail.roadInfoHelper.sendMessage(msg);
				}
			} else {
				msg.what = 2;
				detail.roadInfoHelper.sendMessage(msg);
			}
		} else {
			msg.what = 2;
			detail.roadInfoHelper.sendMessage(msg);
		}
	}
}
