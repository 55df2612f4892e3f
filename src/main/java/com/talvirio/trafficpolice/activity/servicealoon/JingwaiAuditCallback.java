/*
 * Handles the reply to the first-step check submitted from JingwaiUserInfoAuditActivity. On a
 * success returnCode it reads nine fields from the body, copies the form values held on the
 * activity into its reserveInfo and opens JingwaiUserInfoAudit2Activity with reserveInfo and those
 * fields as extras. Otherwise it stores an error text in the activity's message field and posts
 * code 1, which JingwaiAuditHandler shows in a dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

//对用户信息的提交除理
class JingwaiAuditCallback extends ResponseCallback {
	final JingwaiUserInfoAuditActivity activity;

	JingwaiAuditCallback(JingwaiUserInfoAuditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object callbackContext, String response) {
		activity.progressDialog.dismiss();
		Log.e("JWUserInfo", "response = " + response);
		try {
			JSONObject js = new JSONObject(response);
			if (js.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				// Each of the nine keys is read with getString, so if any is missing the reply
				// falls to the catch branch and the user sees the server-data error instead of the
				// next screen.
				JSONObject jo = new JSONObject(js.getString("body"));
				String CSIGNUNIT = jo.getString("CSIGNUNIT");
				String VISATYPE = jo.getString("VISATYPE");
				String POLICESTATION = jo.getString("POLICESTATION");
				String CPOLICESTATION = jo.getString("CPOLICESTATION");
				String VISANO = jo.getString("VISANO");
				String SIGNUNIT = jo.getString("SIGNUNIT");
				String CVISATYPE = jo.getString("CVISATYPE");// 签证种类
				String ADDRESS = jo.getString("ADDRESS");
				String SIGNVALI = jo.getString("SIGNVALI");
				// reserveInfo is filled only here, after the server accepts, and goes to the next
				// screen under the "info" extra; the other extra names match the body keys.
				activity.reserveInfo.setENSURNAME(activity.enSurname);
				activity.reserveInfo.setENGIVENAME(activity.enGivenName);
				activity.reserveInfo.setXB(activity.sexText);
				activity.reserveInfo.setBIRTHDAY(activity.birthday);
				activity.reserveInfo.setCAREA(activity.countryName);
				activity.reserveInfo.setCAREACODE(activity.countryCode);
				activity.reserveInfo.setPASSNO(activity.passNo);
				Intent intent = new Intent(activity.getApplicationContext(), JingwaiUserInfoAudit2Activity.class);
				intent.putExtra("info", activity.reserveInfo);
				intent.putExtra("CSIGNUNIT", CSIGNUNIT);
				intent.putExtra("VISATYPE", VISATYPE);
				intent.putExtra("POLICESTATION", POLICESTATION);
				intent.putExtra("CPOLICESTATION", CPOLICESTATION);
				intent.putExtra("VISANO", VISANO);
				intent.putExtra("SIGNUNIT", SIGNUNIT);
				intent.putExtra("CVISATYPE", CVISATYPE);
				intent.putExtra("SIGNVALI", SIGNVALI);
				intent.putExtra("ADDRESS", ADDRESS);
				activity.startActivity(intent);
			} else {
				activity.message = js.getString("returnMsg");
				activity.handler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.message = "服务器返回数据异常";
			activity.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onError(Object callbackContext, Exception e) {
		activity.progressDialog.dismiss();
		Log.e("Exception", "Exception：" + e.getMessage());
	}
}
