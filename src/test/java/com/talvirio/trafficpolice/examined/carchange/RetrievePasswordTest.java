/*
 * Checks password retrieval for a car change booking. The test seeds one transfers record, then
 * opens the retrieval screen from the reservation screen and fills every field of its form. The
 * first submit carries a wrong engine number and must be refused with a toast. After correcting
 * only that field, the second submit must open a dialog that shows the seeded serial and password.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.widget.EditText;
import android.widget.RadioButton;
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

/** The car change booking's forgotten serial number and password, answered to the car's owner. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordTest {

	@BeforeClass
	public static void startServer() {
		// Calls TestSupport.server() before any test in the class runs. The test later reaches the
		// server's store through this same call.
		TestSupport.server();
	}

	@Test
	public void answersTheOwnerOnlyWithTheSerialAndPassword() {
		// Seeds the record as alternating key and value strings. The values typed below echo this
		// record: hphm without its leading character, zbbh, xczsjhm, the last six digits of
		// xczsfzmhm, and later fdjh. Changing a value here therefore means changing the matching
		// input as well.
		seed("transfers", "yylsh", "BG90000001", "yymm", "444444", "hphm", "粤A55555", "hpzl", "02", "ywlx", "0151",
				"zbbh", "ZB20261234", "fdjh", "9876", "xczsfzmhm", "440101199001011233", "xczsjhm", "13800138000",
				"fsbh", "1001", "zdmc", "机动车登记一所", "yyrq", "2026-12-30", "sjdxh", "1", "yysj", "09:00:00-10:00:00",
				"yyzt", "8");
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		TestSupport.tap(reservation.findViewById(R.id.passwordRow));
		RetrievePasswordActivity retrieve = (RetrievePasswordActivity) next(reservation);
		((RadioButton) retrieve.findViewById(R.id.radio_button1)).setChecked(true);
		TestSupport.tap(retrieve.findViewById(R.id.businesstypeEdit));
		// The business type and plate type are picked by their visible labels in the dialog each
		// tap opens.
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "辖区内转移");
		TestSupport.tap(retrieve.findViewById(R.id.platetypeEdit));
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小型汽车");
		// Only the part after the province character is typed, because the seeded hphm carries
		// that character in front.
		type(retrieve, R.id.platenumberEdit, "A55555");
		type(retrieve, R.id.indicatorNo, "ZB20261234");
		type(retrieve, R.id.reservedphone_edit, "13800138000");
		type(retrieve, R.id.car_id_no, "011233");
		// The value 1111 differs from the seeded fdjh "9876", so this submit must fail even though
		// every other field matches.
		type(retrieve, R.id.engine_no, "1111");
		type(retrieve, R.id.frame_no, "123456");
		TestSupport.tap(retrieve.findViewById(R.id.submit_button));
		// The expected toast reads "no valid reservation for this vehicle".
		TestSupport.waitFor(() -> "没有该车辆的有效预约".equals(ShadowToast.getTextOfLatestToast()));

		// All the other fields keep their first values, so the correct engine number is the only
		// difference between the two attempts.
		type(retrieve, R.id.engine_no, "9876");
		TestSupport.tap(retrieve.findViewById(R.id.submit_button));
		// The appearance of a dialog containing cancel_button_message is taken as the sign that
		// the answer has arrived.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button_message) != null);
		// The message puts the serial and the password on two lines, separated by a newline.
		assertEquals("预约流水号：BG90000001\n预 约 密 码：444444",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
	}

	/**
	 * Sets the text directly on the EditText found by id, so no key events are produced.
	 */
	private static void type(RetrievePasswordActivity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
