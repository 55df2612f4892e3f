/*
 * Fetches road-segment status from the speed-way SOAP service off the main thread and posts the
 * result to the detail activity's roadInfoHelper. The two execute arguments are forwarded
 * unchanged as the service call's parameters. A response containing "resultList" becomes a
 * List<RoadStatus> sent with code 3. Any other outcome sends code 2 with no payload.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.model.RoadStatus;
import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import java.util.List;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class RoadSeedStatusTask extends AsyncTask<Object, Object, Object> {
	final ActivityRoadInfoDetail detail;

	RoadSeedStatusTask(ActivityRoadInfoDetail activityRoadInfoDetail) {
		detail =activityRoadInfoDetail;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		      
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// execute must be given at least two arguments. params[0] and params[1] are read without a
		// length check, and fewer arguments throw in the background thread.
		Object result = WebServiceClient.callWebService("http://impl.services.biz.richinfo.cn/",
    			ServerSetting.address("http://service10.talvirio.com") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl", 
    			"getRoadSeedStatusNew", 
    			params[0], 
    			params[1]);
		return result;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		Message msg = detail.roadInfoHelper.obtainMessage();
		if(result != null) {
			SoapObject soap = (SoapObject) result;
			// Only the presence of resultList is checked here. No return code is inspected, unlike
			// the city lookup.
			if(soap.hasProperty("resultList")) {
				// RoadInfoHandler's code 3 branch iterates this list and reads each status's
				// direction and node ids.
				List<RoadStatus> roadStatusList = SoapResponseParser.parseRoadNodes(soap);
				msg.obj = roadStatusList;
				msg.what = 3;
				detail.roadInfoHelper.sendMessage(msg);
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
