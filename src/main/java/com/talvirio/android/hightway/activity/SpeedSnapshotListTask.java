/*
 * Fetches a road's camera list from the road web service, forwarding three params, and posts it to
 * the activity's handler. On a "0" status, it replaces the activity's cameraList with a new list
 * filled from the reply's data children and sends it as 14. A missing or other status, a null
 * reply or any exception while parsing sends 19 with a failure text. One message is obtained first
 * and sent once at the end.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.talvirio.android.hightway.model.ModelRouteInfo;
import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class SpeedSnapshotListTask extends AsyncTask<Object, Object, Object>{
	final ActivityRoadInfoDetail activity;
	SpeedSnapshotListTask (ActivityRoadInfoDetail activity){
		this.activity = activity;
	}
	@Override
	protected Object doInBackground(Object... params) {
		Object result = WebServiceClient
			.callWebService("http://impl.services.biz.highway.example/",
					ServerSetting.address("http://service10.highway.example") + "/tsp-api-jax-ws/RoadServiceImplPort?wsdl", "findSpeedRoadSnapshotByRoadCode",
					params[0], params[1], params[2]
			);
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		ModelRouteInfo returnInfo = null;
		Message msg;
		msg = activity.roadInfoHelper.obtainMessage();
		Log.i("", "高速视频快拍----********---" + result);
		if (result != null) {
			try {
				SoapObject soapResult = (SoapObject) result;
				
				if (soapResult.hasProperty("returnInfo")) {
					returnInfo = SoapResponseParser.parseResponseStatus((SoapObject) soapResult.getProperty("returnInfo"));
					// For example, endName "0" fills the list, while "1" goes straight to 19.
					if ("0".equals(returnInfo.getEndName())) {
						// The new list is assigned before data is checked, so a success reply
						// without data still leaves the activity holding an empty cameraList.
						this.activity.cameraList = new ArrayList();
						
						if (soapResult.hasProperty("data")) {
							SoapObject camerasInfo = (SoapObject) soapResult.getProperty("data");
							int len = camerasInfo.getPropertyCount();
							for (int i = 0; i < len; i++) {
								SoapObject cameraInfo = (SoapObject) camerasInfo.getProperty(i);
								activity.cameraList.add(SoapResponseParser.parseCameraInfo(cameraInfo));
							}
							// Code 14 and its list are set only after every entry has parsed. If
							// an entry throws midway, the catch sets 19 and the failure text
							// instead.
							msg.obj = activity.cameraList;
							msg.what = 14;
							Log.i("", "解析高速快拍数据----********---" + this.activity.cameraList.toString());
						}
					} else {
						msg.what = 19;
						msg.obj = "获取快拍列表失败";
					}
				} else {
					msg.what = 19;
					msg.obj = "获取快拍列表失败";
				}				
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 19;
				msg.obj = "获取快拍列表失败";
			}

		} else {
			msg.what = 19;
			msg.obj = "获取快拍列表失败";
		}
		msg.sendToTarget();
	}
}
