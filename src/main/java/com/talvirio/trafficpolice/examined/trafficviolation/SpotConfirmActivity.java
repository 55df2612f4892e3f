/*
 * Shows a summary of an appointment order and submits it on request. The order comes from the
 * "trafficViolationOrder" extra: initViews reads it to fill the views, and submitRequest reads it
 * again to build the request, so the extra must stay on the intent. One onClick serves the three
 * buttons; submit posts to the make-appointment endpoint and SpotConfirmCallback receives the
 * reply, while close and back both finish the activity.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class SpotConfirmActivity extends BaseActivity implements
		View.OnClickListener {

	private Button backButton;
	private TextView typeView;
	private TextView phoneView;
	private TextView qzcView;
	private TextView idCardView;
	private TextView dateView;
	private TextView brigadeView;
	private TextView districtView;

	private Button closeButton;
	private Button submitButton;

	String reservedText;
	String reservedExtraText;
	/**
	 * Created with this activity during construction, so it exists before onCreate.
	 */
	Handler handler = new SpotConfirmHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TrafficPoliceApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_trafficviolation_spotconfirm);

		initViews();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_action);
		typeView = (TextView) findViewById(R.id.spot_number_type);
		phoneView = (TextView) findViewById(R.id.spot_phone_number);
		qzcView = (TextView) findViewById(R.id.spot_permit_number);
		idCardView = (TextView) findViewById(R.id.spot_id_card);
		dateView = (TextView) findViewById(R.id.spot_date);
		brigadeView = (TextView) findViewById(R.id.spot_brigade);
		districtView = (TextView) findViewById(R.id.spot_district);
		closeButton = (Button) findViewById(R.id.spot_close);
		submitButton = (Button) findViewById(R.id.spot_submit);

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		TrafficViolationOrder order = (TrafficViolationOrder) getIntent()
				.getExtras().getSerializable("trafficViolationOrder");

		// cmctype "0" selects the force-measure label and every other value the license label, the
		// same 0/1 split that handlingType uses in IllegalRetrievePasswordActivity.
		if (order.getCmctype().equals("0")) {
			typeView.setText("强制措施编号/违法通知书");
		} else {
			typeView.setText("驾驶证号/档案编号");
		}
		// Each getter value is shown unchanged; the displayed text is never read back, since
		// submitRequest rebuilds its data from the intent.
		phoneView.setText(order.getSjhm());
		qzcView.setText(order.getQzcspzbh());
		idCardView.setText(order.getSfzmhm());
		dateView.setText(order.getYyrq());
		brigadeView.setText(order.getBrigade());
		districtView.setText(order.getSjd());

	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id; any id other than the three wired in initViews falls to default
		// and does nothing.
		switch (v.getId()) {
		case R.id.spot_submit:
			submitRequest();
			break;
		case R.id.spot_close:
			finish();
			break;
		case R.id.back_action:
			finish();
			break;
		default:
			break;
		}

	}

	private void submitRequest() {
		JSONObject jo = new JSONObject();
		try {
			// The order is read from the intent again rather than from the views, so the request
			// reflects the order as received.
			TrafficViolationOrder order = (TrafficViolationOrder) getIntent()
					.getExtras().getSerializable("trafficViolationOrder");
			// Fifteen order fields are copied into the body under the keys the request uses.
			jo.put("ywlx", order.getYwlx());
			jo.put("sfzmhm", order.getSfzmhm());
			jo.put("hphm", order.getHphm());
			jo.put("hpzl", order.getHpzl());
			jo.put("fdjh", order.getFdjh());
			jo.put("clsbdm", order.getClsbdm());
			jo.put("cmctype", order.getCmctype());
			jo.put("tsyy", order.getTsyy());
			jo.put("qzcspzbh", order.getQzcspzbh());
			jo.put("driver", order.getDriver());
			jo.put("dabh", order.getDabh());
			jo.put("yyrq", order.getYyrq());
			jo.put("sjdxh", order.getSjdxh());
			jo.put("brigadeNo", order.getBrigadeNo());
			jo.put("sjhm", order.getSjhm());

			// The post sits inside the try, so if any put throws, no request is sent and only a
			// log line records it; otherwise the reply goes to SpotConfirmCallback with this
			// activity.
			ApiClient.getInstance().post(ApiUrls.makeAppointmentServiceUrl, jo,
					new SpotConfirmCallback(this));

		} catch (JSONException e) {
			Log.e("VehicleMessageActivity",
					"loadNoticeByType JSONException：" + e.getMessage());
		}
	}
}
