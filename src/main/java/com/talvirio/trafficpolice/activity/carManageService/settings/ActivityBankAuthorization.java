/*
 * Screen that shows the account holder's name, ID number, bank name and account as confirmation
 * rows. On authorize it binds that bank account to the stored user. The bank details come from the
 * launching intent; the name and ID come from UserInfoStore. The bind request is asynchronous:
 * BankBindCallback gets the reply, and postMessage sends caller-chosen message codes to
 * BankAuthorizationHandler.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 银行缴款授权：确认户名、身份证号码、开户银行与账号后绑定银行账户。
 */
public class ActivityBankAuthorization extends BaseActivity implements View.OnClickListener {

	Context context;
	ProgressDialog progressDialog;
	ApiClient requestHelper = ApiClient.getInstance();
	Handler handler = new BankAuthorizationHandler(this);
	/** 开户银行名称 */
	String bankName;
	/** 银行账号 */
	String bankAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_authorization);
		context = this;
		bankName = getIntent().getStringExtra("bankName");
		// The extra keys differ in case ("bankName", "bankaccount"). A missing extra leaves null,
		// which then goes both into a row and into the request.
		bankAccount = getIntent().getStringExtra("bankaccount");
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		items.add(row("开户银行户名:", UserInfoStore.getValue(context, "userRealName")));
		items.add(row("身份证号码:", UserInfoStore.getValue(context, "idno")));
		items.add(row("开户银行名称:", bankName));
		items.add(row("开户银行账号:", bankAccount));
		// The four rows are passed in this order to BankCardViewBuilder, which fills them into the
		// bankInfo layout.
		new BankCardViewBuilder(this, context, items).fillCardViews((LinearLayout) findViewById(R.id.bankInfo));
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_authorize).setOnClickListener(this);
	}

	/**
	 * Builds one confirmation row, with the label under "cphm" and the value under "state".
	 */
	private static HashMap<String, String> row(String title, String value) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("cphm", title);
		map.put("state", value);
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_authorize:
			bindBankAccount();
			break;
		default:
			break;
		}
	}

	/**
	 * 绑定银行账户
	 */
	void bindBankAccount() {
		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			// Code 1 is used both for the no-network case and for the bind failure below.
			postMessage("网络出现异常，请检查您的网络", 1);
			return;
		}
		// The dialog is created only while the field is null; this class never clears the field.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(context, null, "正在提交,请稍后...", true, true);
		}
		try {
			JSONObject params = new JSONObject();
			params.put("userId", UserInfoStore.getValue(context, "userId"));
			// Sends the same bank name and account that the rows show, taken from the intent and
			// not from any input field.
			params.put("bankname", bankName);
			params.put("bankaccount", bankAccount);
			requestHelper.postAsync(ApiUrls.bindBankAccountUrl, params, new BankBindCallback(this));
		} catch (Exception e) {
			Log.e("===", "绑定银行卡失败： " + e.getMessage());
			postMessage("绑定银行卡失败", 1);
		}
	}

	/**
	 * 异步post信息
	 */
	void postMessage(String msg, int state) {
		Message message = handler.obtainMessage();
		message.what = state;
		message.obj = msg;
		handler.sendMessage(message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, whatever its request code, is passed on with the fixed
		// RequestLiuCheng.REQUEST_CODE and the received result code.
		super.onActivityResult(requestCode, resultCode, data);
		// The payment screen's result finishes the binding flow as well.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
}
