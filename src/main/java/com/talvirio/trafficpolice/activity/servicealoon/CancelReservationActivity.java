/*
 * Takes a booking number and a booking code, asks for confirmation, then posts both to the
 * booking-cancel endpoint. onClick only checks the inputs and opens the confirm dialog, with
 * listeners that are given this activity. cancelBooking is the only method that sends the request;
 * it is package-visible so code outside this class can start it. handler, pendingMessage and
 * progressDialog are package fields, open to the other classes in this package.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.HttpUrl;
import com.talvirio.trafficpolice.utils.MessageUtils;
import com.talvirio.trafficpolice.widget.SearchView;

import org.json.JSONObject;

/**
 * 取消预约：输入预约号与预约验证码，确认后取消
 */
public class CancelReservationActivity extends BaseActivity implements View.OnClickListener {
	SearchView reservationNumberView;
	SearchView bookingCodeView;
	String pendingMessage = "";
	ProgressDialog progressDialog;
	Handler handler = new CancelReservationHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancel_immigration);
		reservationNumberView = (SearchView) findViewById(R.id.reservation_number_input);
		bookingCodeView = (SearchView) findViewById(R.id.booking_code_input);
		findViewById(R.id.submit_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both inputs are checked before any dialog opens. If either is empty, a message is shown
		// and nothing is sent.
		if (CommonUtils.isEmpty(reservationNumberView.getText()) || CommonUtils.isEmpty(bookingCodeView.getText())) {
			MessageUtils.show(this, getString(R.string.cancel_reservation_empty));
			return;
		}
		new AlertDialog.Builder(this).setTitle("取消预约").setMessage("您确认要取消预约？")
				.setPositiveButton("确定", new CancelConfirmListener(this))
				.setNegativeButton("取消", new DismissDialogListener(this)).show();
	}

	final void cancelBooking() {
		ActivityUtils.prepare(this);
		// The dialog is indeterminate and cancelable. It is kept in a field because nothing in
		// this method closes it.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, true);
		JSONObject json = new JSONObject();
		// Values are trimmed before sending, so spaces typed around them never reach the server. A
		// JSON error is only printed, and the post still goes out with whatever was put.
		try {
			json.put("bookingNo", reservationNumberView.getText().trim());
			json.put("bookingCode", bookingCodeView.getText().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The reply goes to CancelReservationCallback, which is built with this activity.
		ApiClient.getInstance().post(HttpUrl.bookingCancel, json, new CancelReservationCallback(this));
	}
}
