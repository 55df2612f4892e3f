/*
 * Loads bookable appointment dates for the vehicle change in the intent's "data" extra and lists
 * them. onCreate sets up views, listeners, the adapter and the loading dialog before building the
 * request, because requestDates uses loadingDialog and requestParams. requestDates starts
 * CarChangeDateTask, and parseDates turns the reply's "dates" value into CarChangeDate objects for
 * the adapter.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.adapter.CarChangeDateAdapter;
import com.talvirio.trafficpolice.model.CarChange;
import com.talvirio.trafficpolice.model.CarChangeDate;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.utils.GsonHelper;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarChangeChooseApplyDateActivity extends BaseActivity {

	private Button backButton;
	private ListView listView;
	private TextView titleText;
	CarChangeDateAdapter dateAdapter;
	ProgressDialog loadingDialog;
	private JSONObject requestParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_change_chooseapplydate);
		bindViews();
		setListeners();
		initAdapter();
		initDialog();
		buildParams();
		// A fresh counter starting at 3 is made on each onCreate and passed through requestDates
		// into the task.
		AtomicInteger atomicInteger = new AtomicInteger(3);
		requestDates(requestParams, atomicInteger);
	}

	private void bindViews() {
		backButton = (Button) findViewById(R.id.btn_back_title);
		listView = (ListView) findViewById(R.id.lv_items);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("选择预约日期");
	}

	private void setListeners() {
		backButton.setOnClickListener(new CarChangeDateCloseListener(this));
		listView.setOnItemClickListener(new CarChangeDateItemClickListener(this));
	}

	private void initAdapter() {
		dateAdapter = new CarChangeDateAdapter(this);
		listView.setAdapter(dateAdapter);
	}

	private void initDialog() {
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	private void buildParams() {
		// Only the first call builds the object. If a JSONException occurs partway, the keys added
		// before it stay, and the request goes out with them.
		if (requestParams == null) {
			requestParams = new JSONObject();
			try {
				// The auth block is sent as its string form, not as a nested JSON object.
				requestParams.put("auth", PubAuth.getPubAuthJsonStr().toString());
				CarChange data = (CarChange) getIntent().getSerializableExtra("data");
				requestParams.put("tsyy", data.getTsyy());
				requestParams.put("zbgqrq", data.getZbgqrq());
				requestParams.put("ywlx", data.getYewuType());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	final void requestDates(JSONObject params, AtomicInteger atomicInteger) {
		if (NetworkUtils.isNetworkUnavailable(CarChangeChooseApplyDateActivity.this)) {
			showMessage("网络出现异常，请检查您的网络");
		} else {
			// The dialog is shown only if it is not already up, so repeated requests do not call
			// show twice.
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			new CarChangeDateTask(this, params, atomicInteger).execute();
		}
	}

	final void parseDates(String result) {
		try {
			JSONObject jsonResult = new JSONObject(result);
			List<CarChangeDate> list = new ArrayList<CarChangeDate>();
			// "dates" may be an array or a single object; both are turned into a list. If the key
			// is missing, nothing happens: no message and no adapter update.
			if (jsonResult.has("dates")) {
				Object object = jsonResult.get("dates");
				if (object != null) {
					if (object instanceof JSONArray) {
						list = (List<CarChangeDate>) GsonHelper.getInstance()
								.fromJsonList(object.toString(), new CarChangeDateTypeToken(this).getType());
					} else if (object instanceof JSONObject) {
						CarChangeDate tl = GsonHelper.getInstance()
								.fromJson(object.toString(), CarChangeDate.class);
						if (tl != null) {
							list.add(tl);
						}
					}
					// A null or empty result shows a message and leaves the adapter as it was.
					if (list == null || list.size() == 0) {
						showMessage("无预约日期信息");
					} else {
						dateAdapter.setAlertData(list);
					}
				}
			}
		} catch (JSONException e) {
			// A reply that is not a JSON object gets the same no-dates message.
			showMessage("无预约日期信息");
			e.printStackTrace();
		}
	}

}
