/*
 * Submits a user road-info entry through the road web service, forwarding six params in order. It
 * then tells the activity's handler whether the call succeeded.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.util.WebServiceClient;
import com.talvirio.trafficpolice.setting.ServerSetting;

class AddRoadInfoTask extends AsyncTask<Object, Object, Object>{
	final ActivityRoadInfoDetail activity;
	AddRoadInfoTask (ActivityRoadInfoDetail activity){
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
			ServerSetting.address("http://service10.highway.example") + "/tsp-api-jax-ws/RoadServiceImplPort?wsdl", "addUserRoadInfo",
			params[0], params[1], params[2],
			params[3], params[4], params[5]
		);
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		// One message is obtained up front and sent on every branch, so each run posts exactly one
		// message.
		Message msg = activity.roadInfoHelper.obtainMessage();
		if (result != null) {
			// Only a reply whose string form is exactly "0" counts as success and sends 6. Any
			// other reply, such as "1", and a null result both send 7.
			if (result.toString().equals("0")) {
				msg.what = 6;
				activity.roadInfoHelper.sendMessage(msg);
			} else {
				msg.what = 7;
				activity.roadInfoHelper.sendMessage(msg);
			}
		} else {
			msg.what = 7;
			activity.roadInfoHelper.sendMessage(msg);
		}	
	}

}
