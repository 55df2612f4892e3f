/*
 * Lists the bookable time slots for one branch on the appointment date. onCreate reads the branch
 * number and date from the intent's CarChange, builds a request holding auth, fsbh and yyrq, and
 * sends it through requestServiceTimes behind a loading dialog. parseServiceTimes reads the
 * "serviceTimes" part of the response. If the intent also carries a SubmitCarInfo whose zbgqrq
 * falls on that info's yyrq, it drops or shortens slots against the time part of zbgqrq. It then
 * passes the slots to the adapter.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.adapter.ExaminedApplyTimeAdapter;
import com.talvirio.trafficpolice.examined.entity.ServiceTime;
import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.model.CarChange;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.utils.DateUtils;
import com.talvirio.trafficpolice.utils.GsonHelper;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择预约时段页面
 */

public class CarChangeChooseApplyTimeActivity extends BaseActivity {
	
	private Button confirmButton;
	private ListView timeListView;
	ExaminedApplyTimeAdapter timeAdapter;
	ProgressDialog progressDialog;
	private JSONObject requestParams;

	/**
	 * Both fields are filled only by readIntentData and are used once, to build requestParams.
	 */
	private String branchCode;//分所编号
	private String appointmentDate; //预约日期
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903262);
		
		initViews();
		bindListeners();
		setupAdapter();
		setupProgressDialog();
		//初始化数据
		AtomicInteger retryTimes = new AtomicInteger(3);
		boolean isInit = readIntentData();//从意图中获取预约信息
		// A failed read only shows a message and the request still goes out. Because org.json's
		// put removes a key when given null, that request then lacks fsbh and yyrq.
		if (!isInit) {
			showMessage("初始化数据失败");
		}
		initRequestParams(branchCode, appointmentDate);
		requestServiceTimes(requestParams, retryTimes);
	}

	private void initViews() {
		confirmButton = (Button) findViewById(R.id.buttonclose);
		timeListView = (ListView) findViewById(R.id.listView1);
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(new CarChangeTimeCloseListener(this));
		timeListView.setOnItemClickListener(new ServiceTimeItemClickListener(
				this));

	}


	/**
	 * 列表适配器设置。
	 */
	private void setupAdapter() {
		timeAdapter = new ExaminedApplyTimeAdapter(this);
		timeListView.setAdapter(timeAdapter);
	}

	/**
	 * 加载对话框。
	 */
	private void setupProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * 从意图中，读取传递过来的预约数据。
	 * 
	 * @return 是否读取成功
	 */
	private boolean readIntentData() {
		Intent intent = getIntent();
		boolean isInit = false;
		// Only an intent with a "data" extra counts as read. A null or wrongly typed CarChange
		// fails inside the try and leaves isInit false.
		if (intent != null && intent.getExtras().containsKey("data")) {
			try {
				CarChange carChange = (CarChange) intent.getSerializableExtra("data");
				branchCode = carChange.getFsbh();
				appointmentDate = carChange.getYyrq();

				isInit = true;
			} catch (Exception e) {
				e.printStackTrace();
				isInit = false;
			}
		}
		return isInit;
	}

	private void initRequestParams(String branchCode, String appointmentDate) {
		// Built once; a later call with different arguments keeps the first values.
		if (this.requestParams == null) {
			requestParams = new JSONObject();
			try {
				requestParams.put("auth", PubAuth.getPubAuthJsonStr().toString());
				requestParams.put("fsbh", branchCode); //分所编号
				requestParams.put("yyrq", appointmentDate); //预约日期
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 请求服务时段信息。
	 * 
	 * @param params
	 *            请求参数
	 * @param retryTimes
	 *            重试次数
	 */
	void requestServiceTimes(JSONObject params, AtomicInteger retryTimes) {
		if (NetworkUtils.isNetworkAvailable(this)) {
			showMessage("网络出现异常，请检查您的网络");
		} else {
			// Shown only if not already visible, so retries do not stack dialogs.
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
			ServiceTimeLoadTask serviceTimeLoadTask = new ServiceTimeLoadTask(this, params,
					retryTimes);
			serviceTimeLoadTask.execute();
		}
	}

	/**
	 * 解析服务器返回的数据，更新服务时段数据。
	 * 
	 * @param timeStr
	 *            服务器返回的数据
	 */
	final void parseServiceTimes(String timeStr) {
		try {
			JSONObject jsonObject = new JSONObject(timeStr);
			// Stays empty when the key is missing; in that case no message is shown and the
			// adapter is left untouched.
			List<ServiceTime> serviceTimes = new ArrayList<ServiceTime>();

			if (jsonObject.has("serviceTimes")) {
				Object bodyObj = jsonObject.get("serviceTimes");
				if (bodyObj != null) {

					// 获取时间段（多条）
					if (bodyObj instanceof JSONArray) {
						Type type = new ServiceTimeListType(this).getType();
						serviceTimes = GsonHelper.getInstance().fromJsonList(
								bodyObj.toString(), type);
					} else if (bodyObj instanceof JSONObject) {
						// 获取时间段(单条)
						ServiceTime model = GsonHelper.getInstance().fromJson(
								bodyObj.toString(), ServiceTime.class);
						if (model != null) {
							serviceTimes.add(model);
						}
					}

					
					// 根据已预约的车辆信息过滤时间段
					Intent intent = getIntent();
					// Filtering needs three things: a "submitcarinfo" Parcelable extra, a zbgqrq
					// of at least 19 characters, and a date part equal to that extra's own yyrq.
					// Without them every parsed slot is shown as is.
					if (intent != null && intent.getExtras() != null
							&& intent.getExtras().containsKey("submitcarinfo")) {
						SubmitCarInfo info = intent.getParcelableExtra("submitcarinfo");
						String haveApplyTime = info.getZbgqrq();
						if (!TextUtils.isEmpty(haveApplyTime)
								&& haveApplyTime.length() >= 19) {
							// For a zbgqrq laid out as yyyy-MM-dd HH:mm:ss, characters 11 to 19
							// are the HH:mm:ss part and characters 0 to 10 are the date part
							// compared below.
							String time = haveApplyTime.substring(
									11,
									19);
							
							if(haveApplyTime.substring(0, 10).equals(info.getYyrq())){
							for (int i = 0; i < serviceTimes.size(); i++) {
								// A slot whose start fails isTimeInOrder against that time is
								// removed; otherwise, if its end fails, its end is cut to that
								// time. After remove(i--), the loop's i++ returns to the same
								// index, which now holds the next slot. For example, removing the
								// entry at 0 from [a, b, c] sets i to -1 and then 0, so b is
								// checked next.
								if (!DateUtils.isTimeInOrder(serviceTimes.get(i).getKssj(), time)) {
									serviceTimes.remove(i--);
							
								} else if (!DateUtils.isTimeInOrder(serviceTimes.get(i).getJssj(),
										time)) {
									serviceTimes.get(i).setJssj(time);
									
								}
							}}
						}
					}
					// 更新到列表
					if (serviceTimes == null || serviceTimes.size() == 0) {
						// Reached both when the server sent no slots and when filtering removed
						// all of them.
						showMessage("无预约时间段信息");
					} else {
						timeAdapter.setApplytData(serviceTimes);
					}
				}
			}
		} catch (JSONException e) {
			// A malformed response gets the same message as an empty slot list.
			showMessage("无预约时间段信息");
			e.printStackTrace();
		}
	}
}
