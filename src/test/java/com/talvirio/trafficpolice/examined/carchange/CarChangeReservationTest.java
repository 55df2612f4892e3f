/*
 * Drives the car change booking screens end to end against the shared test server, using
 * InspectionReservationTest's helpers to build screens and tap by text. enterCar fills and
 * confirms the car form for a chosen business. The tests then follow a transfer in through the
 * owner form, and a transfer out through a destination picked from province and city lists plus a
 * registry photo. Two more tests check the certificate number passed on for a foreign
 * institution's car. bookAndFind picks a date, office and time, verifies an SMS code read from the
 * store, books, and queries the booking back by the serial and password shown; the last test
 * cancels a seeded booking and queries it again.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.examined.activity.ReservationActivity;
import com.talvirio.trafficpolice.model.CarChange;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.choose;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.clickText;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.next;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.seed;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The car change booking, from the reservation screen to the query of the booking. */
@RunWith(RobolectricTestRunner.class)
public class CarChangeReservationTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Test
	public void booksATransferInAndFindsIt() {
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		// This plate and engine pair must pass the car check, which leads to the owner screen of a
		// transfer in.
		InputCarInfoCarChangeActivity car = enterCar(reservation, "转移迁入", "B12345", "5432");

		CarOwnerActivity owner = (CarOwnerActivity) next(car);
		((EditText) owner.findViewById(R.id.et_indicatorNumber)).setText("ZB20261234");
		((EditText) owner.findViewById(R.id.et_cardId)).setText("440101199001011233");
		((EditText) owner.findViewById(R.id.et_newMobilePhoneNumber)).setText("13800138002");
		((EditText) owner.findViewById(R.id.et_mobilePhoneNumber)).setText("13900139000");
		((EditText) owner.findViewById(R.id.et_cardAddress)).setText("天河区天河路1号");
		TestSupport.tap(owner.findViewById(R.id.btn_submit));
		TestSupport.waitFor(() -> shadowOf(owner).peekNextStartedActivity() != null);
		// The SMS code is stored under the new owner's phone typed above, so bookAndFind looks it
		// up by that number.
		bookAndFind(reservation, (SelectActivity) next(owner), "13800138002");
	}

	@Test
	public void booksATransferOutToACityPickedFromTheList() throws Exception {
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		InputCarInfoCarChangeActivity car = enterCar(reservation, "转移迁出", "A12345", "3456");

		CarTransferActivity transfer = (CarTransferActivity) next(car);
		TestSupport.tap(transfer.findViewById(R.id.tv_car_transfer_destination));
		// The destination opens a province screen, which opens a city screen; the test builds each
		// one by hand and passes each result back by hand.
		Intent toProvinces = shadowOf(transfer).getNextStartedActivity();
		Activity provinces = start(toProvinces);
		Intent toCities = pickRow(provinces, R.id.lv_city, "广东省");
		Activity cities = start(toCities);
		pickRow(cities, R.id.city_list, "深圳市");
		// The innermost result goes first: the city goes back to the province screen, then its
		// combined place goes to the transfer screen, so 广东省 and 深圳市 give 广东省深圳市.
		shadowOf(provinces).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		shadowOf(transfer).receiveResult(toProvinces, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
		assertEquals("广东省深圳市", ((TextView) transfer.findViewById(R.id.tv_car_transfer_destination)).getText().toString());
		((EditText) transfer.findViewById(R.id.edt_car_transfer_new_owner_name)).setText("赵六");
		((EditText) transfer.findViewById(R.id.edt_car_transfer_idnumber)).setText("440101199001011233");
		((EditText) transfer.findViewById(R.id.edt_car_transfer_new_owner_phone)).setText("13800138003");
		((EditText) transfer.findViewById(R.id.edt_car_transfer_owner_address)).setText("深圳市福田区1号");
		TestSupport.tap(transfer.findViewById(R.id.bt_action_submit));

		CertificateOfRegistry registry = (CertificateOfRegistry) next(transfer);
		TestSupport.tap(registry.findViewById(R.id.img_car_data_certificate));
		// Choosing from the album starts a picker that the test answers itself with a file URI.
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
		// The screen is handed a real, decodable 60x60 PNG file.
		File photo = File.createTempFile("certificate", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Answers the intent the album choice started, with RESULT_OK and the file's URI as the
		// data.
		shadowOf(registry).receiveResult(shadowOf(registry).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));
		TestSupport.tap(registry.findViewById(R.id.bt_action_submit));
		CarChangeAffirmActivity affirm = bookAndFind(reservation, (SelectActivity) next(registry), "13800138003");
		// The confirmation screen still shows the destination picked at the start.
		assertEquals("广东省深圳市", ((TextView) affirm.findViewById(R.id.tv_zrd)).getText().toString());
	}

	@Test
	public void movesOutTheCarOfAForeignInstitution() {
		// Seeds a vehicle whose owner certificate number is ZH12345678; the move-out screen must
		// pass that number on as zjhm.
		seed("reservationVehicles", "carNum", "粤A54321", "plateType", "02", "engine", "345678", "status", "1",
				"yczsfzmmc", "L", "yczsfzmhm", "ZH12345678", "yczsjhm", "13800138007", "jdcsyr", "某驻华机构", "zsdz", "越秀区1号");
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		// The engine typed is the last four digits of the seeded one: 345678 ends in 5678.
		CarChangeOutActivity out = (CarChangeOutActivity) next(enterCar(reservation, "变更迁出", "A54321", "5678"));
		((TextView) out.findViewById(R.id.svri_transfer_destination)).setText("广东省深圳市");
		((EditText) out.findViewById(R.id.ctro_agent_name)).setText("赵六");
		((EditText) out.findViewById(R.id.ctro_agent_id_number)).setText("440101199001011233");
		((EditText) out.findViewById(R.id.ctro_agent_phone_number)).setText("13800138008");
		TestSupport.tap(out.findViewById(R.id.next_button));
		// The next screen is never built; only the data extra of its intent is checked.
		Intent toRegistry = shadowOf(out).getNextStartedActivity();
		assertEquals("ZH12345678", ((CarChange) toRegistry.getSerializableExtra("data")).getZjhm());
	}

	@Test
	public void verifiesTheIndicatorOfAForeignInstitution() {
		// Seeds an indicator whose holder number is ZH123456-7, the joined form of the two number
		// fields typed below.
		seed("quotaIndexes", "zbbh", "ZB20265678", "sfzmhm", "ZH123456-7", "tsyy", "0", "zbgqrq", "2027-12-31 00:00:00");
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		CarOwnerActivity owner = (CarOwnerActivity) next(enterCar(reservation, "转移迁入", "B12345", "5432"));
		TestSupport.tap(owner.findViewById(R.id.et_cardType));
		Intent toTypes = shadowOf(owner).getNextStartedActivity();
		Activity types = start(toTypes);
		pickRow(types, R.id.examined_newcar_choosecardtype_lv_cardtype, "驻华机构证明");
		// The chosen card type comes back through the result, as the owner form would receive it.
		shadowOf(owner).receiveResult(toTypes, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
		((EditText) owner.findViewById(R.id.et_indicatorNumber)).setText("ZB20265678");
		((EditText) owner.findViewById(R.id.et_cardId)).setText("ZH123456");
		((EditText) owner.findViewById(R.id.et_secondNumber)).setText("7");
		((EditText) owner.findViewById(R.id.et_cardAddress)).setText("天河区天河路1号");
		((EditText) owner.findViewById(R.id.et_agentName)).setText("赵六");
		((EditText) owner.findViewById(R.id.et_agentCardId)).setText("440101199001011233");
		((EditText) owner.findViewById(R.id.et_agentMobilePhoneNumber)).setText("13800138009");
		TestSupport.tap(owner.findViewById(R.id.btn_submit));
		TestSupport.waitFor(() -> shadowOf(owner).peekNextStartedActivity() != null);
		// ZH123456 and 7 are joined with a hyphen into ZH123456-7, the number the seeded indicator
		// holds.
		assertEquals("ZH123456-7", ((CarChange) shadowOf(owner).getNextStartedActivity().getSerializableExtra("data")).getZjhm());
	}

	/** From the reservation screen: the car change's notes, then a 粤 car of the business given, confirmed. */
	private static InputCarInfoCarChangeActivity enterCar(ReservationActivity reservation, String business, String plate, String engine) {
		// clickText climbs from the text to the nearest view with a click listener.
		clickText(reservation.getWindow().getDecorView(), "机动车转移登记预约");
		Activity permit = next(reservation);
		clickText(permit.getWindow().getDecorView(), "同意");
		InputCarInfoCarChangeActivity car = (InputCarInfoCarChangeActivity) next(permit);
		pick(car, R.id.inputcarinfo_carchange_chandi, "国产");
		pick(car, R.id.inputcarinfo_carchange_yewutype, business);
		pick(car, R.id.inputcarinfo_lesstocar_platetype, "小型汽车");
		TestSupport.tap(car.findViewById(R.id.shq_tv_ascription_select_car));
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "粤");
		((EditText) car.findViewById(R.id.inputcarinfo_carchange_platenumber)).setText(plate);
		((EditText) car.findViewById(R.id.inputcarinfo_carchange_engineno)).setText(engine);
		((EditText) car.findViewById(R.id.inputcarinfo_carchange_invoicecode)).setText("0");
		((EditText) car.findViewById(R.id.inputcarinfo_carchange_invoicenum)).setText("0");
		// Submits the car form; the answer comes as a dialog, so the test waits until it is
		// showing with its button before tapping the button to go on.
		TestSupport.tap(car.findViewById(R.id.shq_change_cancle));
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.button) != null);
		TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button));
		return car;
	}

	/** Picks an office, a day and a time, confirms by SMS, books, and finds the booking by the serial and password shown. */
	private static CarChangeAffirmActivity bookAndFind(ReservationActivity reservation, SelectActivity select, String phone) {
		// Each choice takes the first row of its picker screen and hands the result back to
		// select.
		choose(select, R.id.date_layout, R.id.lv_items);
		choose(select, R.id.branch_layout, R.id.listView1);
		choose(select, R.id.time_layout, R.id.listView1);
		TestSupport.tap(select.findViewById(R.id.submit_button_fescuo));

		CarChangeMessageValidateActivity validate = (CarChangeMessageValidateActivity) next(select);
		// The code is then read from the server's captchas collection by phone number, not from
		// any message.
		TestSupport.tap(validate.findViewById(R.id.btn_send_code));
		// once the screen has its answer, the code stored is the one it was sent (a request sent again issues a new one)
		TestSupport.waitFor(() -> ((TextView) validate.findViewById(R.id.tv_text_settime)).getText().toString().contains("秒"));
		((EditText) validate.findViewById(R.id.et_captcha)).setText(TestSupport.server().store()
				.where("captchas", "phoneNum", phone).get(0).getAsJsonObject().get("captcha").getAsString());
		// Verifying disables the verify button, and the wait treats that as the sign the code was
		// accepted.
		TestSupport.tap(validate.findViewById(R.id.btn_verify_code));
		TestSupport.waitFor(() -> !validate.findViewById(R.id.btn_verify_code).isEnabled());
		TestSupport.tap(validate.findViewById(R.id.btn_submit));
		CarChangeAffirmActivity affirm = (CarChangeAffirmActivity) next(validate);
		TestSupport.tap(affirm.findViewById(R.id.btn_submit));
		// The serial sits in message_title and the password in message_view; the labels before
		// them are checked so the two are not swapped.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message_title) != null);
		assertEquals("预约流水号：", labelBefore(ShadowDialog.getLatestDialog().findViewById(R.id.message_title)));
		assertEquals("预约密码：", labelBefore(ShadowDialog.getLatestDialog().findViewById(R.id.message_view)));
		String serial = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_title)).getText().toString();
		String password = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_view)).getText().toString();

		((EditText) reservation.findViewById(R.id.serialInput)).setText(serial);
		((EditText) reservation.findViewById(R.id.passwordInput)).setText(password);
		// The car change query reads serialInput and passwordInput, not the inspection flow
		// fields.
		TestSupport.tap(reservation.findViewById(R.id.queryButton));
		TestSupport.waitFor(() -> shadowOf(reservation).peekNextStartedActivity() != null);
		Activity inquiry = next(reservation);
		assertEquals(serial, ((TextView) inquiry.findViewById(R.id.reservation_inquiry_reservation_no)).getText().toString());
		assertEquals("已预约", ((TextView) inquiry.findViewById(R.id.reservation_inquiry_state)).getText().toString());
		return affirm;
	}

	@Test
	public void aCancelledBookingReadsCancelled() {
		seed("transfers", "yylsh", "BG90000002", "yymm", "777777", "hphm", "粤A55556", "hpzl", "02", "ywlx", "0151",
				"zbbh", "ZB20261234", "fdjh", "9876", "xczsfzmhm", "440101199001011233", "xczsjhm", "13800138005",
				"fsbh", "1001", "zdmc", "机动车登记一所", "yyrq", "2026-12-30", "sjdxh", "2", "yysj", "14:00:00-15:00:00",
				"yyzt", "8");
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		((EditText) reservation.findViewById(R.id.serialInput)).setText("BG90000002");
		((EditText) reservation.findViewById(R.id.passwordInput)).setText("777777");
		TestSupport.tap(reservation.findViewById(R.id.queryButton));
		TestSupport.waitFor(() -> shadowOf(reservation).peekNextStartedActivity() != null);
		ReservationInquiryActivity inquiry = (ReservationInquiryActivity) next(reservation);
		TestSupport.tap(inquiry.findViewById(R.id.reservation_inquiry_cancel));
		// The test takes the inquiry screen's finishing as the end of the cancel.
		TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.process_query_yes));
		TestSupport.waitFor(inquiry::isFinishing);

		// The reservation screen still holds the serial and password, so the same query runs
		// again.
		TestSupport.tap(reservation.findViewById(R.id.queryButton));
		TestSupport.waitFor(() -> shadowOf(reservation).peekNextStartedActivity() != null);
		Activity again = next(reservation);
		assertEquals("已取消", ((TextView) again.findViewById(R.id.reservation_inquiry_state)).getText().toString());
	}

	/** The text of the view just before the given one, its label. */
	private static String labelBefore(View value) {
		ViewGroup row = (ViewGroup) value.getParent();
		// The label must sit just before the value in the same parent; if the value is the first
		// child, getChildAt(-1) returns null and getText throws.
		return ((TextView) row.getChildAt(row.indexOfChild(value) - 1)).getText().toString();
	}

	/** Taps the row of the list that reads the given text, and returns the screen that it opens, if any. */
	private static Intent pickRow(Activity screen, int listId, String text) {
		ListView list = (ListView) screen.findViewById(listId);
		for (int i = 0; i < list.getCount(); i++) {
			if (text.equals(textOf(list.getAdapter().getView(i, null, list)))) {
				// Only visible rows exist as children; setSelection scrolls row i into view, and
				// idling the looper lays it out before it is read.
				list.setSelection(i);
				shadowOf(Looper.getMainLooper()).idle();
				View row = list.getChildAt(i - list.getFirstVisiblePosition());
				TestSupport.tap(row);
				// Both a tap on the row and an item click on the list, which covers either kind of
				// listener.
				list.performItemClick(row, i, list.getItemIdAtPosition(i));
				// null when the tapped row started no screen.
				return shadowOf(screen).getNextStartedActivity();
			}
		}
		// Fails the test with the missing text instead of returning null.
		throw new AssertionError("no row reads " + text);
	}

	private static String textOf(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString().trim();
		}
		// Follows only the first child at each level down to a TextView, so a row whose text is in
		// a later child, or that has no TextView, reads as empty.
		return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? textOf(((ViewGroup) view).getChildAt(0)) : "";
	}

	/** Taps the view and the row of the pick-one dialog that shows the given text. */
	private static void pick(Activity activity, int viewId, String text) {
		TestSupport.tap(activity.findViewById(viewId));
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}


}
