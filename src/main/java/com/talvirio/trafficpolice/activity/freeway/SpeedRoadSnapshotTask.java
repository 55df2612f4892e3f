/*
 * Fetches camera snapshots for one camera id through a SOAP web service and hands the result to
 * the activity's uiHandler. doInBackground sends params[0], params[1] and the id, so execute needs
 * at least two arguments. onPostExecute dismisses the search progress dialog if it is showing. It
 * then sends code 20 with the parsed camera images, or code 19 with an empty string when the
 * result, the returnInfo property or the data property is missing, or the result code is not "0".
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.utils.SoapParser;
import com.talvirio.trafficpolice.utils.UtilWebservice;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class SpeedRoadSnapshotTask extends AsyncTask<Object, Object, Object> {
	final ShowRoadInfoPicActivity activity;

	private final String cctvId;

	protected void onPostExecute(Object result) {
		if (activity.searchProgressDialog != null
				&& activity.searchProgressDialog.isShowing())
			activity.searchProgressDialog.dismiss();
		Message message = activity.uiHandler.obtainMessage();
		Log.i("", (new StringBuilder()).append(result).toString());
		if (result != null)
			try {
				SoapObject soapObj = (SoapObject) result;
				if (soapObj.hasProperty("returnInfo")) {
					SoapObject returnInfo = (SoapObject) soapObj
							.getProperty("returnInfo");
					// The images list is rebuilt only when the result code read through
					// SoapParser.parseResult is "0". It is replaced with a new list, not appended
					// to.
					if ("0".equals(SoapParser.parseResult(returnInfo).getPic())) {
						activity.cameraImages = new ArrayList();
						if (soapObj.hasProperty("data")) {
							SoapObject data = (SoapObject) soapObj
									.getProperty("data");
							int count = data.getPropertyCount();
							// Each child of data is one image, parsed and added in order.
							for (int i = 0; i < count; i++) {
								SoapObject childData = (SoapObject) data
										.getProperty(i);
								activity.cameraImages.add(SoapParser
										.parseCameraImage(childData));
							}

							message.what = 20;
							message.obj = activity.cameraImages;
						} else {
							message.what = 19;
							message.obj = "";
						}
					} else {
						message.what = 19;
						message.obj = "";
					}
				} else {
					message.what = 19;
					message.obj = "";
				}
			} catch (Exception e) {
				// If parsing throws, what keeps the 0 that obtainMessage gave it, and the message
				// is still sent below.
				e.printStackTrace();
			}
		else {
			message.what = 19;
			message.obj = "";
		}
		// sendToTarget delivers to uiHandler, because obtainMessage set that handler as the
		// target.
		message.sendToTarget();
	}

	protected Object doInBackground(Object params[]) {
		Object result = UtilWebservice.getResponse(
				"http://impl.services.biz.provider.example/",
				ServerSetting.address("http://service10.roadservice.example") + "/tsp-api-jax-ws/RoadServiceImplPort?wsdl",
				"findSpeedRoadSnapshotByCctvId", params[0], params[1], cctvId);
		return result;
	}

	SpeedRoadSnapshotTask(
			ShowRoadInfoPicActivity hostActivity,
			String cctvId) {
		super();
		activity = hostActivity;
		this.cctvId = cctvId;
	}
}
