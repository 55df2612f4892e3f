/*
 * Fetches status nodes for one road through the getRoadSeedStatusNew SOAP call and attaches them
 * to the matching road in the owner's list. The first two execute arguments are sent to the
 * service. The constructor's road code is used only for matching. On a response with a resultList,
 * every road whose code equals it gets the parsed list, and what 8 is sent. A null result or a
 * response without resultList sends nothing.
 */
package com.talvirio.android.hightway.widget;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.talvirio.android.hightway.model.modelHightwayforJson;
import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import java.util.List;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class RoadStatusTask extends AsyncTask<Object, Object, Object> {
	final ViewGaoSuLuKuang owner;

	private final String roadCode;

	RoadStatusTask(ViewGaoSuLuKuang c, String roadCode) {
		owner = c;
		this.roadCode = roadCode;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		String namespace = "http://impl.services.biz.vendor.example/";
		String url = ServerSetting.address("http://service.highway-app.example") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl";
		String methodName = "getRoadSeedStatusNew";
		Object response = WebServiceClient.callWebService(namespace, url,
				methodName, params[0], params[1]);
		return response;
	}

	@Override
	protected void onPostExecute(Object result) {
		Message message = owner.messageHandler.obtainMessage();
		if (result != null) {
			SoapObject response = (SoapObject) result;
			if (response.hasProperty("resultList")) {
				List list = SoapResponseParser
						.parseRoadNodes(response);
				for (modelHightwayforJson road : owner.roadList) {
					// 遍历匹配高速
					if (road.getRoadCode() == Integer.parseInt(roadCode)) {
						// 匹配成功，赋值给拥堵数据
						road.setModelRoadStatus(list);
						Log.i(ViewGaoSuLuKuang.TAG, "hightwayforJson"
								+ list.toString());
					}
				}
				message.what = 8;
				owner.messageHandler.sendMessage(message);
			}
		}
	}
}
