/*
 * Shows one vehicle appointment that arrives in the intent as an AppointmentQuery and lets the
 * user cancel it while its state is "8". initViews has to run before fillData, because fillData
 * reads both the views and the appointment that initViews loads. Cancelling goes through a
 * confirmation dialog whose buttons use RetrySubmitClick and DismissDialogClick; cancelReservation
 * sends the request body to ApiUrls.cancelVTAppointmentUrl through CancelReservationTask.
 * uiHandler wraps this activity in a CancelReservationHandler.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.AppointmentQuery;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class ReservationInquiryActivity extends BaseActivity {
	private TextView reservationNoText;//预约流水号
	private TextView bookingSiteText;//预约场所
	private TextView licenseNoText;//号牌号码
	private TextView plateTypeText;//号牌种类
	
	private TextView reservationDateText;//预约日期
	private TextView reservationPeriodText;//预约时段
	TextView stateText;//预约状态
	
	private Button backButton;
	Button cancelButton;//取消预约
	AlertDialog cancelDialog;
	
	private AppointmentQuery appointment;
	/**
	 * The empty defaults are replaced in initViews; getStringExtra returns null when an extra is
	 * absent.
	 */
	private String carChangeNumber = "";
	private String carChangePwd = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reservation_inquiry);
		initViews();
		fillData();
	}

	private void initViews() {
		// fillData dereferences this object, so the starting intent must carry an AppointmentQuery
		// under "appointmentQuery".
		appointment = (AppointmentQuery) getIntent().getSerializableExtra("appointmentQuery");
		
		reservationNoText = (TextView) findViewById(R.id.reservation_inquiry_reservation_no);
		bookingSiteText = (TextView) findViewById(R.id.reservation_inquiry_booking_site);
		licenseNoText = (TextView) findViewById(R.id.reservation_inquiry_license_no);
		plateTypeText = (TextView) findViewById(R.id.reservation_inquiry_plate_type);
		reservationDateText = (TextView) findViewById(R.id.reservation_inquiry_reservation_date);
		reservationPeriodText = (TextView) findViewById(R.id.reservation_inquiry_reservation_period);
		stateText = (TextView) findViewById(R.id.reservation_inquiry_state);
		cancelButton = (Button) findViewById(R.id.reservation_inquiry_cancel);
		carChangeNumber = getIntent().getStringExtra("carChangeNumber");
		carChangePwd = getIntent().getStringExtra("carChangePwd");
		backButton = (Button) findViewById(R.id.reservationinfo_back_btn);
		
		cancelButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
	}
	
	public void fillData() {
		reservationNoText.setText(appointment.getReservationNumber());
		bookingSiteText.setText(appointment.getBookingSite());
		licenseNoText.setText(appointment.getLicensNumber());
		
		String[] plateTypelabels = getResources().getStringArray(R.array.inputcarinfo_carchange_platetypes);
		String[] plateTypeValues = getResources().getStringArray(R.array.inputcarinfo_carchange_platetype_codes);
		// Turns the stored plate-type code into its label using the same parallel arrays as the
		// input screen; there is no break, so the last match wins, and with no match the layout's
		// default text stays.
		for(int i=0; i<plateTypeValues.length; i++) {
			if(plateTypeValues[i].equals(appointment.getPlateType())) {
				plateTypeText.setText(plateTypelabels[i]);
			}
		}
		reservationDateText.setText(appointment.getReservationDate());
		reservationPeriodText.setText(appointment.getReservationPeriod());
		// getState() must be non-null, since equals is called on it. "8" means booked and shows
		// the cancel button; any other value is shown as cancelled and the button is hidden.
		if(appointment.getState().equals("8")) {
			stateText.setText("已预约");
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			stateText.setText("已取消");
			cancelButton.setVisibility(View.GONE);
		}
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.reservation_inquiry_cancel:
				showCancelDialog();
				break;
			case R.id.reservationinfo_back_btn:
				finish();
				break;
			}
		}
	};
	
	/**
	 * The body carries the reservation number as yylsh and the password as yymm; it returns null
	 * if a put throws.
	 */
	final JSONObject buildCancelJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("yylsh", appointment.getReservationNumber());
			json.put("yymm", appointment.getPassword());
		} catch(Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	public void cancelReservation(JSONObject json, AtomicInteger count) {
		String url = ApiUrls.cancelVTAppointmentUrl;
		new CancelReservationTask(this, url, json, count).execute();
	}
	
	/**
	 * The field is set while the activity is constructed, so the handler exists before onCreate
	 * runs.
	 */
	Handler uiHandler = new CancelReservationHandler(this);
	
	public void showCancelDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View myView = inflater.inflate(R.layout.process_dialog, null);
		// The dialog is shown before its content is replaced, because AlertDialog sets up its own
		// layout when first shown and would overwrite an earlier setContentView.
		cancelDialog = new AlertDialog.Builder(this).create();
		cancelDialog.show();
		cancelDialog.setContentView(myView);
		
		((TextView) myView.findViewById(R.id.process_qry_title)).setText("提示");
		((TextView) myView.findViewById(R.id.process_query_content)).setText("确定要取消该预约?");
		// These ids come from the inflated process_dialog layout, so the lookups go through myView
		// and not the activity.
		Button yesButton = (Button) myView.findViewById(R.id.process_query_yes);
		Button noButton = (Button) myView.findViewById(R.id.process_query_no);
		
		yesButton.setOnClickListener(new RetrySubmitClick(this));
		noButton.setOnClickListener(new DismissDialogClick(this));
	}

}
