/*
 * Sets up text-message progress alerts for household-registration business. When the screen opens,
 * it fetches the user's stored personal info by the phone number saved under "userTel". Submit
 * saves the identity-card receipt number (SLBH) and the household receipt number (HKSLBH) for that
 * phone. The other button sends the same save request with both numbers empty, and its response
 * goes to a different callback. All requests share one reused progress dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.MessageUtils;
import com.talvirio.trafficpolice.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 户政业务短信设置：登记身份证受理编号与户口受理编号，办理进度以短信通知
 */
public class AdministrationMsgSettingActivity extends BaseActivity implements View.OnClickListener {
	SearchView receiptNumberView;
	SearchView handlingNumberView;
	String pendingText = "";
	List<PersonRealInfo> personList = new ArrayList<PersonRealInfo>();
	ProgressDialog progressDialog;
	Handler handler = new MsgSettingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_administration_msg_setting);
		receiptNumberView = (SearchView) findViewById(R.id.receipt_number_input);
		handlingNumberView = (SearchView) findViewById(R.id.handling_number_input);
		findViewById(R.id.submit_button).setOnClickListener(this);
		findViewById(R.id.cancel_setting_button).setOnClickListener(this);
		showProgress();
		ApiClient.getInstance().request(ApiUrls.findPersonalRealInfoUrl, userParams(), new PersonRealInfoCallback(this));
	}

	private void showProgress() {
		ActivityUtils.prepare(this);
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.common_loading_text), true, true);
		} else {
			progressDialog.show();
		}
	}

	private JSONObject userParams() {
		JSONObject json = new JSONObject();
		try {
			// The phone number is read from UserInfoStore each time; unlike the query screen,
			// there is no check here for a missing number.
			json.put("phoneNum", UserInfoStore.getValue(this, "userTel"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void onClick(View v) {
		// A fresh body holding the phone number is built for every click, so values from an
		// earlier click never carry over.
		JSONObject json = userParams();
		try {
			if (v.getId() == R.id.submit_button) {
				// The combined check rejects the input only when both numbers are empty. If just
				// one is filled, for example SLBH "A1" and HKSLBH blank, the request is sent with
				// HKSLBH as "".
				if (CommonUtils.isEmpty(receiptNumberView.getText()) && CommonUtils.isEmpty(handlingNumberView.getText())) {
					MessageUtils.show(this, getString(R.string.administration_query_empty));
					return;
				}
				json.put("SLBH", receiptNumberView.getText().trim());
				json.put("HKSLBH", handlingNumberView.getText().trim());
				showProgress();
				ApiClient.getInstance().request(ApiUrls.savaPersonalRealInfoUrl, json, new MsgSettingSubmitCallback(this));
			} else {
				// The second button sends both numbers as empty strings to the same save URL, and
				// its result is handled by MsgSettingReplyCallback instead.
				json.put("SLBH", "");
				json.put("HKSLBH", "");
				showProgress();
				ApiClient.getInstance().request(ApiUrls.savaPersonalRealInfoUrl, json, new MsgSettingReplyCallback(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
