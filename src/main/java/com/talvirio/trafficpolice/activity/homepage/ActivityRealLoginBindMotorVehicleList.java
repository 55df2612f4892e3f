/*
 * Shows the vehicles bound to the account passed in the "account" extra, and reacts to a "source"
 * extra that changes how adding a vehicle works. Each creation or new intent re-reads the extras,
 * rebinds the buttons and sends the list request through ApiClient with a callback that holds this
 * activity. Errors are posted to the handler as text under one message code. When the source is
 * the car management settings screen, the add button opens the binding screen and the list reloads
 * on return. Otherwise the screen hands control back to its caller.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.ActivityCarManageServerSetting;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

public class ActivityRealLoginBindMotorVehicleList extends ListActivity implements View.OnClickListener {

	Context context;
	/**
	 * Only a value equal to the simple name of ActivityCarManageServerSetting changes behaviour;
	 * any other value, including null, takes the default paths.
	 */
	private String source = "";
	private String account;
	private Intent intent;
	/**
	 * unbindVehicle indexes into this list by position. loadVehicles clears it, and
	 * goToBindVehicle drops it to null.
	 */
	List<ModelBindVehicle> vehicles;
	BindVehicleAdapter vehicleAdapter;

	LinearLayout listLayout;

	ProgressDialog progressDialog;
	ListView listView;
	private Button bindDriverLicenseButton;
	private ImageButton backButton;
	private ImageButton addVehicleButton;

	/**
	 * postMessage always uses this code, so network and connection error texts also reach the
	 * handler under it.
	 */
	private final int msgWhatRefresh = 1;
	private final int msgWhatToast = 6;

	/**
	 * onActivityResult reloads the list for this request code whatever the result code is.
	 */
	private final int requestCodeBindVehicle = 8;

	ApiClient requestManager = ApiClient.getInstance();// 网络请求管理器

	Handler handler;

	public ActivityRealLoginBindMotorVehicleList() {
		// The handler is built in the constructor, so it already exists before onCreate runs or
		// any request can post to it.
		handler = new BindMotorVehicleHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_real_login_vehicle_list);
		context = this;

		initFromIntent();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// initFromIntent reads getIntent(), so the new intent must replace the stored one first;
		// without this the old extras would be used again.
		setIntent(intent);
		initFromIntent();
	}

	/**
	 * Runs from both onCreate and onNewIntent, so views are looked up and listeners attached again
	 * each time before the list is reloaded.
	 */
	void initFromIntent() {
		intent = getIntent();
		source = intent.getStringExtra("source");

		account = intent.getStringExtra("account");

		Log.e("===", "绑定机动车，用户名：" + account);

		initViews();

		loadVehicles();
	}

	void initViews() {
		listLayout = (LinearLayout) findViewById(R.id.ll_driver_list);

		bindDriverLicenseButton = (Button) findViewById(R.id.real_login_vehicle_list_bottom_bind_driver_license);
		bindDriverLicenseButton.setOnClickListener(this);
		// The driver licence binding button is hidden when the screen was opened from the car
		// management settings.
		if (ActivityCarManageServerSetting.class.getSimpleName().equals(source))
			bindDriverLicenseButton.setVisibility(View.GONE);

		listView = getListView();

		addVehicleButton = (ImageButton) findViewById(R.id.iv_driver_add);
		addVehicleButton.setOnClickListener(this);
		backButton = (ImageButton) findViewById(R.id.iv_return);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			finishOk();
			break;
		case R.id.real_login_vehicle_list_bottom_bind_driver_license:
			Intent intent = new Intent(context, ActivityRealLoginBindDriverLicense.class);
			intent.putExtra("account", account);
			// onActivityResult watches for request code 40; a RESULT_OK answer also closes this
			// screen with RESULT_OK.
			startActivityForResult(intent, 40);
			break;
		case R.id.iv_driver_add:
			goToBindVehicle();
			break;
		default:
			break;
		}
	}

	void postMessage(Object obj) {
		Message msg = handler.obtainMessage();
		msg.what = msgWhatRefresh;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/** 跳转到绑定机动车界面 */
	private void goToBindVehicle() {
		Intent intent = new Intent(context, ActivityRealLoginBindMotorVehicle.class);
		intent.putExtra("account", account);
		// Only the settings flow launches the binding screen itself and waits for its result.
		if (ActivityCarManageServerSetting.class.getSimpleName().equals(source)) {
			intent.putExtra("source", source);
			startActivityForResult(intent, requestCodeBindVehicle);
		} else {
			// Otherwise the prepared intent, carrying the account, goes back to the caller as
			// result data with code 5 and this screen closes without starting anything.
			setResult(5, intent);
			finish();
		}

		vehicles = null;
	}

	/**
	 * 发送获取绑定机动车列表请求
	 */
	void loadVehicles() {
		// The old list and adapter are discarded before the request, so a late response never
		// mixes with stale rows.
		if (vehicles != null) {
			vehicles.clear();
		}

		if (vehicleAdapter != null) {
			vehicleAdapter.clear();
			vehicleAdapter = null;
		}

		if (NetworkUtils.isNetworkUnavailable(context)) {
			postMessage("网络出现异常，请检查您的网络");
		} else {
			// An existing dialog is reused instead of stacking a second one.
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(context, null, "正在加载,请稍后...", true, true);
			}

			try {
				JSONObject params = new JSONObject();
				params.put("account", account);

				requestManager.sendRequest(ApiUrls.findBindVehicleUrl, params, new BindVehicleListCallback(this));

			} catch (Exception e) {
				Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
				postMessage(getResources().getString(R.string.connection_exception));
			}
		}
	}

	/**
	 * 解除机动车绑定
	 */
	void unbindVehicle(int position) {
		// position must be a valid index into vehicles. A bad index throws inside the try, and the
		// error is posted as the connection exception text.
		if (NetworkUtils.isNetworkUnavailable(context)) {
			postMessage("网络出现异常，请检查您的网络");
		} else {
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(context, null, "正在取消绑定,请稍后...", true, true);
			}

			try {
				JSONObject params = new JSONObject();
				params.put("account", account);
				params.put("hpzl", vehicles.get(position).hpzl);
				params.put("hphm", vehicles.get(position).hphm);

				// The callback receives the position so it can act on the same row after the
				// server answers.
				requestManager.sendRequest(ApiUrls.cancelBindVehicleUrl, params,
						new UnbindVehicleCallback(this, position));

			} catch (Exception e) {
				Log.e("===", "取消绑定失败： " + e.getMessage());
				postMessage(getResources().getString(R.string.connection_exception));
			}
		}
	}

	public void finishOk() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed here, so leaving by the back key also reports RESULT_OK.
			finishOk();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request 40 with RESULT_OK closes this screen. Every other result is passed on, and only
		// the vehicle binding request triggers a reload first.
		if (requestCode == 40 && resultCode == RESULT_OK) {
			finishOk();
		} else {
			if (requestCode == requestCodeBindVehicle) {
				loadVehicles();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
