/*
 * Covers the new-car car check and cancellation. The first test shows that a five-digit engine
 * number is refused on the device before any request, and that an unmatched indicator number is
 * refused by the server. The second test picks the card type at position 4, which splits the ID
 * into two codes. It seeds a quota whose ID joins those codes with the separator shown on screen.
 * The third test queries a seeded booking, cancels it, and checks that the store and a second
 * query both show the cancellation.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.examined.activity.ReservationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.next;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The new-car booking's car check and its cancelling. */
@RunWith(RobolectricTestRunner.class)
public class NewCarRulesTest {

	@BeforeClass
	public static void startServer() {
		// Calls TestSupport.server() once before the tests. The same call later gives access to
		// the store.
		TestSupport.server();
	}

	@Test
	public void theCarCheckRefusesAShortEngineNumberAndAnUnknownQuota() {
		// The car data screen is built on its own, skipping the reservation and permit screens.
		InputCarInfoActivity car = Robolectric.buildActivity(InputCarInfoActivity.class).setup().get();
		((EditText) car.findViewById(R.id.zbbh)).setText("ZB20269999");
		((EditText) car.findViewById(R.id.idcard_num)).setText("440101199001011233");
		((EditText) car.findViewById(R.id.engine_num)).setText("43210");
		((EditText) car.findViewById(R.id.syl_num)).setText("1.6");
		TestSupport.tap(car.findViewById(R.id.row_vehicle_origin));
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		TestSupport.tap(car.findViewById(R.id.row_vehicle_type));
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		TestSupport.tap(car.findViewById(R.id.car_info_submit_btn));
		// Running the main looper is enough here, with no waitFor, because the length check fails
		// before any server call. The toast asks for the accurate last four digits of the engine
		// number.
		ShadowLooper.idleMainLooper();
		assertEquals("请准确填写发动机号后四位", ShadowToast.getTextOfLatestToast());

		((EditText) car.findViewById(R.id.engine_num)).setText("4321");
		TestSupport.tap(car.findViewById(R.id.car_info_submit_btn));
		// The expected toast says the indicator number, engine number or ID number is wrong.
		TestSupport.waitFor(() -> "指标编号、发动机号或证件号码有误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused check must leave no activity started.
		assertNull(shadowOf(car).getNextStartedActivity());
	}

	@Test
	public void aForeignOfficeChecksItsCarWithItsTwoCodes() {
		InputCarInfoActivity car = Robolectric.buildActivity(InputCarInfoActivity.class).setup().get();
		TestSupport.tap(car.findViewById(R.id.row_card_type));
		Intent pick = shadowOf(car).getNextStartedActivity();
		// The chooser is built from the intent the card type row started. Its result is then fed
		// back to the car screen, since Robolectric does not deliver it automatically.
		ChooseCardTypeActivity types = Robolectric.buildActivity(ChooseCardTypeActivity.class, pick).setup().get();
		((ListView) types.findViewById(R.id.examined_newcar_choosecardtype_lv_cardtype)).performItemClick(null, 4, 4);
		shadowOf(car).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
		// The seeded sfzmhm joins "12345678", the separator_text shown after choosing position 4,
		// and "9". It therefore matches the idcard_num and jigoudaima_num typed below, whatever
		// separator the screen shows.
		seed("quotaIndexes", "zbbh", "ZB20267777", "fdjh", "7777", "sfzmhm", "12345678"
				+ ((TextView) car.findViewById(R.id.separator_text)).getText() + "9", "syr", "某驻华机构", "tsyy", "0", "zbgqrq", "2027-12-31 00:00:00");
		((EditText) car.findViewById(R.id.zbbh)).setText("ZB20267777");
		((EditText) car.findViewById(R.id.idcard_num)).setText("12345678");
		((EditText) car.findViewById(R.id.jigoudaima_num)).setText("9");
		((EditText) car.findViewById(R.id.engine_num)).setText("7777");
		((EditText) car.findViewById(R.id.syl_num)).setText("1.6");
		TestSupport.tap(car.findViewById(R.id.row_vehicle_origin));
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		TestSupport.tap(car.findViewById(R.id.row_vehicle_type));
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		TestSupport.tap(car.findViewById(R.id.car_info_submit_btn));
		// The check passing shows up as the next activity being started.
		TestSupport.waitFor(() -> shadowOf(car).peekNextStartedActivity() != null);
	}

	@Test
	public void aCancelledBookingReadsCancelled() {
		// The seeded booking has yyzt "0", which the query below displays as booked.
		seed("newcarAppointments", "yylsh", "XC90000001", "zbbh", "ZB20265555", "fdjh", "5555",
				"sfzmhm", "440101199001011233", "clpl", "1.6", "yyrq", "2026-12-30", "sjdxh", "1",
				"yysj", "09:00:00-10:00:00", "fsbh", "1001", "fsmc", "机动车登记一所", "fsdz", "天河区龙口西路1号", "sjhm", "13800138000",
				"dqsj", "2026-12-17 00:00:00", "yyzt", "0");
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		((EditText) reservation.findViewById(R.id.carNumberInput)).setText("ZB20265555");
		((EditText) reservation.findViewById(R.id.idCardInput)).setText("440101199001011233");
		((EditText) reservation.findViewById(R.id.engineNumberInput)).setText("5555");
		// Queries by indicator number, ID and engine number, the same three values seeded above.
		TestSupport.tap(reservation.findViewById(R.id.submitButton));
		CheckResultActivity result = (CheckResultActivity) next(reservation);
		TextView status = (TextView) result.findViewById(R.id.tv_check_result_status);
		TestSupport.waitFor(() -> "已预约".equals(status.getText().toString()));
		// The cancel link on the result screen opens the cancel screen.
		TestSupport.tap(result.findViewById(R.id.tv_check_result_cancel));
		CancelSubscribeActivity cancel = (CancelSubscribeActivity) next(result);
		TestSupport.tap(cancel.findViewById(R.id.btn_cancel_confirm));
		// Cancelling is confirmed in the store itself: the test waits until yyzt for this serial
		// has become "2".
		TestSupport.waitFor(() -> "2".equals(TestSupport.server().store().where("newcarAppointments", "yylsh", "XC90000001")
				.get(0).getAsJsonObject().get("yyzt").getAsString()));

		// The inputs are still filled in, so tapping submit again runs the same query. The new
		// result must read cancelled.
		TestSupport.tap(reservation.findViewById(R.id.submitButton));
		CheckResultActivity again = (CheckResultActivity) next(reservation);
		TextView statusAgain = (TextView) again.findViewById(R.id.tv_check_result_status);
		TestSupport.waitFor(() -> "已取消".equals(statusAgain.getText().toString()));
	}
}
