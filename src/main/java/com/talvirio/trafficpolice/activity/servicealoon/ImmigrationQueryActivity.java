/*
 * Lets the user look up application progress in two ways: by the ywbh code via the search icon, or
 * by certificate type plus ID number via the submit button. On creation it posts a certificate
 * lookup for the current user. When a phone number is stored, it also loads personal info and the
 * real-name catalog. Replies return through callback objects that receive this activity. The
 * chosen certificate type is held as a code in certTypeCode, and choosing it can prefill the ID
 * number from certTypeInfos. One progressDialog is created lazily and reused across requests.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.empty.ImmigrationQueryInfo;
import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ZJZLInfo;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.BlankChecker;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ItemClickCallback;
import com.talvirio.trafficpolice.widget.ItemSelectListener;
import com.talvirio.trafficpolice.widget.SearchView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务证件办理进度
 */
public class ImmigrationQueryActivity extends BaseActivity implements View.OnClickListener, ItemSelectListener, ItemClickCallback {
	private PopupWindow  popupWindow;
	private TextView  certTypeView;
	private AlterListDialog certTypePopup;
	private ImageView searchIcon;
	/**
	 * Input for the ywbh code; its trimmed text feeds both validatePlate and queryImmigration.
	 */
	SearchView ywbhInput;
	private Button submitButton;
	/**
	 * Certificate records looked up in onItemSelected; each match on getZJZL supplies the ID
	 * number to prefill.
	 */
	List<ZJZLInfo> certTypeInfos;
	/**
	 * year, month and day are overwritten with today's date every time createDatePicker runs.
	 */
	int year;
	int month;
	int day;
	private SearchView idInput;
	SearchView carInput;
	String pendingText;
	PersonalInfo personalInfo;

	/**
	 * Sent as the string "2" in the requestType parameter by both submitQuery and loadUserInfo.
	 */
	private final int requestTypeQuery = 2;
	private final int requestTypeNone = 0;
	private final int msgQueryResult = 16;
	private final int msgError = 17;
	private final int msgTimeout = 18;
	List<PersonRealInfo> personRealInfos;
	List<ZJZLInfo> zjzlList;
	ProgressDialog progressDialog = null;
	/**
	 * "-1" means no certificate type is chosen yet; validateQuery refuses to submit until
	 * onItemSelected replaces it with a real code.
	 */
	private String certTypeCode = "-1";
	private final int defaultCertType = 3;
	List<ImmigrationQueryInfo> queryInfos;
	/**
	 * The handler is given this activity so it can deliver results to it.
	 */
	Handler handler = new QueryHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_immigration_query);
		// The certificate lookup is posted before bindViews, so its request parameters come only
		// from stored user values and not from any view.
		loadUserInfo();
		bindViews();
		personalInfo = UserInfoStore.loadUserInfo(ImmigrationQueryActivity.this);
		// An empty stored phone number skips both the personal-info and catalog requests, and
		// their progress dialog is not shown.
		if (!"".equals(personalInfo.getPhoneNum())) {
			loadPersonInfo();
			loadCatalogs();
		}
	}

	private void bindViews() {
		searchIcon = (ImageView) findViewById(R.id.immigration_search_button);
		searchIcon.setOnClickListener(ImmigrationQueryActivity.this);
		ywbhInput = (SearchView) findViewById(R.id.immigration_input);
		certTypeView = (TextView) findViewById(R.id.cert_type);
		certTypeView.setOnClickListener(this);
		idInput = (SearchView) findViewById(R.id.id_input);
		carInput = (SearchView) findViewById(R.id.car_input);
		carInput.setOnVClickListener(this);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(ImmigrationQueryActivity.this);

	}
	/**
	 * The code is upper-cased before sending, so "ab12" is posted as "AB12". The progress dialog
	 * is shown before the request is built.
	 */
	private void queryImmigration(String ywbh) {

		showProgress();
		JSONObject param = new JSONObject();
		try {
			param.put("ywbh", ywbh.toUpperCase());
			// The logged-in phone number is read from the stored "userTel" value.
			param.put("loginMobile", UserInfoStore.getValue(getApplicationContext(), "userTel")); // 当前登录用户手机号码

			ApiClient.getInstance().post(ApiUrls.queryApplyProgress4Url, param, new QueryResultCallback(this, ywbh));
		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}


	}

	/**
	 * Creates the dialog on first use, with indeterminate and cancelable both true; later calls
	 * re-show the same instance.
	 */
	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.querying_data), true, true);
		} else {
			progressDialog.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
			// A showing popup consumes the back key and the activity stays open. Otherwise control
			// falls through to default and the superclass handles the key.
			case KeyEvent.KEYCODE_BACK:
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.setFocusable(false);
					popupWindow.dismiss();
					return true;
				}

			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		ActionReporter actionReporter = ActionReporter.getInstance(this);
		switch (v.getId()) {

			// Both checks must pass before the action is reported and the query posted;
			// checkNetwork runs first, so an offline device gets the network error rather than the
			// empty-input hint.
			case R.id.immigration_search_button:
				if (checkNetwork() && validatePlate()) {
					actionReporter.postUserAction(EUserAction._98112050.getNumber());
					queryImmigration(ywbhInput.getText().trim());
				}
				break;
			case R.id.cert_type :
				// The list dialog is built once and kept. Later taps reload the certificate-type
				// array into it and call showAgain on the same instance.
				if (certTypePopup == null) {
					certTypePopup = new AlterListDialog(this);
					certTypePopup.setItemListener(this);
					certTypePopup.setTitle("证件种类");
					certTypePopup.setData(Arrays.asList(getResources().getStringArray(R.array.cert_types)));

				} else {
					certTypePopup.setData(Arrays.asList(getResources().getStringArray(R.array.cert_types)));
					certTypePopup.showAgain();
				}
				break;

			case  R.id.submit_button :
				// The progress dialog is shown here rather than inside submitQuery.
				if (checkNetwork() && validateQuery()) {
					showProgress();
					submitQuery();
				}
				break;
		}
	}
	void loadPersonInfo() {
		try {
			JSONObject param = new JSONObject();
			param.put("phoneNum", personalInfo.getPhoneNum());
			ApiClient.getInstance().post(ApiUrls.findPersonalInfoUrl, param, new QueryPersonCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns true only when a type is chosen and the ID field is non-empty. The empty-ID hint
	 * depends on stored data: with no stored "userId" the input_id_number_alternative text is
	 * shown, otherwise input_id_number.
	 */
	private boolean validateQuery() {
		boolean ok = false;

		if (certTypeCode.equals("-1")) {
			showToast("请选择证件种类");
		} else if (CommonUtils.isEmpty(idInput.getText())) {
			if(CommonUtils.isEmpty(UserInfoStore.getValue(this, "userId")))
			{
				showToast(getString(R.string.input_id_number_alternative));
			}
			else {
				showToast(getString(R.string.input_id_number));
			}
		}
		else {
			ok = true;
		}

		return ok;
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A value left in the shared ActivityUtils.pendingInput is copied into the car field, then
		// cleared so a later restart does not apply it again.
		if (!CommonUtils.isEmpty(ActivityUtils.pendingInput)) {
			carInput.setTexg(ActivityUtils.pendingInput);
			ActivityUtils.pendingInput = "";
		}
	}

	private void submitQuery() {
		try {
			JSONObject param = new JSONObject();
			param.put("ZJHM", idInput.getText().toUpperCase());
			param.put("ZJZL", certTypeCode);
			param.put("requestType", requestTypeQuery + "");
			// Uses the stored "userId", falling back to "userTel" when it is blank; the same value
			// fills both userID and usercode.
			String userName = UserInfoStore.getValue(this, "userId");
			if (BlankChecker.isBlank(userName)) {
				userName = UserInfoStore.getValue(this, "userTel");
			}
			param.put("userID", userName);
			param.put("usercode", userName);

			ApiClient.getInstance().post(ApiUrls.queryzjyxq4Url, param,
					new QueryCertCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
	}

	@Override
	public void onItemSelected(String item) {
		certTypePopup.hide();
		certTypeView.setText(item);
		// Maps the displayed name to its certificate code, which is the value validateQuery checks
		// and submitQuery sends as ZJZL.
		certTypeCode = CodeDictionary
				.passportTypeFromName(item);
		// A null or empty list leaves the ID field unchanged. Otherwise each non-matching record
		// before the first match clears the field, and the first record whose code equals
		// certTypeCode fills it and ends the loop. So with no match the field ends up empty.
		if (certTypeInfos != null && certTypeInfos.size() > 0) {

			for (int i = 0; i < certTypeInfos.size(); i++) {

				ZJZLInfo zjzlInfo = certTypeInfos.get(i);
				if (zjzlInfo.getZJZL().equals(
						certTypeCode)) {
					idInput.setTexg(zjzlInfo
							.getZJHM());
					return;
				} else if (zjzlInfo.getZJZL()
						.equals(certTypeCode)) {
					idInput.setTexg(zjzlInfo
							.getZJHM());
				} else if (zjzlInfo.getZJZL()
						.equals(certTypeCode)) {
					idInput.setTexg(zjzlInfo
							.getZJHM());
				} else {
					idInput.setTexg("");
				}
			}
		}
	}

	@Override
	public void onClick(String data, View view) {

			createDatePicker().show();

	}
	protected Dialog createDatePicker() {
		// date initialize
		Time time = new Time("GMT+8");
		time.setToNow();
		year = time.year;
		month = time.month;
		day = time.monthDay;

		DatePickerDialog alert = new DatePickerDialog(ImmigrationQueryActivity.this, new ImmigrationDateListener(ImmigrationQueryActivity.this), year,
				month, day);
		return alert;
	}
	/**
	 * Fails on an empty or whitespace-only code, so "  " shows the please_input_immigration_code
	 * hint and no request is sent.
	 */
	private boolean validatePlate() {
		boolean ok = true;
		if (CommonUtils.isEmpty(ywbhInput.getText().trim())) {
			ok = false;
			showToast(getString(R.string.please_input_immigration_code));
		}

		return ok;
	}

	private boolean checkNetwork() {
		boolean ok = true;
		if (NetworkUtils.isNetworkUnavailable(this)) {
			NetworkUtils.showNetworkError(this, getResources().getString(R.string.check_and_set));
			ok = false;
		}
		return ok;
	}

	private void loadCatalogs() {
		showProgress();
		try {
			JSONObject param = new JSONObject();
			// Requests the real-name catalog with catalogy "1", keyed only by the stored "userId"
			// without the phone fallback used elsewhere.
			param.put("userId", UserInfoStore.getValue(this, "userId"));
			param.put("catalogy", "1");
			ApiClient.getInstance().post(ApiUrls.findPersonalRealInfoUrl, param, new ImmigrationPersonInfoCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void loadUserInfo() {
		try {
			JSONObject param = new JSONObject();
			String userId = UserInfoStore.getValue(this, "userId");
			// Same userId fallback as submitQuery, but no ZJHM or ZJZL is sent; the reply is
			// handled by ImmigrationZjzlCallback.
			if (BlankChecker.isBlank(userId)) {
				userId = UserInfoStore.getValue(this, "userTel");
			}
			param.put("userID", userId);
			param.put("usercode", userId);
			param.put("requestType", requestTypeQuery + "");

			ApiClient.getInstance().post(ApiUrls.queryzjyxq4Url, param,
					new ImmigrationZjzlCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
	}
}
