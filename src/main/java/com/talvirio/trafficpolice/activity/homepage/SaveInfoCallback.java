/*
 * Turns the save-personal-info reply into a message for EditMyInfoMiniActivity's handler. When
 * returnCode is "1" it sends code 2 with a PersonalInfo rebuilt from the submitted values.
 * Otherwise it sends code 3 with the server's returnMsg and returnCode in the bundle. Parse
 * failures and network errors also send code 3, but with an empty bundle, so SaveInfoHandler shows
 * a plain toast.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class SaveInfoCallback extends ResponseCallback {

	final EditMyInfoMiniActivity activity;
	SaveInfoCallback(EditMyInfoMiniActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object tag, String resultMsg) {
		Message msg = this.activity.handler.obtainMessage();
		try {
			JSONObject obj = new JSONObject(resultMsg);
			String returnCode = obj.getString("returnCode");
			if ("1".equals(returnCode)) {
				// 保存成功
				msg.what = 2;
				// The result is built from the activity's fields, not from the reply, so those
				// fields must stay unchanged between submit and reply. Name, ID number, email and
				// address are blank to match the empty values that were sent.
				PersonalInfo p = new PersonalInfo();
				p.setAddress("");
				p.setUserName("");
				p.setIdno("");
				p.setPhoneNum(this.activity.phoneNum);
				p.setEmail("");
				p.setDrvlicense(this.activity.drvLicense);
				p.setDabh(this.activity.archiveNo);
				p.setSlbh(this.activity.acceptNo);
				p.setCrjSlbh(this.activity.exitEntryAcceptNo);
				p.setHzSlbh(this.activity.idnoAcceptNo);
				p.setHpzl(this.activity.plateType);
				p.setHphm(this.activity.plateNo);
				p.setFdjh(this.activity.engineNo);
				p.setClsbdh(this.activity.vehicleIdCode);
				msg.obj = p;
			} else {
				String error = obj.get(
						"returnMsg").toString();
				msg.what = 3;
				Bundle bundle = new Bundle();
				bundle.putString("error", error);
				bundle.putString("code", obj.getString("returnCode"));
				msg.setData(bundle);
			}

		} catch (Exception e) {
			msg.what = 3;
		}
		this.activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(Object tag, Exception e) {
		
		Log.e("EditMyInfoMiniActivity", 
				"savePersonalInfo() onError: " + e.getMessage());
		Message msg = this.activity.handler.obtainMessage();
		msg.what = 3;
		this.activity.handler.sendMessage(msg);

	}
}
