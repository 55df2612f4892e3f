/*
 * Converts an apply response into a message on JdcChangeActivityJDCBusinessSendMsg's
 * messageHandler: 17 with the applyno on success, 18 with returnMsg on failure. The message is
 * obtained before parsing and sent in finally, so a failure while reading the reply still delivers
 * 18.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.os.Message;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

/**
 * 申请回调处理
 * 
 */
class JdcApplyCallback extends ResponseCallback {
		final JdcChangeActivityJDCBusinessSendMsg activity;
		
		JdcApplyCallback(JdcChangeActivityJDCBusinessSendMsg activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(Object data, String response) {
			Message msg = activity.messageHandler.obtainMessage();
			try {
				JSONObject json = new JSONObject(response);
				// Unlike the map-based callbacks, this one reads returnCode directly with
				// getString, which throws when the key is absent.
				if (EReturnCode._1.getReturnCode() == Integer.parseInt(json
						.getString("returnCode"))) {
					if (json.has("applyno")) {
						msg.obj = json.getString("applyno");
					}
					msg.what = 17;
				} else {
					if (json.has("returnMsg")) {
						msg.obj = json.getString("returnMsg");
					}
					msg.what = 18;
				}
			} catch (Exception e) {
				msg.what = 18;
			} finally {
				activity.messageHandler.sendMessage(msg);
			}
		}

		@Override
		public void onError(Object tag, Exception e) {
			Message msg = activity.messageHandler.obtainMessage();
			msg.what = 18;
			activity.messageHandler.sendMessage(msg);
		}
	}
