/*
 * Seeds one inspection booking in the shared server's store and opens the forgotten
 * serial-and-password screen from the reservation screen. It then fills in the booking's car and
 * submits twice. The first submit uses a phone different from the booking's and expects a
 * no-valid-booking toast; the second uses the booking's own phone and expects a prompt dialog
 * whose message names that phone. Seeding, screen-to-screen navigation and tapping by text come
 * from InspectionReservationTest's public helpers.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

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
import static org.junit.Assert.assertTrue;

/** The forgotten serial number and password of an inspection booking: sent only to the booking's phone. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

	@BeforeClass
	public static void startServer() {
		// The return value is dropped; the call is made so the server exists before the first
		// screen sends a request.
		TestSupport.server();
	}

	@Test
	public void sendsThemToTheBookingsPhoneOnly() {
		seed("inspections", "serialNum", "NS90000003", "password", "333333", "carNum", "粤A77777", "plateType", "02",
				"mobile", "13800138007", "zddh", "4401002", "name", "白云机动车检测站", "data", "2026-12-30", "sjdxh", "1",
				"time", "09:30:00-11:30:00", "status", "0");
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		TestSupport.tap(reservation.findViewById(R.id.forgotPasswordRow));
		ForgotPasswordActivity forgot = (ForgotPasswordActivity) next(reservation);
		TestSupport.tap(forgot.findViewById(R.id.diangjian_chepai));
		// The province picker is a dialog; 粤 matches the prefix of the seeded plate, and the rest
		// of the plate, A77777, is typed below.
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "粤");
		// pickFirst takes row 0 of each list dialog, and the test relies on those first rows
		// matching the seeded record.
		pickFirst(forgot, R.id.mianjian_cleixng);
		pickFirst(forgot, R.id.mianjian_chepai_yanse);
		((EditText) forgot.findViewById(R.id.mianjian_cph)).setText("A77777");

		((EditText) forgot.findViewById(R.id.mianjian_lxdh)).setText("13900139000");
		// The car matches the booking but this phone is not the booking's, so the lookup must
		// fail.
		TestSupport.tap(forgot.findViewById(R.id.timesubmit));
		TestSupport.waitFor(() -> "没有该车辆的有效预约".equals(ShadowToast.getTextOfLatestToast()));

		((EditText) forgot.findViewById(R.id.mianjian_lxdh)).setText("13800138007");
		TestSupport.tap(forgot.findViewById(R.id.timesubmit));
		// The answer arrives asynchronously, so waitFor polls until the latest dialog holds the
		// prompt message view.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_prompt_message) != null);
		String sent = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_prompt_message)).getText().toString();
		// The message is also the assertion text, so a failure shows what the dialog said.
		assertTrue(sent, sent.contains("13800138007"));
	}

	private static void pickFirst(ForgotPasswordActivity activity, int viewId) {
		TestSupport.tap(activity.findViewById(viewId));
		// The picker dialogs of this screen lay out their choices as children of car_container in
		// display order, so index 0 is the first choice.
		TestSupport.tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.car_container)).getChildAt(0));
	}
}
