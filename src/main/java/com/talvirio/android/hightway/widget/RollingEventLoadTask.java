/*
 * Fetches a page of rolling events for ViewZuiXinLuKuang through the getRollingEventByPage SOAP
 * operation and reports to the view's listHandler. On a response whose returnInfo parses to end
 * name "0", it replaces roadInfoModel with the page info and sends what 16 with the event list. A
 * null result, missing returnInfo, or any other status sends what 17.
 */
package com.talvirio.android.hightway.widget;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.talvirio.android.hightway.model.ModelRoadEventInfo;
import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import java.util.List;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 实时事件查询
 *
 */
class RollingEventLoadTask extends AsyncTask<Object, Object, Object> {
	final ViewZuiXinLuKuang view;

	RollingEventLoadTask(ViewZuiXinLuKuang zuiXinLuKuang) {
		view = zuiXinLuKuang;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// execute must receive at least five params, all forwarded in order.
		return WebServiceClient.callWebService(
				"http://impl.services.biz.provider.example/",
				ServerSetting.address("http://service10.roadservice.example") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl",
				"getRollingEventByPage", params[0], params[1], params[2],
				params[3], params[4]);
	}

	@Override
	protected void onPostExecute(Object result) {
		Message message2 = view.listHandler.obtainMessage();
		Log.i("", "获取事件信息----********---" + result);
		if (result != null) {
			SoapObject object = (SoapObject) result;
			if (object.hasProperty("returnInfo")) {
				SoapObject soapObject = (SoapObject) object
						.getProperty("returnInfo");

				if ("0".equals(SoapResponseParser
						.parseResponseStatus(soapObject).getEndName())) {
					// Setting roadInfoModel before sending lets the handler compare its totalCount
					// with the list size when it processes what 16.
					view.roadInfoModel = SoapResponseParser.parsePageInfo(object);
					List<ModelRoadEventInfo> list = SoapResponseParser.parseRoadEvents(object);

					message2.what = 16;
					message2.obj = list;
					view.listHandler.sendMessage(message2);
				} else {
					message2.what = 17;
					view.listHandler.sendMessage(message2);
				}

			} else {

				message2.what = 17;
				view.listHandler.sendMessage(message2);
			}
		} else {
			message2.what = 17;
			view.listHandler.sendMessage(message2);
		}
	}
}
