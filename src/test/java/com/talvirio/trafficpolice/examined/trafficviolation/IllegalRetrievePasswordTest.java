/*
 * Checks password retrieval for a violation booking keyed by plate and phone. The test seeds one
 * booking and opens the retrieval screen from the reservation screen. It chooses the plate type
 * and province from dialogs and types the rest of the plate. A phone number other than the booked
 * one must be refused with a toast. The booked number must open a dialog whose text is the
 * illegal_dialog_message resource.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.examined.activity.ReservationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.clickText;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.next;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.seed;
import static org.junit.Assert.assertEquals;

/** The violation booking's forgotten serial number and password, sent to the booking's phone only. */
@RunWith(RobolectricTestRunner.class)
public class IllegalRetrievePasswordTest {

	@BeforeClass
	public static void startServer() {
		// Calls TestSupport.server() before the test runs.
		TestSupport.server();
	}

	@Test
	public void sendsThemByPlateToTheBookingsPhoneOnly() {
		// The province picked below plus the typed plate "A12345" rebuild this record's hphm. The
		// booking's own phone is sjhm.
		seed("violationAppointments", "yylsh", "WF90000001", "yymm", "555555", "ywlx", "01", "hphm", "粤A12345",
				"qzcspzbh", "440100123456789", "brigadeNo", "440106", "name", "天河交警大队", "yyrq", "2026-12-30", "sjdxh", "1",
				"yysj", "09:00:00-10:00:00", "sjhm", "13800138000", "status", "0");
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		TestSupport.tap(reservation.findViewById(R.id.retrievePasswordRow));
		IllegalRetrievePasswordActivity retrieve = (IllegalRetrievePasswordActivity) next(reservation);
		TestSupport.tap(retrieve.findViewById(R.id.illegal_plate_type));
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小型汽车");
		TestSupport.tap(retrieve.findViewById(R.id.illegal_city));
		// The province is chosen by its label from the dialog the city row opens.
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "粤");
		((EditText) retrieve.findViewById(R.id.illegal_plate_input)).setText("A12345");
		((EditText) retrieve.findViewById(R.id.illegal_phone_number)).setText("13900139000");
		TestSupport.tap(retrieve.findViewById(R.id.submit_button));
		// The expected toast reads "no valid reservation for this phone number".
		TestSupport.waitFor(() -> "没有该手机号码的有效预约".equals(ShadowToast.getTextOfLatestToast()));

		((EditText) retrieve.findViewById(R.id.illegal_phone_number)).setText("13800138000");
		TestSupport.tap(retrieve.findViewById(R.id.submit_button));
		// The dialog containing illegal_message is the success answer.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.illegal_message) != null);
		// Only the fixed resource text is compared. The serial and password themselves are not
		// shown in this dialog.
		assertEquals(retrieve.getString(R.string.illegal_dialog_message),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.illegal_message)).getText().toString());
	}
}
