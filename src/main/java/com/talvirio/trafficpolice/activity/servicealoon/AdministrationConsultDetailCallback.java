/*
 * Handles the reply that carries the handling rules for AdministrationConsultDetailActivity. When
 * the success code comes with a non-empty data string, the rules are parsed into ruleList and
 * handler message 3 is sent to render them. Every other outcome stores a message in errorMessage
 * and sends message 2: an empty data string uses the server's returnMsg, while a parse failure or
 * a network error uses a fixed failure text.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.model.AdministrationConsulDetailRule;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

class AdministrationConsultDetailCallback extends ResponseCallback {

	final AdministrationConsultDetailActivity activity;

	AdministrationConsultDetailCallback(AdministrationConsultDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String res) {
		activity.progressDialog.dismiss();
		try {
			JSONObject rlt = new JSONObject(res);
			if (rlt.optInt("returnCode") == EReturnCode._1.getReturnCode()) {// 成功
				// If body is absent, optJSONObject returns null and the call throws; the catch
				// below turns that into the fixed failure text.
				if (!StringUtil.isNullOrEmpty(rlt.optJSONObject("body").optString("data"))) {
					// 解析出办理规则数据
					activity.ruleList = AdministrationConsulDetailRule.parseInfo(rlt.optJSONObject("body").optString("data"));
					activity.handler.sendEmptyMessage(3);
				} else {
					activity.errorMessage = rlt.optString("returnMsg");
					activity.handler.sendEmptyMessage(2);
				}
			} else {
				activity.errorMessage = rlt.optString("returnMsg");
				activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.errorMessage = "获取数据失败";
			activity.handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		activity.progressDialog.dismiss();
		activity.errorMessage = "获取数据失败";
		activity.handler.sendEmptyMessage(2);
	}

}
