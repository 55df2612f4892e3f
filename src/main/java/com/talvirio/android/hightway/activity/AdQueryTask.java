/*
 * Fetches ad entries from the notice web service on a worker thread and reports them to the
 * activity's roadInfoHelper handler. doInBackground forwards the first five params, in order, as
 * the service arguments. onPostExecute runs on the UI thread: it parses each adList child, appends
 * it to the activity's shared pictureList and then sends one message.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class AdQueryTask extends AsyncTask<Object, Object, Object> {
	final ActivityRoadInfoDetail activity;
	AdQueryTask(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object params[]) {
		Object result = WebServiceClient
		.callWebService("http://impl.services.biz.highway.example/",
				ServerSetting.address("http://service10.highway.example") + "/tsp-api-jax-ws/NoticeServiceImplPort?wsdll",
				"queryAdInfos2", params[0], params[1], params[2], params[3],params[4]);
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {

		if (result != null) {
			try {
				SoapObject soapResult = (SoapObject) result;
				if (soapResult.hasProperty("adList")) {
					SoapObject noticesInfo = (SoapObject) soapResult.getProperty("adList");
					int len = noticesInfo.getPropertyCount();
					for (int i = 0; i < len; i++) {
						SoapObject noticeInfo = (SoapObject) noticesInfo.getProperty(i);
						// Entries are appended rather than replacing the list, so each run adds to
						// whatever pictureList already holds.
						activity.pictureList.add(SoapResponseParser.parseNoticeInfo(noticeInfo));
					}
				}
				// The size check counts the whole list, including entries from earlier runs. Code
				// 17 carries the list, and 18 carries nothing. A null result sends neither.
				if (activity.pictureList.size() > 0) {
					int size = activity.pictureList.size();
					Message msg = activity.roadInfoHelper.obtainMessage();
					msg.what = 17;
					msg.obj = activity.pictureList;
					activity.roadInfoHelper.sendMessage(msg);
				} else {
					Message msg1 = activity.roadInfoHelper.obtainMessage();
					msg1.what = 18;
					activity.roadInfoHelper.sendMessage(msg1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
