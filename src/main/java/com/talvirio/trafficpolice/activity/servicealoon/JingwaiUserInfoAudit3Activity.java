/*
 * Shows a read-only summary of a foreign applicant's data, all taken from intent extras, and posts
 * it as one JSON request when the user submits. loadIntentExtras copies each extra into a String
 * field and uses three boolean flags to reveal the doctor-unit section or one of two friend
 * sections. The fill methods then copy those fields into views. On submit, onClick checks
 * connectivity and opens a progress dialog. submitApplication then builds the JSON, adding referee
 * keys only for the flagged mode, and posts it with a JingwaiAudit3Callback that receives this
 * activity.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.KeyboardUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 境外上传申请页面3
 */
public class JingwaiUserInfoAudit3Activity extends BaseActivity implements View.OnClickListener {
	private TextView nameView;
	/**
	 * Created on the first showProgress call and re-shown on later submits.
	 */
	ProgressDialog progressDialog;
	/**
	 * Id of the last clicked view, written by onClick before it dispatches.
	 */
	private int viewId;

	/**
	 * Applicant values copied from same-named intent extras. Coded values such as identity,
	 * oldVisaType and signReason are what get posted.
	 */
	private String enSurname, enGivenName, chnName, sex, birthday, country, countryCode, passNo, passValidity,
			identity, oldVisaNo, oldAppRunUnit, oldVisaType, oldVisaValidity, enterDate, telephone, signReason,
			applVisaType, applVisaTime;
	/**
	 * Referee and unit values. Which of them reach the JSON depends on the three flags.
	 */
	private String unitName, refSurname, refGivenName, refChnName, refCountry, refPassNo, refSex, refBirthday, refIdNo,
			refAddress, refType, refPhone;
	/**
	 * Display labels kept beside the codes. submitApplication posts none of them.
	 */
	private String identityName, oldAppRunUnitName, oldVisaTypeName, signReasonName, applVisaTypeName,
			applVisaTimeName, refTypeName, refCountryName;

	private String policeStation, address;
	/**
	 * Choose which optional sections show and which referee keys are posted. Each is false when
	 * its extra is absent.
	 */
	private boolean isSeeDoctor = false, isSeeFriends = false, isSeeChinaFriends = false;

	/**
	 * Posted as PASSTYPE in every submission, the same literal the check page sends.
	 */
	private String passTypeDefault = "14";

	String blank = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jingwai_user_info_audit3);
		// Must run before bindViews because the fill methods read these fields, and after
		// setContentView because it looks up views.
		loadIntentExtras();
		bindViews();
		// Registers this screen in ExitConfirmDialog's activity list, as the other pages do.
		ExitConfirmDialog.addActivity(this);
	}

	private void loadIntentExtras() {
		Intent intent = getIntent();
		isSeeChinaFriends = intent.getBooleanExtra("isSeeChinaFriends", false);
		isSeeDoctor = intent.getBooleanExtra("isSeeDoctor", false);
		isSeeFriends = intent.getBooleanExtra("isSeeFriends", false);

		LinearLayout layoutOne = (LinearLayout) findViewById(R.id.ll_unit_name);
		LinearLayout layoutTwo = (LinearLayout) findViewById(R.id.ll_kjry1);
		LinearLayout layoutThree = (LinearLayout) findViewById(R.id.ll_kjry2);
		LinearLayout layoutFour = (LinearLayout) findViewById(R.id.ll_kjry3);

		View view = (View) findViewById(R.id.view_horizonline);

		// isSeeDoctor takes precedence: when it is true, the friend sections keep their layout
		// default even if isSeeFriends is set. isSeeChinaFriends is consulted only under
		// isSeeFriends, where it chooses the ll_kjry2/ll_kjry3 pair over the single ll_kjry1 row.
		if (isSeeDoctor) {
			layoutOne.setVisibility(View.VISIBLE);
		} else if (isSeeFriends) {
			view.setVisibility(View.VISIBLE);
			if (isSeeChinaFriends) {
				layoutThree.setVisibility(View.VISIBLE);
				layoutFour.setVisibility(View.VISIBLE);
			} else {
				layoutTwo.setVisibility(View.VISIBLE);
			}
		}

		// StringBuilder.append(null) appends the text "null", so every field ends up non-null and
		// later length() and equals() calls cannot throw. A missing extra becomes the
		// four-character string "null", not an empty string.
		policeStation = new StringBuilder().append(intent.getStringExtra("POLICESTATION")).toString();
		address = new StringBuilder().append(intent.getStringExtra("ADDRESS")).toString();

		enGivenName = new StringBuilder().append(intent.getStringExtra("ENGIVENAME")).toString();
		enSurname = new StringBuilder().append(intent.getStringExtra("ENSURNAME")).toString();
		chnName = new StringBuilder().append(intent.getStringExtra("CHNNAME")).toString();
		sex = new StringBuilder().append(intent.getStringExtra("SEX")).toString();
		birthday = new StringBuilder().append(intent.getStringExtra("BIRTHDAY")).toString();
		country = new StringBuilder().append(intent.getStringExtra("COUNTRY")).toString();
		countryCode = new StringBuilder().append(intent.getStringExtra("COUNTRYCODE")).toString();
		passNo = new StringBuilder().append(intent.getStringExtra("PASSNO")).toString();
		passValidity = new StringBuilder().append(intent.getStringExtra("PASSVALI")).toString();
		oldVisaNo = new StringBuilder().append(intent.getStringExtra("OLDVISANO")).toString();
		oldVisaValidity = new StringBuilder().append(intent.getStringExtra("OLDVISAVALI")).toString();
		enterDate = new StringBuilder().append(intent.getStringExtra("ENTERDATE")).toString();
		telephone = new StringBuilder().append(intent.getStringExtra("TELEPHONE")).toString();
		identity = new StringBuilder().append(intent.getStringExtra("IDENTITY")).toString();
		identityName = new StringBuilder().append(intent.getStringExtra("IDENTITYNAME")).toString();
		oldAppRunUnit = new StringBuilder().append(intent.getStringExtra("OLDAPPRUNIT")).toString();
		oldAppRunUnitName = new StringBuilder().append(intent.getStringExtra("OLDAPPRUNITNAME")).toString();
		oldVisaType = new StringBuilder().append(intent.getStringExtra("OLDVISATYPE")).toString();
		oldVisaTypeName = new StringBuilder().append(intent.getStringExtra("OLDVISATYPENAME")).toString();
		signReason = new StringBuilder().append(intent.getStringExtra("SIGNRESN")).toString();
		signReasonName = new StringBuilder().append(intent.getStringExtra("SIGNRESNNAME")).toString();
		applVisaType = new StringBuilder().append(intent.getStringExtra("APPLVISATYPE")).toString();
		applVisaTypeName = new StringBuilder().append(intent.getStringExtra("APPLVISATYPENAME")).toString();
		applVisaTime = new StringBuilder().append(intent.getStringExtra("APPLVISATIME")).toString();
		applVisaTimeName = new StringBuilder().append(intent.getStringExtra("APPLVISATIMENAME")).toString();
		unitName = new StringBuilder().append(intent.getStringExtra("UNITNAME")).toString();

		refGivenName = new StringBuilder().append(intent.getStringExtra("REFENGIVENAME")).toString();
		refSurname = new StringBuilder().append(intent.getStringExtra("REFENSURNAME")).toString();
		refChnName = new StringBuilder().append(intent.getStringExtra("REFCHNNAME")).toString();
		refCountry = new StringBuilder().append(intent.getStringExtra("REFCOUNTRY")).toString();
		refPassNo = new StringBuilder().append(intent.getStringExtra("REFPASSNO")).toString();
		refSex = new StringBuilder().append(intent.getStringExtra("REFSEX")).toString();
		refBirthday = new StringBuilder().append(intent.getStringExtra("REFBIRTHDAY")).toString();
		refIdNo = new StringBuilder().append(intent.getStringExtra("REFIDNO")).toString();
		// The phone is read under REFLXDH, the same key it is posted under.
		refPhone = new StringBuilder().append(intent.getStringExtra("REFLXDH")).toString();
		refAddress = new StringBuilder().append(intent.getStringExtra("REFADDRESS")).toString();
		refType = new StringBuilder().append(intent.getStringExtra("REFTYPE")).toString();
		refTypeName = new StringBuilder().append(intent.getStringExtra("REFTYPENAME")).toString();
		refCountryName = new StringBuilder().append(intent.getStringExtra("REFCOUNTRYNAME")).toString();
	}

	private void bindViews() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		fillBasicInfo();
		fillPassportInfo();
		fillReferenceInfo();
	}

	private void fillBasicInfo() {
		nameView = (TextView) findViewById(R.id.tv_name);
		// Shown as given name, a space, then surname. For example, "ANNA" and "LEE" display as
		// "ANNA LEE".
		nameView.setText(new StringBuilder().append(enGivenName).append(" ").append(enSurname).toString());

		((TextView) findViewById(R.id.tv_sex)).setText(sex);
		((TextView) findViewById(R.id.tv_birthday)).setText(birthday);
		((TextView) findViewById(R.id.tv_country)).setText(country);
		LinearLayout ll_cn_name = (LinearLayout) findViewById(R.id.ll_cn_name);
		// Only an empty-string extra hides this row. A missing extra reads "null", whose length is
		// 4, so the row stays visible.
		if (chnName.length() < 1) {
			ll_cn_name.setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.tv_cn_name)).setText(chnName);
		((TextView) findViewById(R.id.tv_address)).setText(address);
	}

	/**
	 * Displays the label fields, such as identityName and oldVisaTypeName, rather than the codes
	 * that submitApplication posts.
	 */
	private void fillPassportInfo() {
		((TextView) findViewById(R.id.tv_passport_no)).setText(passNo);
		((TextView) findViewById(R.id.tv_passport_vilidate_date)).setText(passValidity);
		((TextView) findViewById(R.id.tv_passport_type)).setText(identityName);
		((TextView) findViewById(R.id.tv_prior_visa_no)).setText(oldVisaNo);
		((TextView) findViewById(R.id.tv_prior_apply_runplace)).setText(oldAppRunUnitName);
		((TextView) findViewById(R.id.tv_prior_visa_type)).setText(oldVisaTypeName);
		((TextView) findViewById(R.id.tv_prior_visa_validate_date)).setText(oldVisaValidity);
		((TextView) findViewById(R.id.tv_entry_date)).setText(enterDate);
		((TextView) findViewById(R.id.tv_phone_number)).setText(telephone);
	}

	/**
	 * Fills every referee view whatever the flags are. Row visibility was already decided in
	 * loadIntentExtras.
	 */
	private void fillReferenceInfo() {
		((TextView) findViewById(R.id.tv_reason)).setText(signReasonName);
		((TextView) findViewById(R.id.tv_doctor_unit)).setText(unitName);
		((TextView) findViewById(R.id.tv_depart_date)).setText(applVisaTimeName);
		((TextView) findViewById(R.id.tv_friend_name)).setText(new StringBuilder().append(refGivenName).append(" ").append(refSurname).toString());
		((TextView) findViewById(R.id.tv_friend_cn_name)).setText(refChnName);
		((TextView) findViewById(R.id.tv_friend_sex)).setText(refSex.equals("1") ? "男" : "女");
		((TextView) findViewById(R.id.tv_friend_birthday)).setText(refBirthday);
		((TextView) findViewById(R.id.tv_friend_country)).setText(refCountryName);

		LinearLayout ll_idcard = (LinearLayout) findViewById(R.id.ll_idcard);
		// Same empty-string rule as the Chinese-name row: only an empty ID number hides the
		// ID-card row.
		if (refIdNo.length() < 1) {
			ll_idcard.setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.tv_friend_idcard_no)).setText(refIdNo);

		LinearLayout ll_passport = (LinearLayout) findViewById(R.id.ll_passport);
		// The passport row follows the same rule using refPassNo.
		if (refPassNo.length() < 1) {
			ll_passport.setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.tv_friend_idcard)).setText(refPassNo);
		((TextView) findViewById(R.id.tv_phone)).setText(refPhone);
		((TextView) findViewById(R.id.tv_friend_identy_type)).setText(refTypeName);
		((TextView) findViewById(R.id.tv_address1)).setText(refAddress);
	}

	@Override
	public void onClick(View v) {
		viewId = v.getId();

		switch (viewId) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.btn_submit:
			// When offline, the error dialog appears and nothing is sent. Otherwise the progress
			// dialog opens before the JSON is built, so it covers the whole post.
			if (checkNetwork()) {
				showProgress();
				submitApplication();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 工具：post上传
	 * 
	 */
	private void submitApplication() {
		JSONObject jo = new JSONObject();

		// sex holds display text, so it is mapped back to a code: exactly "男" gives "1", and any
		// other value gives "2".
		boolean isMale = sex.equals("男");

		try {
			String iMale = isMale ? "1" : "2";
			jo.put("ENSURNAME", enSurname);
			jo.put("ENGIVENAME", enGivenName);
			jo.put("CHNNAME", chnName);
			jo.put("SEX", iMale);
			jo.put("BIRTHDAY", birthday);
			// Posts countryCode, not the display name held in country.
			jo.put("COUNTRY", countryCode);
			// BIRTHPLACE, like PHOTONO below, is always sent as an empty string.
			jo.put("BIRTHPLACE", "");
			jo.put("PASSTYPE", passTypeDefault);
			jo.put("PASSNO", passNo);
			jo.put("PASSVALI", passValidity);
			jo.put("IDENTITY", identity);
			jo.put("PHOTONO", "");
			jo.put("OLDVISANO", oldVisaNo);
			jo.put("OLDAPPRUNIT", oldAppRunUnit);
			jo.put("OLDVISATYPE", oldVisaType);
			jo.put("OLDVISAVALI", oldVisaValidity);
			jo.put("ENTERDATE", enterDate);
			jo.put("POLICESTATION", policeStation);
			jo.put("TELEPHONE", telephone);
			jo.put("ADDRESS", address);
			jo.put("APPLVISATYPE", applVisaType);
			jo.put("SIGNRESN", signReason);
			jo.put("APPLVISATIME", applVisaTime);

			// These two blocks are independent, unlike the else-if in loadIntentExtras. With both
			// flags true, UNITNAME and the referee keys are both posted.
			if (isSeeDoctor) {
				jo.put("UNITNAME", unitName);
			}
			if (isSeeFriends) {
				// Chinese-friend mode posts the Chinese name and phone, and the other mode posts
				// the English surname and given name. Both modes then add the shared keys below,
				// with REFPASSTYPE always empty.
				if (isSeeChinaFriends) {
					jo.put("REFCHNNAME", refChnName);
					jo.put("REFLXDH", refPhone);
				} else {
					jo.put("REFENSURNAME", refSurname);
					jo.put("REFENGIVENAME", refGivenName);
				}
				jo.put("REFTYPE", refType);
				jo.put("REFCOUNTRY", refCountry);
				jo.put("REFPASSNO", refPassNo);
				jo.put("REFSEX", refSex);
				jo.put("REFBIRTHDAY", refBirthday);
				jo.put("REFIDNO", refIdNo);
				jo.put("REFPASSTYPE", "");
				jo.put("REFADDRESS", refAddress);
			}


			// The path is appended to whatever ServerSetting.address returns for the given default
			// host.
			ApiClient.getInstance().post(ServerSetting.address("http://203.0.113.10:6012") + "/itms-api/services/exitEntryBookingService/saveFApply", jo,
					new JingwaiAudit3Callback(this));

		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Hides the soft keyboard, then creates an indeterminate, cancelable dialog once and re-shows
	 * that same instance on later calls.
	 */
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
	 * Returns false after showing the network error dialog when NetworkUtils reports no
	 * connection, and true otherwise.
	 */
	private boolean checkNetwork() {
		if (NetworkUtils.isNetworkUnavailable(this)) {

			NetworkUtils.showNetworkErrorDialog(this, getResources().getString(R.string.network_error_dialog_content));

			return false;
		} else {
			return true;
		}
	}

	final private int stateFirst = 1, stateSecond = 2;

	/**
	 * Built with this activity as a field initializer, so it exists before onCreate runs.
	 */
	Handler handler = new JingwaiAudit3Handler(this);

}
