/*
 * Shows one appointment order passed in by intent and lets the user withdraw it. onCreate reads
 * the AppointmentQueryModel extra into queryModel, then initViews binds the views, wires the
 * shared click listener to three buttons and fills the text from that model, mapping business and
 * status codes to labels. showCancelDialog asks for confirmation through its own listener classes.
 * cancelAppointment posts the serial number and password to the withdraw endpoint and hands the
 * reply to CancelAppointmentCallback. queryModel must be set before initViews or cancelAppointment
 * run, since both read it directly.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.AppointmentQueryModel;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 我的预约订单
 * 
 */
public class AppointmentQueryActivity extends BaseActivity {

	TextView reservationNumberView;// 预约流水号
	TextView bookingBusinessView;// 预约业务
	TextView plateNumberView;// 号牌号码
	TextView appointmentDateView;// 预约日期
	TextView reservationTeamView;// 预约大队
	TextView appointmentTimeView;// 预约时段
	TextView stateView;// 预约状态
	
	Button cancelButton;
	Button confirmButton;
	Button actionButton;
	/**
	 * Held in a field, not a local, so the dialog stays reachable after showCancelDialog returns.
	 */
	AlertDialog cancelDialog;

	/**
	 * 预约订单实体类
	 */
	AppointmentQueryModel queryModel;
	Intent intent;

	/**
	 * One instance, created with a reference to this activity, serves all three buttons wired in
	 * initViews.
	 */
	View.OnClickListener clickListener = new AppointmentQueryClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_appointmentquery);
		intent = this.getIntent();

		// The launching intent must carry a serialized model under "appointmentQueryModel"; the
		// log call and initViews both dereference it.
		queryModel = (AppointmentQueryModel) intent.getSerializableExtra("appointmentQueryModel");

		Log.e("预约查询信息", queryModel.toString());

		initViews();
	}

	public void initViews() {

		reservationNumberView = (TextView) findViewById(R.id.appointment_number);
		bookingBusinessView = (TextView) findViewById(R.id.appointment_type);
		plateNumberView = (TextView) findViewById(R.id.appointment_plate);
		reservationTeamView = (TextView) findViewById(R.id.appointment_team);
		appointmentDateView = (TextView) findViewById(R.id.appointment_date);
		appointmentTimeView = (TextView) findViewById(R.id.appointment_time);
		stateView = (TextView) findViewById(R.id.appointmentquery_status);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		confirmButton = (Button) findViewById(R.id.reserve_confirm);
		actionButton = (Button) findViewById(R.id.appointmentquery_action);

		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		actionButton.setOnClickListener(clickListener);

		// The same serial number is sent back as "yylsh" when the order is withdrawn in
		// cancelAppointment.
		reservationNumberView.setText(queryModel.getReservationNumber()); // 预约流水号

		// 预约业务 01:现场一般程序，其他:非现场一般/简单程序
		if (queryModel.getBookingBusiness().equals("01")) {
			// Any code other than exactly "01", including a different case or padding, falls to
			// the non-spot label.
			bookingBusinessView.setText("现场一般程序"); // 现场一般程序
		} else {
			bookingBusinessView.setText("非现场一般/简单程序"); // 非现场一般/简单程序
		}

		plateNumberView.setText(queryModel.getLicensePlateNumber()); // 号牌号码
		reservationTeamView.setText(queryModel.getReservationTeam()); // 预约大队
		appointmentDateView.setText(queryModel.getAppointmentDate()); // 预约日期
		appointmentTimeView.setText(queryModel.getAppointmentTime()); // 预约时段

		// 预约状态
		String status = queryModel.getState();
		// 0:已预约 1:已签到 2:已取消 3:已违约 4:已作废
		if (status.equals("0")) {
			// Only states "0" and "2" touch the cancel button, showing and hiding it; states 1, 3
			// and 4 keep the visibility the layout gives it, and an unlisted code leaves the
			// status text unchanged.
			stateView.setText("已预约");
			cancelButton.setVisibility(View.VISIBLE);
		} else if (status.equals("1")) {
			stateView.setText("已签到");
		} else if(status.equals("2")) {
			stateView.setText("已取消");
			cancelButton.setVisibility(View.GONE);
		} else if(status.equals("3")) {
			stateView.setText("已违约");
		} else if(status.equals("4")) {
			stateView.setText("已作废");
		}

		
	}
	
	/**
	 * Builds the request body from the same model shown on screen; if a put throws, the trace is
	 * printed and the post still goes out with whatever keys were added before the failure.
	 */
	final void cancelAppointment() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("yylsh", queryModel.getReservationNumber());
			jo.put("yymm", queryModel.getPassword());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The method returns before the reply arrives; the outcome is handled in
		// CancelAppointmentCallback, which receives this activity.
		ApiClient.getInstance().post(ApiUrls.withdrawAppointmentServiceUrl, jo, new CancelAppointmentCallback(this));
	}
	

	/**
	 * Created with this activity during construction, so it already exists before onCreate runs.
	 */
	Handler handler = new CancelAppointmentHandler(this);


	public void showCancelDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		final View noticeView = factory.inflate(R.layout.violationcheck_dialog, null);
		cancelDialog = new AlertDialog.Builder(this).create();
		// show() comes before setContentView because an AlertDialog builds its own content when
		// first shown; setting the custom layout afterwards keeps it from being replaced.
		cancelDialog.show();
		cancelDialog.setContentView(noticeView);
		TextView titleView = (TextView) noticeView.findViewById(R.id.title);
		TextView messageView = (TextView) noticeView.findViewById(R.id.dialog_message);
		titleView.setText("提示");
		messageView.setText("您确定要取消该预约吗？");
		// Both buttons are looked up by raw numeric ids inside the inflated dialog layout; the
		// first gets the confirm listener, the second the dismiss listener.
		Button confirmButton = (Button) noticeView.findViewById(2131362790);
		Button cancelButton = (Button) noticeView.findViewById(2131362791);
		confirmButton.setOnClickListener(new AppointmentDialogConfirmListener(this));
		cancelButton.setOnClickListener(new AppointmentDialogDismissListener(this));
	}
}
