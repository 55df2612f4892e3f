package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class SendMsgResponseCallback extends ResponseCallback {
	final JSZActivityJDCBusinessSendMsg	owner;

	SendMsgResponseCallback(JSZActivityJDCBusinessSendMsg sendMsg) {
		this.owner = sendMsg;
	}

	@Override
	public void onSuccess(Object extra, String response) {
		Message msg = owner.handler.obtainMessage();
		try {
			JSONObject json = new JSONObject(response);
			int returnCode = Integer.parseInt(json.getString("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {
				msg.obj = json.getString("applyno");
				msg.what = 17;
			} else {
				// JSONObject.isNull is true for a missing key as well as a JSON null, so both
				// become the network-exception text.
				msg.obj = json.isNull("returnMsg") ? owner.getResources().getString(R.string.network_exception) : json
						.getString("returnMsg");
				msg.what = 18;
			}
		} catch (Exception e) {
			// obj stays null here, so the handler shows its default failure text.
			msg.what = 18;
		} finally {
			// finally makes each reply send exactly one message.
			owner.handler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Object extra, Exception ex) {
		Message msg = owner.handler.obtainMessage();
		msg.what = 18;
		owner.handler.sendMessage(msg);
	}
}
