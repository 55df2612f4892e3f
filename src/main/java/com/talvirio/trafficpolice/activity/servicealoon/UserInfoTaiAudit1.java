/*
 * First step of a Taiwan-related pass application: collects a pass number, name, birth date, a
 * picked purpose and a household district, pre-checks them on the server, and then opens
 * UserInfoTaiAudit2 with an HKMAExitId. On create, when a phone number is stored, it requests the
 * user's real-name info while the progress dialog shows. Confirm requires a pass number beginning
 * with T or L, a network and complete inputs, then posts to checkApply4Url with
 * UserInfoTaiAuditCallback. openAuditPage builds the record from the current fields and the stored
 * PersonalInfo. Birth date comes from a DatePickerDialog or from ActivityUtils.pendingInput on
 * restart.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.HKMAExitId;
import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.BlankChecker;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.ItemClickCallback;
import com.talvirio.trafficpolice.widget.ItemSelectListener;
import com.talvirio.trafficpolice.widget.SearchView;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * 本活动属于台湾往来大陆通行证业务
 */
public class UserInfoTaiAudit1 extends BaseActivity implements View.OnClickListener, ItemSelectListener, ItemClickCallback {

	private Button cancelButton;
	
	private Button confirmButton;
	
	TextView districtView;
	
	SearchView passNumberView;
	
	private SearchView nameView;
	
	SearchView birthDateView;
	
	private LinearLayout regionPickLayout;
	
	private RelativeLayout regionLayout;
	
	private TextView regionView;
	
	/**
	 * Starts empty, so checkInputs rejects the form until an item is picked; onItemSelected fills
	 * it.
	 */
	private String selectedRegion = "";
	
	/**
	 * Shared by both pickers; each tap replaces it, and onItemSelected hides whichever one was
	 * opened last.
	 */
	AlterListDialog regionPicker;
	
	ProgressDialog progressDialog;
	
	List<PersonRealInfo> personList;
	
	private final int firstFlag = 1;
	
	String resultValue = "";
	
	private final int secondFlag = 2;
	
	Handler handler = new UserInfoTaiAuditHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_information_tai_audit_1);
		ExitConfirmDialog.addActivity(this);
		// 已保存手机号时获取实名信息
		if (!"".equals(UserInfoStore.loadUserInfo(this).getPhoneNum())) {
			// Runs before initViews; loadUserPhone needs only the progress dialog, not the views.
			this.loadUserPhone();
		}
		initViews();
	}
	
	/**
	 * 初始化按钮等元素。
	 */
	private void initViews() {
		cancelButton = (Button)findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(this);
		confirmButton = (Button)findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		regionView = (TextView)findViewById(R.id.query_region);
		regionLayout = (RelativeLayout)findViewById(R.id.query_region_layout);
		regionLayout.setOnClickListener(this);
		districtView = (TextView)findViewById(R.id.district);
		regionPickLayout = (LinearLayout)findViewById(R.id.district_pick_layout);
		regionPickLayout.setOnClickListener(this);
		passNumberView = (SearchView)findViewById(R.id.input_pass_number);
		nameView = (SearchView)findViewById(R.id.input_name);
		birthDateView = (SearchView)findViewById(R.id.input_birth_date);
		birthDateView.setOnVClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.cancel_button:
			ExitConfirmDialog.finishCurrent();
			break;
		case R.id.confirm_button:
			// 通行证号须以T或L开头
			if (passNumberView.getText().toUpperCase().startsWith("T") || 
					passNumberView.getText().toUpperCase().startsWith("L")) {
				if (checkNetwork() && checkInputs()) {
					showLoading();
					submitQuery();
				}
			} else {
				Toast.makeText(this, "请输入正确的通行证号", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.query_region_layout:
			// 选择查询的地区
			regionPicker = new AlterListDialog(this);
			regionPicker.setItemListener(this);
			regionPicker.setData(CodeDictionary.allVisitPurposes());
			break;
		case R.id.district_pick_layout:
			// 户籍地选择
			regionPicker = new AlterListDialog(this);
			regionPicker.setTitle("选择地区");
			// This picker uses UserInfoTaiAuditValueListener, so it never changes selectedRegion.
			regionPicker.setItemListener(new UserInfoTaiAuditValueListener(this));
			regionPicker.setData(CodeDictionary.guangdongCityList());
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onItemSelected(String item) {
		this.selectedRegion = item;
		regionPicker.hide();
		regionView.setText(item);
	}
	
	/**
	 * 检查输入是否完整。
	 * @return
	 */
	private boolean checkInputs() {
		// Fields are checked in screen order, and only the first failing one is reported.
		if (CommonUtils.isEmpty(selectedRegion)) {
			showToast(this.getString(R.string.nonull_region));
			return false;
		} else if (CommonUtils.isEmpty(this.passNumberView.getText())) {
			showToast(this.getString(R.string.nonull_exit_num));
			return false;
		} else if (CommonUtils.isEmpty(this.nameView.getText())) {
			showToast(this.getString(R.string.err_exit_name));
			return false;
		} else if (CommonUtils.isEmpty(this.birthDateView.getText().toString())) {
			showToast(this.getString(R.string.err_birth_date));
			return false;
		} else {
			return true;
		}
	}
	
	
	/**
	 * 内部调用接口，提示文本
	 * @param text
	 */
	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
	
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// 输入变为所选日期
		if (!CommonUtils.isEmpty(ActivityUtils.pendingInput)) {
			birthDateView.setTexg(ActivityUtils.pendingInput);
			ActivityUtils.pendingInput = "";
		}
	}
	
	/**
	 * 提交查询信息至相应的服务器接口
	 */
	private void submitQuery() {
		JSONObject jo = new JSONObject();
		try {
			// Uppercased the same way as in the confirm check.
			jo.put("ZJHM", passNumberView.getText().toUpperCase());
			jo.put("CSRQ", birthDateView.getText());
			// Encoded without an empty check, since checkInputs has already required a name.
			jo.put("ZWXM", URLEncoder.encode(nameView.getText(), "utf-8"));
			// HKSZD is derived from the trimmed district text through cityAdminCode.
			if (CodeDictionary.cityAdminCode(districtView.getText().toString().trim())!="") {
				jo.put("HKSZD", CodeDictionary.cityAdminCode(districtView.getText().toString().trim()));
			}
			// The stored "userId" is preferred; when it is blank, "userTel" is sent as userID.
			if (!BlankChecker.isBlank(UserInfoStore.getValue(getApplicationContext(), "userId"))) {
				jo.put("userID", UserInfoStore.getValue(getApplicationContext(), "userId"));
			} else {
				jo.put("userID", UserInfoStore.getValue(
						UserInfoTaiAudit1.this.getApplicationContext(), "userTel"));
			}
			
			ApiClient.getInstance().postJson(ApiUrls.checkApply4Url, 
					jo, new UserInfoTaiAuditCallback(this));
		} catch (Exception e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * 显示加载动画
	 */
	private void showLoading() {
		ActivityUtils.closeSoftInput(this);
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, 
					this.getString(R.string.show_process), true, true);
		} else { 
			progressDialog.show();
		}
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new ExitConfirmDialog(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Overwritten with today's date each time createDatePicker runs.
	 */
	int year;
	int month;
	int dayOfMonth;
	@Override
	public void onClick(String name, View view) {
		// Any click relayed from the birth-date SearchView opens the picker; the name argument is
		// ignored.
		createDatePicker().show();
	}
	
	/**
	 * 弹出选择日期的控件
	 * @return
	 */
	protected Dialog createDatePicker() {
		// Today's date in GMT+8 sets the picker's start; Time.month is zero-based, as
		// DatePickerDialog expects.
		final Time time = new Time("GMT+8");
		time.setToNow();
		year = time.year;
		month = time.month;
		dayOfMonth = time.monthDay;
		return new DatePickerDialog(this, 
				new UserInfoTaiAuditDateListener(this), year, month, dayOfMonth);
	}
		
	/**
	 * 跳转到填表页面
	 */
	final void openAuditPage(String visaType, String rcode, String togetherFlag) {
		// "true" in any letter case sets the flag; any other text leaves it false, and a null flag
		// throws.
		boolean togetherGo = false;
		if (togetherFlag.equalsIgnoreCase("true")) togetherGo = true;
		PersonalInfo pi = UserInfoStore.loadUserInfo(
				UserInfoTaiAudit1.this.getApplicationContext());
		HKMAExitId userData = new HKMAExitId();
		// QZZL is set only when visaType is non-empty.
		if (!CommonUtils.isEmpty(visaType)) userData.setQZZL(visaType);
		userData.setZJHM(passNumberView.getText().toUpperCase());
		userData.setCSRQ(birthDateView.getText().toString());
		userData.setZWXM(nameView.getText());
		// The item picked from the visit purposes is stored as CJSY.
		userData.setCJSY(selectedRegion);
		userData.setTogetherGoHKGMAC(togetherGo);
		// The stored phone number fills both LXDH and SJHM.
		userData.setLXDH(pi.getPhoneNum());
		userData.setSJHM(pi.getPhoneNum());
		userData.setRCODE(rcode);
		Intent intent = new Intent(getApplicationContext(), UserInfoTaiAudit2.class);
		// Uses the same "exit" extra key that UserInfoSureActivity reads.
		intent.putExtra("exit", userData);
		startActivity(intent);
	}
	
	/**
	 * 判断网络是否连接，未连接则提示
	 * @return
	 */
	private boolean checkNetwork() {
		// 首先判断网络是否可用
		if (NetworkUtils.isNetworkDown(this)) {
			NetworkUtils.showMessage(this, getResources().
					getString(R.string.network_not_available));
			return false;
		}
		return true;
	}
	
	/**
	 * 获取用户实名信息
	 */
	private void loadUserPhone() {
		this.showLoadingDialog();		
		try {
			JSONObject jo = new JSONObject();
			// Same userId-then-userTel choice as submitQuery.
			if (!BlankChecker.isBlank(UserInfoStore.getValue(getApplicationContext(), "userId"))) {
				jo.put("userID", UserInfoStore.getValue(getApplicationContext(), "userId"));
			} else {
				jo.put("userID", UserInfoStore.getValue(getApplicationContext(), "userTel"));
			}
			jo.put("catalogy", "1"); // 自然人实名信息
			
			// The reply is handled by UserInfoTaiAuditInfoCallback.
			ApiClient.getInstance().postJson(ApiUrls.findPersonalRealInfoUrl, jo, 
					new UserInfoTaiAuditInfoCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 显示加载动画
	 */
	private void showLoadingDialog() {
		// Unlike showLoading, it leaves the soft keyboard alone; it runs from onCreate before the
		// views are set up.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, 
					this.getString(R.string.show_process), true, true);
		} else { 
			progressDialog.show();
		}
	}
}
