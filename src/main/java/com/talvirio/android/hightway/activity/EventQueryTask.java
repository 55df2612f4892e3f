/*
 * Queries road events through the speed-way web service, forwarding six params in order, and posts
 * the result to the activity's handler.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import java.util.List;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class EventQueryTask extends AsyncTask<Object, Object, Object> {
	final ActivityRoadInfoDetail activity;
	EventQueryTask(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		Object result = WebServiceClient
				.callWebService("http://impl.services.biz.highway.example/",
						ServerSetting.address("http://service10.highway.example") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl", "getEventByRoadCode",
						params[0], params[1], params[2], params[3], params[4], params[5]);
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		Message msg = activity.roadInfoHelper.obtainMessage();
		if (result != null) {
			SoapObject soapResult = (SoapObject) result;
			// Success depends only on the reply having a resultList property, with no status
			// check. When it is there, the whole reply goes to parseEventInfos and the list is
			// sent as 1. A missing resultList or a null reply sends 2 with no object.
			if (soapResult.hasProperty("resultList")) {
				List routes = SoapResponseParser.parseEventInfos(soapResult);
				msg.obj = routes;
				msg.what = 1;
				activity.roadInfoHelper.sendMessage(msg);
			} else {
				msg.what = 2;
				activity.roadInfoHelper.sendMessage(msg);
			}
		} else {
			msg.what = 2;
			activity.roadInfoHelper.sendMessage(msg);
		}
	}
}
