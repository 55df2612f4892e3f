/*
 * Confirms a booking for the business type passed in the intent. The user types a mobile number in
 * the embedded validation-code layout and taps next step, which posts the booking. The request
 * combines the booking's codes and names, the logged-in user's id and phone from UserInfoStore,
 * and the typed number. The response goes to MsgSureCallback, which receives this activity. The
 * back key is intercepted to open an exit confirmation.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.BusinessTypesModel;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.KeyboardUtils;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.HZViewValidationCode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 
 * <b>功能：</b>提交预约金牌窗口填写相关信息<br>
 */
public class MsgSureActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Included layout that holds both the phone field and the next-step button.
	 */
	private HZViewValidationCode layout;
	private Button btnCommit;

	ProgressDialog progressDialog;

	private EditText mobileNumber;

	final private int codeOne = 1, codeTwo = 2;

	// 预约金牌窗口
	BusinessTypesModel businessType;

	//确认提交的提交信息
	String pendingText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_sure);

		// 有活动时进队列
		ExitConfirmDialog.addActivity(this);

		// Read from the "businessType" extra. submitBooking takes every booking value from this
		// object.
		businessType = (BusinessTypesModel) getIntent().getSerializableExtra("businessType");

		// UI init
		layout = (HZViewValidationCode) findViewById(R.id.inc_vc_validation);
		// Looked up through the included layout, not the activity root.
		btnCommit = (Button) layout.findViewById(R.id.btn_next_step);
		btnCommit.setOnClickListener(this);
		mobileNumber = (EditText) layout.findViewById(R.id.et_phone);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key by returning true, so the screen does not finish directly. An
		// ExitConfirmDialog is constructed instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new ExitConfirmDialog(this);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void showProgress() {
		KeyboardUtils.hideInputKeyboard(this);
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.process_dialog_wating_hint), true,
					true);

		} else {
			progressDialog.show();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_next_step:
			submitBooking();
			break;
		default:
			break;
		}

	}

	/**
	 * 预约信息发送短信确认
	 */
	private void submitBooking() {

		// The progress dialog opens before the JSON is built.
		showProgress();

		JSONObject jo = new JSONObject();
		try {

			jo.put("areaCode", businessType.getAreaCode());
			jo.put("hallCode", businessType.getHallCode());
			// The login identity comes from stored user data and is separate from the mobile
			// number typed on this screen.
			jo.put("loginUserId", UserInfoStore.getValue(getApplicationContext(), "userId"));
			jo.put("loginMobile", UserInfoStore.loadUserInfo(getApplicationContext()).getPhoneNum());

			try {
				// Names are URL-encoded as UTF-8, so a space becomes "+". Every Java runtime
				// supports UTF-8, so the catch below is not reached in practice.
				jo.put("hallName", URLEncoder.encode(businessType.getHallName(), "utf-8"));
				jo.put("businessTypeName", URLEncoder.encode(businessType.getBusinessTypeName(), "utf-8"));
				jo.put("name", URLEncoder.encode(businessType.getName(), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}


			// The booking time yysj is posted as the code that CodeDictionary.timeSlotCode
			// returns.
			jo.put("timeCode", CodeDictionary.timeSlotCode(businessType.getYysj()));
			jo.put("businessTypeCode", businessType.getBusinessTypeCode());
			jo.put("idCard", businessType.getIdCard());
			// The typed number is trimmed, with no other check here.
			jo.put("mobile", mobileNumber.getText().toString().trim());


			// The path is appended to whatever ServerSetting.address returns for the given default
			// host.
			ApiClient.getInstance().post(ServerSetting.address("http://203.0.113.20:10080") + "/itms-api/services/passportBookingService/bookingTransact", jo,
					new MsgSureCallback(this));

		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Built with this activity as a field initializer, before onCreate runs.
	 */
	Handler handler = new MsgSureHandler(this);

}
