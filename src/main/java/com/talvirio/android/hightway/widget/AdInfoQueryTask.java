/*
 * Queries the queryAdInfos SOAP operation off the main thread and appends each parsed ad entry to
 * the owner's bannerInfos. It then reports to the owner's resultHandler: what 19 with the whole
 * list when the list holds any entry, otherwise what 32. A null result sends nothing.
 */
package com.talvirio.android.hightway.widget;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class AdInfoQueryTask extends AsyncTask<Object, Object, Object> {

	final Viewchengjigaosu owner;

	AdInfoQueryTask(Viewchengjigaosu viewchengjigaosu) {
		owner = viewchengjigaosu;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Four arguments are forwarded, so execute must be given at least four params or params[3]
		// throws.
		return WebServiceClient
				.callWebService(
						"http://impl.services.biz.provider.example/",
						ServerSetting.address("http://service10.roadservice.example") + "/tsp-api-jax-ws/NoticeServiceImplPort?wsdll",
						"queryAdInfos", params[0], params[1], params[2],
						params[3]);

	}

	@Override
	protected void onPostExecute(Object result) {
		if (result != null) {

			try {
				final SoapObject object = (SoapObject) result;
				if (object.hasProperty("adList")) {
					SoapObject infor = (SoapObject) object
							.getProperty("adList");
					int count = infor.getPropertyCount();
					for (int i = 0; i < count; i++) {
						SoapObject programList = (SoapObject) infor
								.getProperty(i);
						// Entries are appended, not replaced, so entries from earlier runs stay in
						// bannerInfos and count toward the size test below.
						owner.bannerInfos
								.add(SoapResponseParser
										.parseNoticeInfo(programList));
					}
				}

				if (owner.bannerInfos.size() > 0) {
					int bannerCount = owner.bannerInfos.size();
					Message msgInfo = owner.resultHandler.obtainMessage();
					msgInfo.what = 19;
					msgInfo.obj = owner.bannerInfos;
					owner.resultHandler.sendMessage(msgInfo);
				} else {

					Message msgNullResult = owner.resultHandler.obtainMessage();
					msgNullResult.what = 32;
					owner.resultHandler.sendMessage(msgNullResult);

				}
			} catch (Exception e) {
				// A malformed response, such as a result that is not a SoapObject, is only logged
				// and no message is sent.
				e.printStackTrace();
			}
		}
	}
}
