/*
 * Turns the apply response into one message for the owner's handler. A matching returnCode sends
 * what 17 with "applyno" in obj. Any other code sends 18 with returnMsg, or a stock failure string
 * when returnMsg is null.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class ApplyCallback extends ResponseCallback {
	final CertifyJSZActivityJDCBusinessSendMsg owner;
	
	ApplyCallback(CertifyJSZActivityJDCBusinessSendMsg owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object sender, String str) {
		Message msg = owner.handler.obtainMessage();
		try {
			JSONObject jo = new JSONObject(str);
			if (EReturnCode._1.getReturnCode() == Integer.parseInt(jo.getString("returnCode"))) {
				msg.obj = jo.getString("applyno");
				msg.what = 17;
			} else {
				msg.obj = (jo.isNull("returnMsg") ? owner.getResources().getString(R.string.CommuniationFailString)
						: jo.getString("returnMsg"));
				msg.what = 18;
			}
		} catch (Exception e) {
			// Bad JSON, a missing key or a non-numeric returnCode such as "abc" ends here with obj
			// still null, so ResultHandler shows its default text.
			msg.what = 18;
		} finally {
			owner.handler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Object sender, Exception exception) {
		// Transport errors also become 18 with a null obj.
		Message msg = owner.handler.obtainMessage();
		msg.what = 18;
		owner.handler.sendMessage(msg);
	}
}
