/*
 * Calls the road web service's gateway lookup with the first two params and posts the list built
 * by parseMerchants as message 12. Every failure path posts 13 with no object.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.model.ModelRouteInfo;
import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import java.util.List;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class GatewayInfoTask extends AsyncTask<Object, Object, Object>{
	final ActivityRoadInfoDetail activity;
	GatewayInfoTask (ActivityRoadInfoDetail activity){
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
				ServerSetting.address("http://service10.highway.example") + "/tsp-api-jax-ws/RoadServiceImplPort?wsdl", "findGatewayYanBianInfo",
				params[0], params[1]
		);
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		ModelRouteInfo returnInfo = null;
		Message msg = activity.roadInfoHelper.obtainMessage();
		if (result != null) {
			SoapObject soapResult = (SoapObject) result;
			// A reply without returnInfo yields null here, which the next check treats as a failed
			// status instead of dereferencing it.
			returnInfo = soapResult.hasProperty("returnInfo") ? 
					SoapResponseParser.parseResponseStatus((SoapObject) soapResult.getProperty("returnInfo")) 
						: null;
			// Both conditions must hold. For example, a reply whose endName is "1", a reply with
			// no returnInfo and a null result all send 13.
			if (returnInfo != null && "0".equals(returnInfo.getEndName())) {		
				// The whole reply object is passed to the parser, not a child property.
				List merchants = SoapResponseParser.parseMerchants(soapResult);
				msg.obj = merchants;
				msg.what = 12;
				activity.roadInfoHelper.sendMessage(msg);
			} else {
				msg.what = 13;
				activity.roadInfoHelper.sendMessage(msg);
			}
		} else {
			msg.what = 13;
			activity.roadInfoHelper.sendMessage(msg);
		}
	}

}
