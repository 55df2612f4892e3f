/*
 * Loads a page of rolling road events from the getRollingEventByPage SOAP operation in the
 * background and posts the outcome to the owner's resultHandler. If returnInfo parses to end name
 * "0", it stores the page info in extraSettings and sends what 20 with the event list. A null
 * result, missing returnInfo, or any other status sends what 21 with no payload.
 */
package com.talvirio.android.hightway.widget;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.model.ModelRoadEventInfo;
import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import java.util.List;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class RoadEventLoadTask extends AsyncTask<Object, Object, Object> {
	final Viewchengjigaosu owner;

	RoadEventLoadTask(Viewchengjigaosu viewchengjigaosu) {
		
		owner = viewchengjigaosu;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Three arguments are forwarded, so execute needs at least three params.
		return WebServiceClient
				.callWebService(
						"http://impl.services.biz.provider.example/",
						ServerSetting.address("http://service10.roadservice.example") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl",
						"getRollingEventByPage", params[0], params[1],
						params[2]);
	}

	@Override
	protected void onPostExecute(Object result) {
		 // One message is obtained up front and sent on exactly one branch.
		 Message message = owner.resultHandler.obtainMessage();
		if (result != null) {
			SoapObject object = (SoapObject) result;
			if (object.hasProperty("returnInfo")) {
				SoapObject soapObject = (SoapObject) object
						.getProperty("returnInfo");
				if ("0".equals(SoapResponseParser
						.parseResponseStatus(soapObject).getEndName())) {

					owner.extraSettings = SoapResponseParser.parsePageInfo(object);
					List<ModelRoadEventInfo> list = SoapResponseParser.parseRoadEvents(object);

					message.what = 20;
					message.obj = list;
					owner.resultHandler.sendMessage(message);
				} else {
					message.what = 21;
					owner.resultHandler.sendMessage(message);
				}

			} else {
				message.what = 21;
				owner.resultHandler.sendMessage(message);
			}
		} else {

			message.what = 21;
			owner.resultHandler.sendMessage(message);
		}
	}
}
