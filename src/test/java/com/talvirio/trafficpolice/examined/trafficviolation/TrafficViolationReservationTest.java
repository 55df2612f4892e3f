/*
 * Covers the traffic-violation handling booking. The first test books through the permit,
 * enforcement and ID entry, violation list, date, brigade and time choice, and phone verification.
 * It then confirms the booking and reads the serial and password from the success screen. It uses
 * both to query from the reservation screen, expecting the serial and brigade back. The second
 * test queries a seeded booking by serial and password, cancels it through a dialog, and expects
 * the next query to read cancelled.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.examined.activity.ReservationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.choose;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.clickText;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.next;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.seed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The traffic-violation handling booking, from the reservation screen to the query of the booking. */
@RunWith(RobolectricTestRunner.class)
public class TrafficViolationReservationTest {

	@BeforeClass
	public static void startServer() {
		// Calls TestSupport.server() once before the tests. The captcha lookup later reads its
		// store through the same call.
		TestSupport.server();
	}

	@Test
	public void booksTheHandlingOfAViolationAndFindsIt() {
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		// The violation entry is reached through violationPermitRow, then the permit's agree
		// label.
		TestSupport.tap(reservation.findViewById(R.id.violationPermitRow));
		Activity permit = next(reservation);
		clickText(permit.getWindow().getDecorView(), "同意");
		TrafficViolationOrderActivity order = (TrafficViolationOrderActivity) next(permit);
		((EditText) order.findViewById(R.id.enforce_no)).setText("440100123456789");
		((EditText) order.findViewById(R.id.idcard)).setText("440101199001011233");
		// Submits the enforcement number and ID. The test waits for the next activity because the
		// violation list only opens after that.
		TestSupport.tap(order.findViewById(R.id.submit_btn));
		TestSupport.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);

		TrafficSpotTransgressInfoSelect violations = (TrafficSpotTransgressInfoSelect) next(order);
		ListView list = (ListView) violations.findViewById(R.id.examined_traffic_spot_transgress_info_select_lv);
		// The violation list fills asynchronously, so the test waits for at least one row.
		TestSupport.waitFor(() -> list.getCount() > 0);
		((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.traffic_spot_select)).setChecked(true);
		// resetButton is the control that moves on from the violation list.
		TestSupport.tap(violations.findViewById(R.id.resetButton));
		TestSupport.waitFor(() -> shadowOf(violations).peekNextStartedActivity() != null);

		TrafficViolationOrderSelectActivity select = (TrafficViolationOrderSelectActivity) next(violations);
		// choose, from InspectionReservationTest, takes a row id and the id of the list it opens.
		// It is called for the date, then the brigade, then the time.
		choose(select, R.id.date_row, R.id.datelist);
		choose(select, R.id.brigade_row, R.id.brigadeListView);
		choose(select, R.id.time_row, R.id.timelist);
		TestSupport.tap(select.findViewById(R.id.btn_reset));

		PhoneValidateActivity phone = (PhoneValidateActivity) next(select);
		((EditText) phone.findViewById(R.id.cp_editinfo)).setText("13800138003");
		TestSupport.tap(phone.findViewById(R.id.btn_send_code));
		// The captcha is read from the store's captchas records for this phone, once at least one
		// exists.
		TestSupport.waitFor(() -> TestSupport.server().store().where("captchas", "phoneNum", "13800138003").size() > 0);
		((EditText) phone.findViewById(R.id.et_captcha)).setText(TestSupport.server().store()
				.where("captchas", "phoneNum", "13800138003").get(0).getAsJsonObject().get("captcha").getAsString());
		TestSupport.tap(phone.findViewById(R.id.btn_verify_code));
		// The verify button turning disabled is taken as verification having passed. Only then is
		// submit tapped.
		TestSupport.waitFor(() -> !phone.findViewById(R.id.btn_verify_code).isEnabled());
		TestSupport.tap(phone.findViewById(R.id.btn_submit));

		SpotConfirmActivity info = (SpotConfirmActivity) next(phone);
		TestSupport.tap(info.findViewById(R.id.spot_submit));
		// Confirming is a server step, so the test waits for the success screen to be started.
		TestSupport.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
		SuccessActivity success = (SuccessActivity) next(info);
		// The serial and password shown on success are read here and reused as query input below.
		String serial = ((TextView) success.findViewById(R.id.success_reserved)).getText().toString();
		String password = ((TextView) success.findViewById(R.id.success_reserved_password)).getText().toString();

		((EditText) reservation.findViewById(R.id.retrieve_serialInput)).setText(serial);
		((EditText) reservation.findViewById(R.id.retrieve_passwordInput)).setText(password);
		// The query runs from the reservation screen's retrieve fields, and its result opens as a
		// new activity.
		TestSupport.tap(reservation.findViewById(R.id.retrieve_queryButton));
		TestSupport.waitFor(() -> shadowOf(reservation).peekNextStartedActivity() != null);
		Activity query = next(reservation);
		assertEquals(serial, ((TextView) query.findViewById(R.id.appointment_number)).getText().toString());
		// The brigade name returned must be the one chosen above.
		assertEquals("天河交警大队", ((TextView) query.findViewById(R.id.appointment_team)).getText().toString());
	}

	@Test
	public void aCancelledBookingReadsCancelled() {
		// This seeded booking has an empty hphm and status "0". It is found by its yylsh and yymm
		// alone.
		seed("violationAppointments", "yylsh", "WF90000002", "yymm", "666666", "ywlx", "01", "hphm", "",
				"qzcspzbh", "440100123456789", "brigadeNo", "440106", "name", "天河交警大队", "yyrq", "2026-12-30", "sjdxh", "2",
				"yysj", "14:30:00-15:30:00", "sjhm", "13800138004", "status", "0");
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		((EditText) reservation.findViewById(R.id.retrieve_serialInput)).setText("WF90000002");
		((EditText) reservation.findViewById(R.id.retrieve_passwordInput)).setText("666666");
		TestSupport.tap(reservation.findViewById(R.id.retrieve_queryButton));
		TestSupport.waitFor(() -> shadowOf(reservation).peekNextStartedActivity() != null);
		AppointmentQueryActivity query = (AppointmentQueryActivity) next(reservation);
		// Status "0" displays as booked.
		assertEquals("已预约", ((TextView) query.findViewById(R.id.appointmentquery_status)).getText().toString());
		TestSupport.tap(query.findViewById(R.id.cancel_button));
		// Cancelling takes two taps: the cancel button, then the OK button of the dialog it opens.
		TestSupport.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancel_dialog_btn_ok));
		// The query screen finishing is the sign that the cancellation is done.
		TestSupport.waitFor(query::isFinishing);

		// The serial and password stay in the inputs, so a second tap repeats the query. The new
		// screen must read cancelled.
		TestSupport.tap(reservation.findViewById(R.id.retrieve_queryButton));
		TestSupport.waitFor(() -> shadowOf(reservation).peekNextStartedActivity() != null);
		Activity again = next(reservation);
		assertEquals("已取消", ((TextView) again.findViewById(R.id.appointmentquery_status)).getText().toString());
	}

}
