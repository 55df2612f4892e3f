/*
 * Case status query form. The user types an 8-character receipt number, the reporter's name, an ID
 * number and the alarm time, and picks a receiving unit returned through onActivityResult.
 * onCreate installs CrashLogHandler, builds views, listeners and a loading dialog that cannot be
 * cancelled, and then refills the fields from the police.sdb preferences. validateInput,
 * saveInput, submitQuery and sendRequest are package-private steps. submitQuery builds the JSON
 * and starts it with 3 retries.
 */
package com.talvirio.trafficpolice.activity.police;

import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class QueryCaseActivity extends ActivityGroup {

	private View backButton, submitButton, timeSelectButton, drawerContainer;

	private TextView policeSelectView, unitNameText;
	private EditText caseNumberInput, policeNameInput, idCardInput,
			alarmTimeInput;

	private SlidingDrawer drawer;

	/**
	 * sendRequest dismisses this dialog when the network is unavailable. Because it is not
	 * cancelable, Back and outside touches leave it open.
	 */
	ProgressDialog loadingDialog;

	/**
	 * unitName is shown in unitNameText and sent as jjdw; unitCode is checked by validateInput and
	 * saved. Both load from preferences at start and are replaced by a unit selection result.
	 */
	private String unitName, unitCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installed before any view work, so an exception thrown later in onCreate also goes to
		// CrashLogHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashLogHandler(this));

		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_police_querycase_main);

		findViews();
		bindListeners();

		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);

		restoreSavedInput();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 11 is handled. A cancelled result, empty extras or a missing
		// result_police_code leave the current unit as it is.
		if (requestCode == 11) {
			Bundle bundle;
			if (resultCode == RESULT_OK && null != data
					&& null != (bundle = data.getExtras())) {
				if (bundle.containsKey("result_police_code")) {
					unitCode = bundle.getString("result_police_code");
					unitName = bundle.getString("result_police_name");

					refreshUnitName();
				}
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		boolean handled = false;

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN && drawer != null
				&& drawer.isOpened()) {

			drawer.animateClose();

			handled = true;
		} else {

			handled = super.dispatchKeyEvent(event);

		}

		return handled;

	}

	/**
	 * 验证输入数据
	 * 
	 * @return 输入有误时返回 true
	 */
	final boolean validateInput() {

		// Checks run in field order and stop at the first failure, so each call shows at most one
		// toast. Example: "1234567" has 7 characters and gives the 8-digit message, even if every
		// other field is empty.
		String alarmNumber = caseNumberInput.getText().toString();

		if (TextUtils.isEmpty(alarmNumber)) {
			showToast("请输入报警回执号");
		} else if (alarmNumber.length() != 8) {
			showToast("请输入8位报警回执号");
		} else {
			String policeName = policeNameInput.getText().toString();

			if (TextUtils.isEmpty(policeName)) {
				showToast("请输入报警人姓名");
			} else if (Pattern
					.compile(
							"[a-zA-Z0-9\\$\\^\\*\\(\\)\\+\\.\\,\\/\\[\\]\\{\\}!@#%&-=~\uff5e\uff40\uff01@\uff03\u00a5\uff05\u2026\u2026\uff0a\uff08\uff09\uff0d\u2014\u2014\uff0b\uff1d\uff3b\uff3d\uff5b\uff5d\u3001\uff5c\uff0f\uff1f\u3002\uff0c\u300a\u300b`]+|[^u4E00-\u9fa5]+")
					.matcher(policeName).find()) {
				showToast("请输入正确的报警人姓名");
			} else {
				String idCardNumber = idCardInput.getText().toString();

				// The ID number must be 17 digits followed by x or X, or 18 digits.
				// "12345678901234567X" passes; a 15-digit number fails.
				if (TextUtils.isEmpty(idCardNumber)) {
					showToast("请输入报警人身份证");
				} else if (!Pattern.compile("^([0-9]{17}[xX]|[0-9]{18})$")
						.matcher(idCardNumber).find()) {
					showToast("请输入正确的身份证号");
				} else {

					String alarmTime = alarmTimeInput.getText().toString();

					// The alarm time and the unit are only checked for presence, so any non-empty
					// text passes.
					if (TextUtils.isEmpty(alarmTime)) {
						showToast("请选择报警时间");
					} else if (TextUtils.isEmpty(unitCode)) {
						showToast("请选择接警单位");
					} else {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * 弹出消息
	 * 
	 * @param message
	 */
	public final void showToast(Object message) {
		// message.toString() throws on null, so callers must pass a non-null value.
		Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show();
	}

	private void bindListeners() {

		backButton.setOnClickListener(new BackClickListener(this));

		policeSelectView.setOnClickListener(new CaseExampleClickListener(this));

		timeSelectButton.setOnClickListener(new OfficeListOpenListener(this));

		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * 恢复上次查询输入内容
	 */
	private void restoreSavedInput() {

		// Each key defaults to empty text, so on first launch the fields are blank and the unit
		// label keeps its layout text.
		SharedPreferences store = getSharedPreferences("police.sdb",
				Context.MODE_PRIVATE);

		String hzh = store.getString("police_querycase_hzh", "");
		String bjr = store.getString("police_querycase_bjr", "");
		String sfz = store.getString("police_querycase_sfz", "");
		String bjsj = store.getString("police_querycase_bjsj", "");
		unitName = store.getString("police_querycase_jjdw", "");
		unitCode = store.getString("police_querycase_jjdwcode", "");

		caseNumberInput.setText(hzh);
		policeNameInput.setText(bjr);
		idCardInput.setText(sfz);
		alarmTimeInput.setText(bjsj);

		refreshUnitName();
	}

	private void refreshUnitName() {
		// With an empty unitName the label keeps the text and colour it already has.
		if (!TextUtils.isEmpty(unitName)) {
			unitNameText.setText(unitName);
			unitNameText.setTextColor(Color.BLACK);
		}
	}

	/**
	 * 保存查询条件
	 */
	final void saveInput() {
		// Values are stored as typed except the ID number, which is upper-cased just as
		// submitQuery sends it. Each key is committed in its own edit, so there are six separate
		// synchronous writes.
		String hzh = caseNumberInput.getText().toString();
		String bjr = policeNameInput.getText().toString();
		String sfz = idCardInput.getText().toString().toUpperCase();
		String bjsj = alarmTimeInput.getText().toString();

		SharedPreferences store = getSharedPreferences("police.sdb",
				Context.MODE_PRIVATE);
		store.edit().putString("police_querycase_hzh", hzh).commit();
		store.edit().putString("police_querycase_bjr", bjr).commit();
		store.edit().putString("police_querycase_sfz", sfz).commit();
		store.edit().putString("police_querycase_bjsj", bjsj).commit();
		store.edit().putString("police_querycase_jjdw", unitName)
				.commit();
		store.edit()
				.putString("police_querycase_jjdwcode", unitCode)
				.commit();
	}

	/**
	 * 查询提交
	 */
	final void submitQuery() {
		try {
			// The request body uses the keys hzh, bjr, sfz, bjsj and jjdw, filled from the four
			// inputs in that order and then from unitName.
			JSONObject j = new JSONObject();
			j.put("hzh", caseNumberInput.getText().toString());
			j.put("bjr", policeNameInput.getText().toString());
			j.put("sfz", idCardInput.getText().toString().toUpperCase());// 身份证统一大写
			j.put("bjsj", alarmTimeInput.getText().toString());
			j.put("jjdw", unitName);

			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}

			// Each new query starts with 3 remaining retries. The counter is a mutable object, so
			// the same instance can be passed back into sendRequest for a later attempt.
			sendRequest(j, new AtomicInteger(3));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送请求
	 * 
	 * @param params
	 *            请求参数
	 * @param leftRetries
	 *            剩余重试次数
	 */
	final void sendRequest(JSONObject params, AtomicInteger leftRetries) {

		if (NetworkUtils.isNetworkUnavailable(this)) {
			// With no network the loading dialog is closed, the toast appears and no task starts.
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			showToast("网络出现异常，请检查您的网络");
		} else {
			// No task starts unless the network check passes, and each call creates a new task for
			// the given params and counter.
			new CaseQueryTask(this, params, leftRetries).execute();
		}
	}

	private void findViews() {
		backButton = findViewById(R.id.back);

		submitButton = findViewById(R.id.submit);
		policeSelectView = (TextView) findViewById(R.id.tv_pcase_name);
		timeSelectButton = findViewById(R.id.btn_officelist);

		unitNameText = (TextView) findViewById(R.id.tv_officename);

		caseNumberInput = (EditText) findViewById(R.id.et_pcase_number);
		policeNameInput = (EditText) findViewById(R.id.et_pcase_name);
		idCardInput = (EditText) findViewById(R.id.et_pcase_grno);
		alarmTimeInput = (EditText) findViewById(R.id.et_pcase_tiem);

		// The drawer is looked up inside drawer_layer, so that container must exist in the layout
		// or findViews throws a NullPointerException.
		drawerContainer = findViewById(R.id.drawer_layer);
		drawer = (SlidingDrawer) drawerContainer
				.findViewById(R.id.slidingDrawer);
	}

}
