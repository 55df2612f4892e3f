/*
 * Fetches snapshot images for one CCTV id from the road web service and hands them to the activity
 * through roadInfoHelper. The id is fixed at construction and sent after params[0] and params[1].
 * On a success status, the activity's cameraImages is replaced with a new list filled from the
 * reply's data children.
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

class CctvSnapshotTask extends AsyncTask<Object, Object, Object> {
	final ActivityRoadInfoDetail activity;
	private final String cctvId;
	CctvSnapshotTask(ActivityRoadInfoDetail activity, String cctvId) {
		this.activity = activity;
		this.cctvId = cctvId;
	}

	@Override
	protected Object doInBackground(Object... params) {
		Object result = WebServiceClient
		.callWebService("http://impl.services.biz.highway.example/",
				ServerSetting.address("http://service10.highway.example") + "/tsp-api-jax-ws/RoadServiceImplPort?wsdl", "findSpeedRoadSnapshotByCctvId",
				params[0], params[1], cctvId
		);
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		ModelRouteInfo returnInfo = null;
		Message msg;
		msg = activity.roadInfoHelper.obtainMessage();
		Log.i("", "快拍图片----********---" + result);
		if (result != null) {
			try {
				SoapObject soapResult = (SoapObject) result;
				if (soapResult.hasProperty("returnInfo")) {
					returnInfo = SoapResponseParser
							.parseResponseStatus((SoapObject) soapResult
									.getProperty("returnInfo"));
					// The status code is read from endName of the parsed returnInfo; "0" is the
					// only value treated as success, so "1" takes the failure branch.
					if ("0".equals(returnInfo.getEndName())) {
						// A new list is assigned rather than the old one cleared, so a list sent
						// to the handler by an earlier run is not changed here.
						this.activity.cameraImages = new ArrayList();				
						if (soapResult.hasProperty("data")) {
							SoapObject dataList = (SoapObject) soapResult.getProperty("data");
							int len = dataList.getPropertyCount();
							for (int i = 0; i < len; i++) {
								SoapObject data = (SoapObject) dataList.getProperty(i);
								activity.cameraImages.add(SoapResponseParser.parseCameraImage(data));
							}
						}
						// Success sends 16 with the image list, empty when the reply has no data. A
						// failed status, a missing returnInfo or a null result sends 15 with a
						// message string.
						msg.what = 16;
						msg.obj = this.activity.cameraImages;
					} else {
						msg.what = 15;
						msg.obj = "获取快拍列表失败";
					}
				} else {
					msg.what = 15;
					msg.obj = "获取快拍列表失败";
				}	
				

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			msg.what = 15;
			msg.obj = "获取快拍列表失败";
		}
		// sendToTarget delivers to roadInfoHelper, the handler the message was obtained from, so
		// each run sends exactly one message.
		msg.sendToTarget();
	}
}
