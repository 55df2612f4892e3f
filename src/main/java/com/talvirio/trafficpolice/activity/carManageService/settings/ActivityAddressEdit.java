/*
 * Screen that adds a mailing address, or edits the one passed in the "address" extra. Save checks
 * both fields, then sends either the add or the update request asynchronously with the stored user
 * id. AddressEditCallback takes the reply. Messages go to AddressEditHandler as code 1 through
 * postMessage, and finishWithResult returns RESULT_OK.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * 添加或修改一个邮寄地址。带 "address" 时修改该地址，否则添加。
 */
public class ActivityAddressEdit extends BaseActivity implements View.OnClickListener {

	Context context;
	/** 要修改的地址，添加时为空 */
	ModelPostAddress address;
	EditText addressInput;
	EditText postCodeInput;
	ProgressDialog progressDialog;
	ApiClient requestHelper = ApiClient.getInstance();
	Handler handler = new AddressEditHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_edit);
		context = this;
		// Null means add mode. That null decides which fields are prefilled here, and which URL
		// doEdit uses and whether it sends postAddressId.
		address = (ModelPostAddress) getIntent().getSerializableExtra("address");
		addressInput = (EditText) findViewById(R.id.et_post_address);
		postCodeInput = (EditText) findViewById(R.id.et_post_code);
		if (address != null) {
			addressInput.setText(address.postAddress);
			postCodeInput.setText(address.postCode);
		}
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_save:
			doEdit();
			break;
		default:
			break;
		}
	}

	/**
	 * 保存地址
	 */
	void doEdit() {
		String postAddress = addressInput.getText().toString().trim();
		String postCode = postCodeInput.getText().toString().trim();
		if (TextUtils.isEmpty(postAddress)) {
			NetworkUtils.showToast(context, "请输入邮寄地址");
			return;
		}
		// The code must be exactly six digits after trimming. "100080" passes; "10008" and "1000
		// 80" fail.
		if (!postCode.matches("\\d{6}")) {
			NetworkUtils.showToast(context, "请输入6位邮政编码");
			return;
		}
		if (NetworkUtils.isNetworkUnavailable(context)) {
			postMessage("网络出现异常，请检查您的网络");
			return;
		}
		// A dialog is shown only while the field is null. The field is not cleared here, so a
		// second save shows no new dialog unless other code resets it.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(context, null, "正在提交,请稍后...", true, true);
		}
		try {
			JSONObject params = new JSONObject();
			params.put("userId", UserInfoStore.getValue(context, "userId"));
			params.put("postAddress", postAddress);
			params.put("postCode", postCode);
			String url = ApiUrls.addPostAddressUrl;
			if (address != null) {
				params.put("postAddressId", address.postAddressId);
				url = ApiUrls.updatePostAddressUrl;
			}
			// Returns before the reply arrives. AddressEditCallback handles success and failure,
			// not this method.
			requestHelper.postAsync(url, params, new AddressEditCallback(this));
		} catch (Exception e) {
			// Failures while building the JSON or starting the request go through the handler,
			// like the no-network case, not through a direct toast.
			Log.e("===", "操作失败： " + e.getMessage());
			postMessage(getResources().getString(2131165904));
		}
	}

	/**
	 * 提示信息，可在后台线程调用
	 */
	void postMessage(Object msg) {
		Message message = handler.obtainMessage();
		// Code 1 is the only code this screen posts. Callers here pass the text to show as the
		// object.
		message.what = 1;
		message.obj = msg;
		handler.sendMessage(message);
	}

	/**
	 * 保存成功，返回地址列表
	 */
	void finishWithResult() {
		NetworkUtils.showToast(context, "操作成功");
		// ActivityAddressManagement reloads its list only on this RESULT_OK for request code 1.
		setResult(RESULT_OK);
		finish();
	}
}
