/*
 * Binds and unbinds document numbers for the logged-in user in three rows, each with a number
 * input, a date chooser and a submit button. Every request goes to the same endpoint with the
 * stored userId as both userID and usercode, and requestType selects the action: 1 binds a number
 * with a document type, 2 lists, 3 unbinds a number. onCreate sends the list request, so the
 * progress dialog shows right away. A submit tap checks the network and then the input, records
 * the row in currentAction and sends a bind or an unbind depending on the button's label. A date
 * chooser tap opens a DatePickerDialog set to the current date, with a MsgSettingDateListener that
 * gets the row number.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.model.ZJZLInfo;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.ItemClickCallback;
import com.talvirio.trafficpolice.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证件有效期信息简报订制
 * 
 */
public class ImmigrationMsgSettingActivity extends BaseActivity implements
		View.OnClickListener, ItemClickCallback {

	SearchView idNumberView1;
	SearchView dateView1;
	SearchView idNumberView2;
	SearchView dateView2;
	SearchView idNumberView3;
	SearchView dateView3;
	Button submitButton1;
	Button submitButton2;
	Button submitButton3;

	// 个人信息列表
	private List<PersonRealInfo> personList;

	/**
	 * Overwritten by each onCreateDialog call. month is zero-based, as Time gives it and as
	 * DatePickerDialog expects.
	 */
	int year;
	int month;
	int day;

	private final int requestCodeOne = 2;
	private final int requestCodeTwo = 0x11;
	private final int requestCodeThree = 0x10;
	private final int requestCodeFour = 0x12;

	/**
	 * Null until the first showProgress call, which creates it. Later calls show the same dialog
	 * again.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * Row, 1 to 3, of the latest submit that passed both checks; -1 until one does.
	 */
	int currentAction = -1;
	/**
	 * Each onClick case declares its own local idNumber, which shadows this field, so onClick
	 * never writes to it.
	 */
	String idNumber;
	List<ZJZLInfo> certTypes;
	Handler handler = new ImmigrationMsgSettingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_immigration_msg_setting);

		personList = new ArrayList<PersonRealInfo>();

		initViews();
		loadPersons();
	}

	/**
	 * 1. 界面初始化
	 */
	private void initViews() {
		
		idNumberView1 = (SearchView) findViewById(R.id.idNumberInput1);
		dateView1 = (SearchView) findViewById(R.id.dateChooser1);
		dateView1.setOnVClickListener(this);
		submitButton1 = (Button) findViewById(R.id.submitBtn1);
		submitButton1.setOnClickListener(this);

		idNumberView2 = (SearchView) findViewById(R.id.idNumberInput2);
		dateView2 = (SearchView) findViewById(R.id.dateChooser2);
		dateView2.setOnVClickListener(this);
		submitButton2 = (Button) findViewById(R.id.submitBtn2);
		submitButton2.setOnClickListener(this);

		idNumberView3 = (SearchView) findViewById(R.id.idNumberInput3);
		dateView3 = (SearchView) findViewById(R.id.dateChooser3);
		dateView3.setOnVClickListener(this);
		submitButton3 = (Button) findViewById(R.id.submitBtn3);
		submitButton3.setOnClickListener(this);
		
	}

	/**
	 * 2. 进度对话框显示
	 */
	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(ImmigrationMsgSettingActivity.this, null,
					getString(R.string.common_loading_text), true, true);
		} else {
			progressDialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		// 统计
        ActionReporter.getInstance(this).postUserAction(EUserAction._98113044.getNumber());
		
		switch (v.getId()) {
		case R.id.submitBtn1: {
			// trim removes surrounding spaces before the empty check and before the number is
			// sent.
			String idNumber = idNumberView1.getText().trim();
			// The network check runs first. When offline only the network tip appears, even if the
			// input is also empty.
			if (checkNetwork()) {
				if (validateInput(idNumber)) {
					currentAction = 1;
					// The button's label is the binding state. If it reads as the delete label that a
					// binding sets, the tap unbinds; otherwise it binds.
					if (submitButton1.getText().equals(getString(R.string.button_delete))) {
						removeBinding(idNumber);
					} else {
						// Each row sends its own fixed ZJZL value: "14" for row 1, "21" for row 2
						// and "25" for row 3.
						submitBinding(idNumber, "14");
					}
				}
			}
			break;
		}
		case R.id.submitBtn2: {
			String idNumber = idNumberView2.getText().trim();
			if (checkNetwork()) {
				if (validateInput(idNumber)) {
					currentAction = 2;
					// Same label rule as row 1: the delete label means unbind, any other label
					// means bind.
					if (submitButton2.getText().equals(getString(R.string.button_delete))) {
						removeBinding(idNumber);
					} else {
						submitBinding(idNumber, "21");
					}
				}
			}
			break;
		}
		case R.id.submitBtn3: {
			String idNumber = idNumberView3.getText().trim();
			if (checkNetwork()) {
				if (validateInput(idNumber)) {
					currentAction = 3;
					if (submitButton3.getText().equals(getString(R.string.button_delete))) {
						removeBinding(idNumber);
					} else {
						submitBinding(idNumber, "25");
					}
				}
			}
			break;
		}
		default:
			break;
		}
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 3. 输入检测
	 */
	private boolean validateInput(String idNumber) {
		// Only an empty number is rejected; no format is checked.
		if (CommonUtils.isEmpty(idNumber)) {
			showToast(getString(R.string.reserve_info_id_card_is_null));
			return false;
		}

		return true;
	}

	/**
	 * 4. 日期选择回调
	 */
	@Override
	public void onClick(String idName, View v) {
		// Callback from the SearchView date choosers. idName is ignored, and the row number 1 to 3
		// is passed as the dialog id.
		switch (v.getId()) {
		case R.id.dateChooser1:
			// onCreateDialog is called directly, not through showDialog, so each tap builds a new
			// dialog that the activity does not manage.
			this.onCreateDialog(1).show();
			break;
		case R.id.dateChooser2:
			this.onCreateDialog(2).show();
			break;
		case R.id.dateChooser3:
			this.onCreateDialog(3).show();
			break;
		default:
			break;
		}
	}

	/**
	 * 4.1 日期控件初始化
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Time is set for the GMT+8 zone, so the picker opens on that zone's current date whatever
		// the device zone is.
		Time t = new Time("GMT+8");
		t.setToNow(); // 取得系统时间。
		year = t.year;
		month = t.month;
		day = t.monthDay;
		return new DatePickerDialog(this, new MsgSettingDateListener(this, id), year, month, day);
	}

	/**
	 * 5. 检查网络状态
	 */
	private boolean checkNetwork() {
		// When offline, a tip with the connect-check text is shown and the caller stops.
		if (NetworkUtils.isDisconnected(this)) {
			String message = getResources().getString(
					R.string.common_connect_check);
			NetworkUtils.showTip(this, message);
			return false;
		}
		return true;
	}

	/**
	 * 6. 绑定证件
	 */
	private void submitBinding(String idNumber, String idType) {
		// Shown before the request is built. If a JSONException is only logged, no callback runs,
		// and the dialog stays until the user cancels it.
		showProgress();
		// 构造请求内容
		JSONObject json = new JSONObject();
		try {
			json.put("userID", UserInfoStore.getValue(this, "userId"));
			json.put("usercode", UserInfoStore.getValue(this, "userId"));
			json.put("requestType", "1");
			json.put("ZJHM", idNumber);
			// ZJZL is the fixed type code passed in by the tapped row.
			json.put("ZJZL", idType);
			// 请求API
			ApiClient apiClient = ApiClient.getInstance();
			apiClient.request(ApiUrls.queryzjyxq4Url, json,
					new ImmigrationMsgSettingSubmitCallback(this));
		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 7. 取消绑定
	 */
	private void removeBinding(String idNumber) {
		showProgress();
		// 构造请求内容
		JSONObject json = new JSONObject();
		try {
			json.put("userID", UserInfoStore.getValue(this, "userId"));
			json.put("usercode", UserInfoStore.getValue(this, "userId"));
			// An unbind sends only the number, with no ZJZL, and is answered through
			// MsgSettingQueryCallback.
			json.put("requestType", "3");
			json.put("ZJHM", idNumber);
			// 请求API
			ApiClient apiClient = ApiClient.getInstance();
			apiClient.request(ApiUrls.queryzjyxq4Url, json,
					new MsgSettingQueryCallback(this));
		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 8. 加载个人信息
	 */
	private void loadPersons() {
		showProgress();
		// 构造请求内容
		JSONObject json = new JSONObject();
		try {
			json.put("userID", UserInfoStore.getValue(this, "userId"));
			json.put("usercode", UserInfoStore.getValue(this, "userId"));
			// The list request carries only the user fields and requestType "2", with no number or
			// type.
			json.put("requestType", "2");
			// 请求API
			ApiClient apiClient = ApiClient.getInstance();
			apiClient.request(ApiUrls.queryzjyxq4Url, json,
					new MsgSettingCertListCallback(this));
		} catch (JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}

}
