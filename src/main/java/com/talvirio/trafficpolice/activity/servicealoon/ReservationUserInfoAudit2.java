/*
 * Second step of a reservation: the user picks a service unit, then a date, then a time. The
 * choices are written into the ReserveInfo passed in under "info", and GZUserInfoAudit3Activity is
 * then opened with it. Each pick is made in GZYYMessageActivity, started for a result with a code
 * that is also sent as the REQUSET_CODE extra along with a title; the date and time requests also
 * carry the chosen unit code and date. On creation the screen registers a DismissReceiver for
 * CodeDictionary.jsonIntentAction, unregistered in onDestroy, and sends a booking-date query with
 * a progress dialog shown.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.BlankChecker;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.ItemSelectListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约选择服务地点
 * 
 * 
 */
public class ReservationUserInfoAudit2 extends BaseActivity implements
		View.OnClickListener, ItemSelectListener {
	// 返回
	private Button bt_leftTop_return;
	// 下一步
	private Button bt_to_next;
	/**
	 * Each selection text holds its prompt (title_sldw_hint, title_date_hint, title_time_hint)
	 * until a value is picked, and validation and the click guards test for that prompt.
	 */
	private TextView tv_sldw, tv_sever_date, tv_sever_time;
	private ImageView bt_sever_lock, bt_date_lock, bt_time_lock;
	/**
	 * Rows wrapping the three selections; each row opens the same picker as its text.
	 */
	private RelativeLayout rl_1, rl_2, rl_3;
	private ReserveInfo reserveInfo;
	private DismissReceiver resultReceiver;
	ProgressDialog progressDialog;
	/**
	 * Which selection onItemSelected fills: 1 for unit, 2 for date, 3 for time, 0 for none. It is
	 * reset to 0 after each selection.
	 */
	private int pickerTarget = 0;
	private AlterListDialog picker;
	/**
	 * Code of the chosen unit from CodeDictionary.stationCode, empty until a unit is picked. It is
	 * sent as "SLDW" with the date and time requests.
	 */
	private String sldwNO = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reservation_userinfo_audit2);
		reserveInfo = (ReserveInfo) getIntent().getSerializableExtra("info");
		ExitConfirmDialog.addActivity(this);
		registerResultReceiver();
		loadUserInfo();
		initViews();

	}

	/**
	 * 注册接收广播
	 */
	private void registerResultReceiver() {
		resultReceiver = new DismissReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(CodeDictionary.jsonIntentAction);
		registerReceiver(resultReceiver, filter);
	}

	private void initViews() {
		bt_leftTop_return = (Button) findViewById(R.id.bt_leftTop_return);
		bt_leftTop_return.setOnClickListener(this);
		bt_to_next = (Button) findViewById(R.id.bt_to_next);
		bt_to_next.setOnClickListener(this);
		tv_sldw = (TextView) findViewById(R.id.tv_sldw);
		tv_sever_date = (TextView) findViewById(R.id.tv_sever_date);
		tv_sldw.setOnClickListener(this);
		tv_sever_date.setOnClickListener(this);
		tv_sever_time = (TextView) findViewById(R.id.tv_sever_time);
		tv_sever_time.setOnClickListener(this);
		bt_sever_lock = (ImageView) findViewById(R.id.bt_sever_lock);
		bt_sever_lock.setOnClickListener(this);
		bt_date_lock = (ImageView) findViewById(R.id.bt_date_lock);
		bt_date_lock.setOnClickListener(this);
		bt_time_lock = (ImageView) findViewById(R.id.bt_time_lock);
		bt_time_lock.setOnClickListener(this);
		rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
		rl_1.setOnClickListener(this);
		rl_2 = (RelativeLayout) findViewById(R.id.rl_2);
		rl_2.setOnClickListener(this);
		rl_3 = (RelativeLayout) findViewById(R.id.rl_3);
		rl_3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.bt_leftTop_return:
			ExitConfirmDialog.finishCurrent();
			finish();
			break;
		case R.id.bt_to_next:
			if (this.validateInput()) {
				// The display texts themselves are copied, so the unit is stored by name while its
				// code stays only in sldwNO.
				reserveInfo.setSLDW(tv_sldw.getText().toString());
				reserveInfo.setWSYYRQ(tv_sever_date.getText().toString());
				reserveInfo.setWSYYSJ(tv_sever_time.getText().toString());
				intent = new Intent(this, GZUserInfoAudit3Activity.class);
				intent.putExtra("info", reserveInfo);
				startActivity(intent);
			}
			break;
		case R.id.rl_1:
		case R.id.tv_sldw:
			startMessageActivity(65558);
			break;
		case R.id.rl_2:
		case R.id.tv_sever_date: {
			Log.i("USERINFO", "sldwNO " + sldwNO);
			// The date list needs a unit, so the request is refused while the unit text still
			// shows its prompt. The time request below likewise needs a date.
			if (tv_sldw.getText().toString().equals(getString(R.string.title_sldw_hint))) {
				Toast.makeText(getApplicationContext(), "请先选择受理单位", Toast.LENGTH_SHORT).show();
				return;
			}
			startMessageActivity(65559);
		}
			break;
		case R.id.rl_3:
		case R.id.tv_sever_time:
			if (tv_sever_date.getText().toString().equals(getString(R.string.title_date_hint))) {
				Toast.makeText(getApplicationContext(), "请先选择受理日期", Toast.LENGTH_SHORT).show();
				return;
			}
			startMessageActivity(65560);
			break;
		default:
			break;
		}
	}

	/**
	 * Picks the title per code (65558 unit, 65559 date, 65560 time) and adds the inputs each list
	 * depends on; for example, code 65560 sends SLDW and YYRQ, the currently shown date. Any other
	 * code gets an empty title.
	 */
	private void startMessageActivity(int code) {
		Intent intent = new Intent(this, GZYYMessageActivity.class);
		String title = "";
		switch (code) {
		case 65558:
			title = "受理单位";
			break;
		case 65559:
			title = "预约日期";
			intent.putExtra("SLDW", sldwNO);
			break;
		case 65560:
			title = "预约时间";
			intent.putExtra("SLDW", sldwNO);
			intent.putExtra("YYRQ", tv_sever_date.getText().toString());
			break;
		default:
			break;
		}
		intent.putExtra("TITLE", title);
		intent.putExtra("REQUSET_CODE", code);
		startActivityForResult(intent, code);
	}

	@Override
	public void onItemSelected(String item) {
		// Hides the list dialog before writing the picked item into the selection named by
		// pickerTarget.
		picker.hide();
		if (pickerTarget == 1) {
			tv_sldw.setText(item);
			sldwNO = CodeDictionary.stationCode(item);
		} else if (pickerTarget == 2) {
			tv_sever_date.setText(item);
		} else if (pickerTarget == 3) {
			tv_sever_time.setText(item);
		}
		pickerTarget = 0;
	}

	private boolean validateInput() {
		// Each text is compared with its prompt in the order unit, date, time, and the first one
		// still showing its prompt is shown as a toast.
		if (tv_sldw.getText().equals(getString(R.string.title_sldw_hint))) {
			Toast.makeText(getApplicationContext(), getString(R.string.title_sldw_hint), Toast.LENGTH_SHORT).show();
			return false;
		}
		if (tv_sever_date.getText().equals(getString(R.string.title_date_hint))) {
			Toast.makeText(getApplicationContext(), getString(R.string.title_date_hint), Toast.LENGTH_SHORT).show();
			return false;
		}
		if (tv_sever_time.getText().equals(getString(R.string.title_time_hint))) {
			Toast.makeText(getApplicationContext(), getString(R.string.title_time_hint), Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 开启动画
	 */
	private void showProgress() {
		ActivityUtils.prepareForDialog(this);
		if (progressDialog == null) {
			// Created once as indeterminate and cancelable, then reused by later calls.
			progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true, true);
		} else {
			progressDialog.show();
		}
	}

	/**
	 * 预约单位 日期 时间
	 */
	public void loadUserInfo() {
		// 开启动画
		showProgress();
		JSONObject jsonParam = new JSONObject();
		try {
			// The user id is sent as userID when it is not blank; otherwise the stored phone
			// number takes its place.
			if (!BlankChecker.isBlank(UserInfoStore.getValue(this, "userId"))) {
				jsonParam.put("userID", UserInfoStore.getValue(this, "userId"));
			} else {
				jsonParam.put("userID", UserInfoStore.getValue(this, "userTel"));
			}
			// The reply is handled by UserInfoSaveCallback, which is given this activity.
			ApiClient.getInstance().request(ApiUrls.queryBookDate4Url, jsonParam, new UserInfoSaveCallback(this));
		} catch (final JSONException e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerResultReceiver, called in onCreate.
		unregisterReceiver(resultReceiver);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled answers are ignored; the picked text arrives in the "RESOULT_PARAM" extra.
		if (RESULT_OK == resultCode) {
			String msg = data.getStringExtra("RESOULT_PARAM");
			switch (requestCode) {
			case 65558:
				sldwNO = CodeDictionary.stationCode(msg);
				// A different unit invalidates the date and time, so both go back to their prompts
				// and must be picked again. Re-picking the same unit keeps them.
				if (!tv_sldw.getText().toString().equals(msg)) {
					tv_sever_date.setText(getString(R.string.title_date_hint));
					tv_sever_time.setText(getString(R.string.title_time_hint));
				}
				tv_sldw.setText(msg);
				break;
			case 65559:
				tv_sever_date.setText(msg);
				break;
			case 65560:
				tv_sever_time.setText(msg);
				break;
			default:
				break;
			}
		}
	}
}
