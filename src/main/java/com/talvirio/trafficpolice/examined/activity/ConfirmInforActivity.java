/*
 * Shows the appointment assembled on earlier screens so the user can check it before SMS
 * confirmation. onCreate reads examinedInfo and status from the intent. initViews then looks up
 * the rows, sets the checkpoint caption from the mianjian flag, and calls bindData. bindData fills
 * the fixed rows and shows each optional row only when its value is present. The next button
 * passes examinedInfo and status on unchanged.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.examined.entity.ExaminedInfo;

/**
 * 预约信息确认界面，确认后进入短信确认界面。
 * 
 */
@SuppressLint("DefaultLocale")
public class ConfirmInforActivity extends Activity implements View.OnClickListener {
	private ExaminedInfo examinedInfo;
	private String status;
	private final int messageType = 3;

	private RelativeLayout ydnslshLayout;
	private RelativeLayout fuelTypeLayout;
	private RelativeLayout driveLayout;

	private RelativeLayout carNatureLayout;

	private RelativeLayout plateTypeLayout;

	private TextView ydnslshLabel;

	private TextView fuelTypeLabel;

	private TextView driveLabel;

	private TextView carNatureLabel;

	private TextView checkpointLabel;

	private TextView plateTypeLabel;

	Handler handler = new ConfirmInforHandler(this);


	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_confirm_infor);
		super.onCreate(savedInstanceState);
		// examinedInfo must be present, because bindData calls getDate, getCarNum and other
		// getters on it without a null check.
		examinedInfo = (ExaminedInfo) getIntent().getSerializableExtra(
				"examinedInfo");
		status = getIntent().getStringExtra("status");
		loadData();
		initViews();
		Log.d("ConfirmInforActivity", "----info=" + examinedInfo);
		TrafficPoliceApplication.getInstance().addActivity(this);
	}

	private void loadData() {
	}

	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		plateTypeLayout = (RelativeLayout) findViewById(R.id.plate_type_layout);
		ydnslshLayout = (RelativeLayout) findViewById(R.id.ydnslsh_layout);
		fuelTypeLayout = (RelativeLayout) findViewById(R.id.fuel_type_layout);
		driveLayout = (RelativeLayout) findViewById(R.id.drive_layout);
		carNatureLayout = (RelativeLayout) findViewById(R.id.car_nature_layout);

		ydnslshLabel = (TextView) findViewById(R.id.ydnslsh_label);
		fuelTypeLabel = (TextView) findViewById(R.id.fuel_type_label);
		driveLabel = (TextView) findViewById(R.id.drive_label);
		carNatureLabel = (TextView) findViewById(R.id.car_nature_label);
		plateTypeLabel = (TextView) findViewById(R.id.plate_type_label);
		checkpointLabel = (TextView) findViewById(R.id.checkpoint_label);
		// The flag defaults to false, so without it the caption names a testing station; true
		// switches it to the branch office caption.
		if (getIntent().getBooleanExtra("mianjian", false)) {
			checkpointLabel.setText("预约分所：");
		} else {
			checkpointLabel.setText("预约检测站：");
		}
		bindData();

		((TextView) findViewById(R.id.titleText)).setText("预约信息确认");
		((RelativeLayout) findViewById(R.id.backLayout))
				.setOnClickListener(this);
		((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_next)).setOnClickListener(this);
	}

	/**
	 * 绑定数据
	 */
	@SuppressLint("DefaultLocale")
	private void bindData() {
		((TextView) findViewById(R.id.date_container)).setText(examinedInfo
				.getDate() + " " + examinedInfo.getSjdxhName());
		// The date row above joins the date and the slot name with a space. The site, plate colour
		// and plate number rows are always shown, and the plate number is upper-cased in the
		// default locale, which the DefaultLocale suppression covers.
		examinedInfo.getZddhName();
		((TextView) findViewById(R.id.site_container)).setText(""
				+ examinedInfo.getZddhName());
		((TextView) findViewById(R.id.carNum_container)).setText(""
				+ examinedInfo.getCarNum().toUpperCase());
		((TextView) findViewById(R.id.plate_color_container)).setText(""
				+ examinedInfo.getCarTypeName());

		// TextUtils.isEmpty treats null and "" alike, so either one hides both the label and the
		// row. Each branch sets visibility explicitly, so the result never depends on the layout's
		// starting state.
		if (TextUtils.isEmpty(examinedInfo.getPlateTypeName())) {
			plateTypeLabel.setVisibility(View.GONE);
			plateTypeLayout.setVisibility(View.GONE);
		} else {
			plateTypeLabel.setVisibility(View.VISIBLE);
			plateTypeLayout.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.plate_type_container))
					.setText(""
							+ examinedInfo.getPlateTypeName());
		}

		// Vehicle nature, drive, fuel type and ydnslsh below follow the same rule: an empty value
		// hides the label and the row together.
		if (TextUtils.isEmpty(examinedInfo.getCarNatureName())) {
			carNatureLabel.setVisibility(View.GONE);
			carNatureLayout.setVisibility(View.GONE);
		} else {
			carNatureLabel.setVisibility(View.VISIBLE);
			carNatureLayout.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.car_nature_container))
					.setText(""
							+ examinedInfo.getCarNatureName());
		}

		if (TextUtils.isEmpty(examinedInfo.getDriveName())) {
			driveLayout.setVisibility(View.GONE);
			driveLabel.setVisibility(View.GONE);
		} else {
			driveLayout.setVisibility(View.VISIBLE);
			driveLabel.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.drive_container)).setText(""
					+ examinedInfo.getDriveName());
		}

		if (TextUtils.isEmpty(examinedInfo.getFuelTypeName())) {
			fuelTypeLayout.setVisibility(View.GONE);
			fuelTypeLabel.setVisibility(View.GONE);
		} else {
			fuelTypeLayout.setVisibility(View.VISIBLE);
			fuelTypeLabel.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.fuel_type_container)).setText(""
					+ examinedInfo.getFuelTypeName());
		}

		// ydnslsh is shown as its raw value, while the other optional rows show name fields.
		if (TextUtils.isEmpty(examinedInfo.getYdnslsh())) {
			ydnslshLabel.setVisibility(View.GONE);
			ydnslshLayout.setVisibility(View.GONE);
		} else {
			ydnslshLabel.setVisibility(View.VISIBLE);
			ydnslshLayout.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.ydnslsh_container)).setText(""
					+ examinedInfo.getYdnslsh());
		}
	}

	final void emptyHook() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * backLayout and btn_back both just finish the screen. btn_next opens SMS confirmation and
	 * keeps this screen on the stack.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backLayout:
			finish();
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_next:
			Intent intent = new Intent(this, SMSConfirmationActivity.class);
			Bundle bundle = new Bundle();
			// Passes on the same two extras this screen received, under the same keys,
			// examinedInfo and status.
			bundle.putSerializable("examinedInfo", examinedInfo);
			bundle.putString("status", status);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}

}
