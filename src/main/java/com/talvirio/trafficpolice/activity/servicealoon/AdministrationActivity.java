/*
 * Household-registration query screen. It looks up a case by slbh (first search field) or by slh
 * (second field) and has two centered popup windows for results. On create it builds both popups
 * once and, if a phone number is stored, requests the user's personal info. Each query shows a
 * progress dialog and sends one JSON key through ApiClient. The reply goes to AdminQueryCallback
 * or AdministrationCallback, depending on the button.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.HttpUrl;
import com.talvirio.trafficpolice.utils.MessageUtils;
import com.talvirio.trafficpolice.widget.SearchView;

import org.json.JSONObject;

/**
 * 户政业务查询（弹出窗口版）：按受理编号或受理号查询，结果显示在弹出窗口中
 */
public class AdministrationActivity extends BaseActivity implements View.OnClickListener {
	SearchView firstSearchView;
	SearchView secondSearchView;
	SearchView thirdSearchView;
	/**
	 * Nine text views belong to the first popup's layout and seven to the second. Both layouts use
	 * ids from result_text1 on, so each set must be looked up in its own inflated view.
	 */
	TextView firstPopupText1, firstPopupText2, firstPopupText3, firstPopupText4, firstPopupText5,
			firstPopupText6, firstPopupText7, firstPopupText8, firstPopupText9;
	TextView secondPopupText1, secondPopupText2, secondPopupText3, secondPopupText4, secondPopupText5,
			secondPopupText6, secondPopupText7;
	private PopupWindow firstPopup;
	private PopupWindow secondPopup;
	PersonalInfo personalInfo;
	ProgressDialog progressDialog;
	Handler handler = new AdministrationActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_administration);
		firstSearchView = (SearchView) findViewById(R.id.first_search);
		secondSearchView = (SearchView) findViewById(R.id.second_search);
		thirdSearchView = (SearchView) findViewById(R.id.third_search);
		// The fill listeners on the first and third search fields are attached even when no
		// personal info is requested below.
		firstSearchView.setOnClickListener(new AdministrationDefaultFillListener(this));
		thirdSearchView.setOnClickListener(new AdministrationFillListener(this));
		findViewById(R.id.query_button).setOnClickListener(this);
		findViewById(R.id.slh_query_button).setOnClickListener(this);
		initPopups();
		String phoneNum = UserInfoStore.getValue(this, "userTel");
		if (!CommonUtils.isEmpty(phoneNum)) {
			request(ApiUrls.findPersonalInfoUrl, "phoneNum", phoneNum, new AdministrationPersonalInfoCallback(this));
		}
	}

	private void initPopups() {
		View first = getLayoutInflater().inflate(R.layout.administration_result, null);
		firstPopupText1 = (TextView) first.findViewById(R.id.result_text1);
		firstPopupText2 = (TextView) first.findViewById(R.id.result_text2);
		firstPopupText3 = (TextView) first.findViewById(R.id.result_text3);
		firstPopupText4 = (TextView) first.findViewById(R.id.result_text4);
		firstPopupText5 = (TextView) first.findViewById(R.id.result_text5);
		firstPopupText6 = (TextView) first.findViewById(R.id.result_text6);
		firstPopupText7 = (TextView) first.findViewById(R.id.result_text7);
		firstPopupText8 = (TextView) first.findViewById(R.id.result_text8);
		firstPopupText9 = (TextView) first.findViewById(R.id.result_text9);
		// The final true makes the popup focusable, so it takes touches and the back key until it
		// is dismissed.
		firstPopup = new PopupWindow(first, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		View second = getLayoutInflater().inflate(R.layout.administration_result2, null);
		secondPopupText1 = (TextView) second.findViewById(R.id.result_text1);
		secondPopupText2 = (TextView) second.findViewById(R.id.result_text2);
		secondPopupText3 = (TextView) second.findViewById(R.id.result_text3);
		secondPopupText4 = (TextView) second.findViewById(R.id.result_text4);
		secondPopupText5 = (TextView) second.findViewById(R.id.result_text5);
		secondPopupText6 = (TextView) second.findViewById(R.id.result_text6);
		secondPopupText7 = (TextView) second.findViewById(R.id.result_text7);
		secondPopup = new PopupWindow(second, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	final void showFirstPopup() {
		// Anchored to the decor view, so it can be shown only once the activity window is
		// attached.
		firstPopup.showAtLocation(getWindow().getDecorView(), android.view.Gravity.CENTER, 0, 0);
	}

	final void showSecondPopup() {
		secondPopup.showAtLocation(getWindow().getDecorView(), android.view.Gravity.CENTER, 0, 0);
	}

	private void request(String url, String key, String value, com.talvirio.trafficpolice.utils.ResponseCallback callback) {
		JSONObject json = new JSONObject();
		try {
			// A failed put is only printed. The request still goes out with whatever the object
			// holds.
			json.put(key, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Uses ApiClient.request, not postAsync as the settings screens do. The passed callback
		// receives the reply.
		ApiClient.getInstance().request(url, json, callback);
	}

	@Override
	public void onClick(View v) {
		// Any click other than query_button (here, slh_query_button) reads the second field.
		SearchView input = v.getId() == R.id.query_button ? firstSearchView : secondSearchView;
		if (CommonUtils.isEmpty(input.getText())) {
			MessageUtils.show(this, getString(R.string.administration_query_empty));
			return;
		}
		ActivityUtils.prepare(this);
		// Each query creates a new dialog and overwrites the field, unlike the settings screens,
		// which create one only while the field is null.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.querying_data), true, true);
		if (v.getId() == R.id.query_button) {
			request(HttpUrl.ADMINISTRATION_QUERY, "slbh", input.getText().trim(), new AdminQueryCallback(this));
		} else {
			request(HttpUrl.ADMINISTRATION_SLHQUERY, "slh", input.getText().trim(), new AdministrationCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		// Both popups are dismissed before the activity is destroyed, whether or not they are
		// showing. Dismissing a hidden PopupWindow does nothing.
		firstPopup.dismiss();
		secondPopup.dismiss();
		super.onDestroy();
	}
}
