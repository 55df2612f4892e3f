/*
 * Collects a foreign applicant's English names, sex, birth date, country, document type and
 * passport number, then posts a pre-check request. Sex comes from a list dialog answered through
 * onItemSelected. Country and document type come from child screens answered through
 * onActivityResult. clickedId records which control opened the dialog. Submitting checks
 * connectivity, then validateInput, then opens a progress dialog and calls submitCheck, which
 * passes the response to JingwaiAuditCallback. Country is shown by name but posted as the code
 * looked up when its screen returns.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.KeyboardUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.ItemSelectListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * <b>功能：</b>境外预约申请信息上传界面<br>
 */
public class JingwaiUserInfoAuditActivity extends BaseActivity implements View.OnClickListener, ItemSelectListener {

	// 点击的空间id
	private int clickedId;				

	/**
	 * sexText and sexCode are set only in submitCheck.
	 */
	String sexText;
	private String sexCode;
	/**
	 * countryName and countryCode are set in onActivityResult, and the names and passNo in
	 * submitCheck. birthday is package-visible and posted as it stands.
	 */
	String countryName, countryCode, enSurname, enGivenName, birthday, passNo;
	private EditText etSurname, etGivenname, etPassportNo, etBirthday;

	private TextView sexView, countryView, visaTypeView;

	private EditText etPassportNumber, etMobileNumber, etAddress, etEmail, etSafePhoneNumber, etFixedPhoneNumber;
	private LinearLayout layoutOne, layoutTwo, layoutThree, layoutFour;

	/**
	 * Built on the first sex click and kept for later clicks.
	 */
	private AlterListDialog optionPicker;

	ProgressDialog progressDialog;

	String message = "";

	final private int initialState = 1;

	Handler handler = new JingwaiAuditHandler(this);

	//检测信息
	ReserveInfo reserveInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jingwai_user_info_audit);
		bindViews();
		// Read after bindViews. It is null when the caller passed no "info" extra.
		reserveInfo = (ReserveInfo) getIntent().getSerializableExtra("info");
		// 有活动时进队列
		ExitConfirmDialog.addActivity(this);
	}

	private void bindViews() {
		etSurname = (EditText) findViewById(R.id.et_surname);
		etGivenname = (EditText) findViewById(R.id.et_givenname);
		etPassportNo = (EditText) findViewById(R.id.et_passportNo);
		etBirthday = (EditText) findViewById(R.id.et_birthday_text);

		sexView = (TextView) findViewById(R.id.tv_sex_select);
		sexView.setOnClickListener(this);

		// This view is separate from etBirthday, and validateInput requires both to be non-empty.
		birthdayView = (TextView) findViewById(R.id.et_birthday);
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date date = new Date();
		calendar.setTime(date);
		// Taps on this view go to JingwaiAuditClickListener, not onClick.
		birthdayView.setOnClickListener(new JingwaiAuditClickListener(this));

		countryView = (TextView) findViewById(R.id.tv_country_select);
		countryView.setOnClickListener(this);

		visaTypeView = (TextView) findViewById(R.id.tv_visa_type);
		visaTypeView.setOnClickListener(this);

		layoutOne = (LinearLayout) findViewById(R.id.ll_one);
		layoutTwo = (LinearLayout) findViewById(R.id.ll_two);
		layoutThree = (LinearLayout) findViewById(R.id.ll_three);
		layoutFour = (LinearLayout) findViewById(R.id.ll_four);

		etPassportNumber = (EditText) findViewById(R.id.et_passport_number);
		etMobileNumber = (EditText) findViewById(R.id.et_mobile_number);
		etAddress = (EditText) findViewById(R.id.et_address);
		etEmail = (EditText) findViewById(R.id.et_email);
		etSafePhoneNumber = (EditText) findViewById(R.id.et_safe_phone);
		etFixedPhoneNumber = (EditText) findViewById(R.id.et_fixed_phone);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Stored so onItemSelected knows which control opened the shared picker.
		clickedId = v.getId();

		switch (clickedId) {
		case R.id.btn_back:
			// Back closes the screen through ExitConfirmDialog.finishCurrent rather than
			// onBackPressed.
			ExitConfirmDialog.finishCurrent();
			break;
		case R.id.btn_submit:
			// The && short-circuits. When offline, the error dialog shows and validation is
			// skipped. A failed validation shows a toast. Only when both pass does the progress
			// dialog open and the request go out.
			if (checkNetwork() && validateInput()) {
				showProgress();
				submitCheck();
			}
			break;

		// The gender field id shares the sex branch.
		case R.id.et_gender:
		case R.id.tv_sex_select:
			// The first click builds the dialog and sets its labels, title and listener. Later
			// clicks reload the labels from CodeDictionary and call show.
			if (optionPicker == null) {
				optionPicker = new AlterListDialog(this);
				optionPicker.setData(CodeDictionary.loadLabels(this));
				optionPicker.setTitle(getString(R.string.gender));
				optionPicker.setItemListener(this);
			} else {
				optionPicker.setData(CodeDictionary.loadLabels(this));
				optionPicker.show();
			}
			break;

		case R.id.tv_country_select:
			Intent intent = new Intent(this, CSDSelectActivity.class);
			intent.putExtra("TITLE", getString(R.string.country));
			// The same code goes into the extra and serves as the request code, so the 0x10021
			// case in onActivityResult receives the country.
			intent.putExtra("REQUSET_CODE", 0x10021);
			this.startActivityForResult(intent, 0x10021);
			break;

		case R.id.tv_visa_type:
			// Document-type screen, answered under request code 0x10022.
			intent = new Intent(this, GZYYMessageActivity.class);
			intent.putExtra("TITLE", "证照类型");
			intent.putExtra("REQUSET_CODE", 0x10022);
			this.startActivityForResult(intent, 0x10022);
			break;

		default:
			break;
		}
	}

	/**
	 * <p>提交核验信息
	 */
	private void submitCheck() {
		JSONObject jo = new JSONObject();

		sexText = sexView.getText().toString();

		// Compares the shown text with the localized R.string.sex_male string. An equal text gives
		// "1", and any other text gives "2".
		sexCode = sexText.equals(getString(R.string.sex_male)) ? "1" : "2";

		try {
			// Names are upper-cased with the default locale, then stored and posted. For example,
			// "smith" is sent as "SMITH".
			enSurname = etSurname.getText().toString().toUpperCase();
			enGivenName = etGivenname.getText().toString().toUpperCase();
			passNo = etPassportNo.getText().toString();
			jo.put("ENSURNAME", enSurname);
			jo.put("ENGIVENAME", enGivenName);
			jo.put("SEX", sexCode);
			jo.put("BIRTHDAY", birthday);
			jo.put("COUNTRY", countryCode);
			// Document type is posted as a fixed "14". The text chosen in visaTypeView is not part
			// of this request.
			jo.put("PASSTYPE", "14");
			jo.put("PASSNO", passNo);

			// The path is appended to whatever ServerSetting.address returns for the given default
			// host.
			ApiClient.getInstance().post(ServerSetting.address("http://203.0.113.10:6012") + "/itms-api/services/exitEntryBookingService/checkFPutup", jo,
					new JingwaiAuditCallback(this));

		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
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

	/**
	 * Checks run in this order and stop at the first empty field, whose label is toasted. For
	 * example, if both sex and country are empty, only the gender label appears. Surname and
	 * passport number are not checked.
	 */
	private boolean validateInput() {
		if (CommonUtils.isEmpty(sexView.getText().toString())) {
			showToast(getString(R.string.gender));
			return false;
		}

		if (CommonUtils.isEmpty(etBirthday.getText().toString())) {
			showToast(getString(R.string.birth_date));
			return false;
		}
		if (CommonUtils.isEmpty(etGivenname.getText().toString())) {
			showToast(getString(R.string.name));
			return false;
		}
		if(CommonUtils.isEmpty(birthdayView.getText().toString())){
			showToast(getString(R.string.birthday));
			return false;
		}
		if (CommonUtils.isEmpty(countryView.getText().toString())) {
			showToast(getString(R.string.country));
			return false;
		}
		if (CommonUtils.isEmpty(visaTypeView.getText().toString())) {
			showToast(getString(R.string.visa_type));
			return false;
		}
		return true;
	}

	private boolean checkNetwork() {
		if (NetworkUtils.isNetworkUnavailable(this)) {

			NetworkUtils.showNetworkErrorDialog(this, getResources().getString(R.string.network_error_dialog_content));

			return false;
		} else {
			return true;
		}
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onItemSelected(String value) {
		// Hides the picker before applying the chosen value.
		optionPicker.hide();

		switch (clickedId) {

		// Routes the value by the control recorded in clickedId.
		case R.id.tv_sex_select:
			sexView.setText(value);
			break;
		case R.id.tv_country_select:
			countryView.setText(value);
			break;
		default:
			break;
		}
	}

	TextView birthdayView;
	int year, month, day;

	/**
	 * Seeds the dialog with today's date in GMT+8. Time.month is zero-based, which is what
	 * DatePickerDialog expects, so it passes through unchanged: 15 March gives month 2.
	 */
	protected Dialog createDatePicker() {
		Time t = new Time("GMT+8");
		t.setToNow();
		year = t.year;
		month = t.month;
		day = t.monthDay;
		return new DatePickerDialog(this, new JingwaiAuditDateListener(this), year, month, day);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, leaving earlier selections in place.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0x10021:
				// RESOULT_PARAM is the key under which the child screens return the chosen label.
				countryName = data.getStringExtra("RESOULT_PARAM");
				countryView.setText(countryName);
				// Turns the shown name into the code that submitCheck posts as COUNTRY.
				countryCode = CodeDictionary.lookupCountryCode(countryName);
				break;
			case 0x10022:
				visaTypeView.setText(data.getStringExtra("RESOULT_PARAM"));
				break;
			default:
				break;

			}
		}
	}
}
