/*
 * Calls the getEventByRoadCode SOAP operation on a background thread and reports the outcome to
 * the owner's messageHandler. onPostExecute runs on the UI thread. It sends what 3 with the parsed
 * event list when the response has a resultList, and what 2 when the result is null or lacks that
 * property.
 */
package com.talvirio.android.hightway.widget;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class EventQueryTask extends AsyncTask<Object, Object, Object> {
	final ViewGaoSuLuKuang owner;

	EventQueryTask(ViewGaoSuLuKuang c) {
		owner = c;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... urls) {
		String namespace = "http://impl.services.biz.vendor.example/";
		String url = ServerSetting.address("http://service.highway-app.example") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl";
		String methodName = "getEventByRoadCode";
		// The first three execute arguments are sent, followed by three empty strings. A call with
		// fewer than three arguments throws on urls[2].
		Object response = WebServiceClient.callWebService(namespace, url,
				methodName, urls[0], urls[1], urls[2], "", "", "");
		return response;
	}

	@Override
	protected void onPostExecute(Object result) {
		Message message = owner.messageHandler.obtainMessage();
		if (result != null) {
			SoapObject response = (SoapObject) result;
			if (response.hasProperty("resultList")) {
				message.obj = SoapResponseParser.parseEventInfos(response);
				message.what = 3;
				owner.messageHandler.sendMessage(message);
			} else {
				message.what = 2;
				owner.messageHandler.sendMessage(message);
			}
		} else {
			message.what = 2;
			owner.messageHandler.sendMessage(message);
		}
	}
}
