/*
 * Query screen for quick-claim records. The user enters a report number and a passcode.
 * requestClaims checks that both are present, shows a progress dialog and posts both values
 * asynchronously to findQuickpayInfoUrl with a QuickpayInfoCallback. Messages reach the UI thread
 * through handler via postResult, tagged with what 2. parseQuickpayInfo turns a response body into
 * a bodyQuickpayInfo, and openDetail passes claimsResult on to kuaichelipei_detail.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.claims.entity.bodyQuickpayInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryClaimsActivity extends Activity {
    private TextView titleView;
	private RelativeLayout backLayout;
	private EditText reportNoInput;
	private EditText passcodeInput;
	private Button queryButton;
	/**
	 * openDetail serializes this into the detail Intent; a null value is sent as null.
	 */
	bodyQuickpayInfo claimsResult;
	
	ProgressDialog progressDialog;
	
 	/**
 	 * The handler is created with this activity and handles the messages that postResult sends.
 	 */
 	Handler handler = new QueryClaimsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kuaichelipei);
		reportNoInput = (EditText)findViewById(R.id.reportno);
		passcodeInput = (EditText)findViewById(R.id.passcode);
		queryButton = (Button) findViewById(R.id.query);
		backLayout = (RelativeLayout) findViewById(R.id.top_view_back);
		backLayout.setOnClickListener(new FinishClickListener(this));
		queryButton.setOnClickListener(new QueryButtonListener(this));
		titleView = (TextView)findViewById(R.id.barTitle);
		titleView.setText("快撤理赔记录查询");
	}

	public void requestClaims() {
		JSONObject param = new JSONObject();
		try {
			String reportNo = reportNoInput.getText().toString();
			String pcode = passcodeInput.getText().toString();
			// If either field is empty, only a message is posted: no dialog is shown and no
			// request is made.
			if (TextUtils.isEmpty(pcode) || TextUtils.isEmpty(reportNo)) {
				postResult("记录号或者密码不能为空！");
				return;
			} else {
				// The dialog is created once and reused by every later query on this screen.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(QueryClaimsActivity.this);
				}
				progressDialog.setCancelable(false);
				progressDialog.setMessage("加载中...");
				progressDialog.show();
				param.put("reportno", reportNo);
				param.put("passcode", pcode);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The request is sent after the try block, once the dialog is showing and both keys have
		// been put.
		ApiClient.getInstance().postAsync(ApiUrls.findQuickpayInfoUrl, param,
				new QuickpayInfoCallback(this));
	}

	/**
	 * Every listed key is required. Any missing key or other exception discards the partly filled
	 * object and returns null, so callers must handle null.
	 */
	bodyQuickpayInfo parseQuickpayInfo(JSONObject bodyObj) {
		bodyQuickpayInfo qData = null;
		try {
			qData = new bodyQuickpayInfo();
			qData.setAddress(bodyObj.get("address").toString());
			qData.setImageurl1(bodyObj.getString("imageurl1"));
			qData.setImageurl2(bodyObj.getString("imageurl2"));
			
			qData.setLatitude(bodyObj.getString("latitude"));
			qData.setLongitude(bodyObj.getString("longitude"));
			
			qData.setType(bodyObj.getString("type"));
			qData.setCreated(bodyObj.get("created").toString());
		} catch (Exception e) {
			e.printStackTrace();
			qData = null;
		}
		return qData;
	}

	/**
	 * what 2 marks these messages for the handler; obj carries the payload, for example the
	 * validation text.
	 */
	void postResult(Object result) {
		Message msg = handler.obtainMessage();
		msg.what = 2;
		msg.obj = result;
		handler.sendMessage(msg);
	}

	final void openDetail() {
		Intent intent = new Intent(this, kuaichelipei_detail.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bodyQuickpayInfo", claimsResult);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
