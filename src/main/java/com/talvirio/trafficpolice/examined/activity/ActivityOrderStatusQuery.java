/*
 * Displays one appointment's status as read-only text. onCreate reads the serialized examinedInfo
 * extra and copies its fields into strings. It then opens a full-screen layout with no title, and
 * initViews binds the views and fills them through showDetails. The extra must be present, because
 * its getters are called without a null check.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.FindExaminedInfoResVO;

/**
 * 预约状态查询信息界面
 * 
 */
public class ActivityOrderStatusQuery extends Activity implements
		View.OnClickListener {

	private String status;
	private String time;
	private String data;
	private String plateType;
	private String name;
	private String carNum;

	private TextView dateView;
	private TextView statusView;
	private TextView plateTypeView;
	private TextView nameView;
	private TextView carNumView;

	private TextView backButton;

	FindExaminedInfoResVO examinedInfo;

	
	Handler handler = new OrderStatusHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		examinedInfo = (FindExaminedInfoResVO) getIntent()
				.getSerializableExtra("examinedInfo");
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call and the fullscreen
		// flags come ahead of the layout call below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		time = examinedInfo.getTime();
		data = examinedInfo.getData();
		plateType = examinedInfo.getPlateType();
		status = examinedInfo.getStatus();
		data = examinedInfo.getData();
		name = examinedInfo.getName();
		carNum = examinedInfo.getCarNum();

		setContentView(R.layout.activity_order_satatus_query2);

		initViews();

	}

	private void initViews() {
		dateView = (TextView) findViewById(R.id.txt_ordertime_2);
		nameView = (TextView) findViewById(R.id.txt_name_2);
		carNumView = (TextView) findViewById(R.id.txt_carNo_2);
		plateTypeView = (TextView) findViewById(R.id.txt_type_2);
		statusView = (TextView) findViewById(R.id.txt_status_2);

		backButton = (TextView) findViewById(R.id.txt_back);
		backButton.setOnClickListener(this);

		showDetails();
	}

	/**
	 * Both ids close the screen; initViews registers this listener only on txt_back.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			finish();
			break;
		case R.id.btn_back_top:
			finish();
			break;
		}
	}

	/**
	 * 显示预约信息
	 */
	public void showDetails() {
		// The date and time strings are joined by two spaces into a single line.
		dateView.setText(data+"  "+time);
		nameView.setText(name);
		carNumView.setText(carNum);
		// Maps the plate type code to a fixed label; for example "02" shows the small car label. A
		// code not listed here, or null, leaves the view's layout text unchanged.
		if ("01".equals(plateType)) {
			plateTypeView.setText("大型汽车");
		} else if ("02".equals(plateType)) {
			plateTypeView.setText("小型汽车");
		} else if ("03".equals(plateType)) {
			plateTypeView.setText("使馆汽车");
		} else if ("04".equals(plateType)) {
			plateTypeView.setText("领馆汽车");
		} else if ("06".equals(plateType)) {
			plateTypeView.setText("外籍汽车");
		} else if ("15".equals(plateType)) {
			plateTypeView.setText("挂车");
		} else if ("16".equals(plateType)) {
			plateTypeView.setText("教练汽车");
		} else if ("23".equals(plateType)) {
			plateTypeView.setText("警用汽车");
		}

		// Each of the codes "0" to "3" picks its own label. Any other value, null included, falls
		// through to the final else and shows the voided label.
		if ("0".equals(status)) {
			statusView.setText("已预约");
		} else if ("1".equals(status)) {
			statusView.setText("已签到");
		} else if ("2".equals(status)) {
			statusView.setText("已取消");
		} else if ("3".equals(status)) {
			statusView.setText("已违约");
		} else
			statusView.setText("已作废");
	}
}
