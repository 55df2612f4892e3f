package com.talvirio.trafficpolice.examined.carchange;

import android.app.Activity;
import android.view.ViewGroup;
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

import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.choose;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.clickText;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.next;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.seed;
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
		clickText(reservation.getWindow().getDecorView(), "机动车转移登记预约");
		Activity permit = next(reservation);
		clickText(permit.getWindow().getDecorView(), "同意");
		InputCarInfoCarChangeActivity car = (InputCarInfoCarChangeActivity) next(permit);
		pick(car, R.id.inputcarinfo_carchange_chandi, "国产");
		pick(car, R.id.inputcarinfo_carchange_yewutype, "转移迁入");
		pick(car, R.id.inputcarinfo_lesstocar_platetype, "小型汽车");
		TestSupport.tap(car.findViewById(R.id.shq_tv_ascription_select_car));
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "粤");
		((EditText) car.findViewById(R.id.inputcarinfo_carchange_platenumber)).setText("B12345");
		((EditText) car.findViewById(R.id.inputcarinfo_carchange_engineno)).setText("5432");
		((EditText) car.findViewById(R.id.inputcarinfo_carchange_invoicecode)).setText("0");
		((EditText) car.findViewById(R.id.inputcarinfo_carchange_invoicenum)).setText("0");
		TestSupport.tap(car.findViewById(R.id.shq_change_cancle));
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.button) != null);
		TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button));

		CarOwnerActivity owner = (CarOwnerActivity) next(car);
		((EditText) owner.findViewById(R.id.et_indicatorNumber)).setText("ZB20261234");
		((EditText) owner.findViewById(R.id.et_cardId)).setText("440101199001011233");
		((EditText) owner.findViewById(R.id.et_newMobilePhoneNumber)).setText("13800138002");
		((EditText) owner.findViewById(R.id.et_mobilePhoneNumber)).setText("13900139000");
		((EditText) owner.findViewById(R.id.et_cardAddress)).setText("天河区天河路1号");
		((EditText) owner.findViewById(R.id.et_agentName)).setText("赵六");
		((EditText) owner.findViewById(R.id.et_agentCardId)).setText("440101198001011239");
		((EditText) owner.findViewById(R.id.et_agentMobilePhoneNumber)).setText("13700137000");
		TestSupport.tap(owner.findViewById(R.id.btn_submit));
		TestSupport.waitFor(() -> shadowOf(owner).peekNextStartedActivity() != null);

		SelectActivity select = (SelectActivity) next(owner);
		choose(select, R.id.date_layout, R.id.lv_items);
		choose(select, R.id.branch_layout, R.id.listView1);
		choose(select, R.id.time_layout, R.id.listView1);
		TestSupport.tap(select.findViewById(R.id.submit_button_fescuo));

		CarChangeMessageValidateActivity validate = (CarChangeMessageValidateActivity) next(select);
		TestSupport.tap(validate.findViewById(R.id.btn_send_code));
		TestSupport.waitFor(() -> TestSupport.server().store().where("captchas", "phoneNum", "13800138002").size() > 0);
		((EditText) validate.findViewById(R.id.et_captcha)).setText(TestSupport.server().store()
				.where("captchas", "phoneNum", "13800138002").get(0).getAsJsonObject().get("captcha").getAsString());
		TestSupport.tap(validate.findViewById(R.id.btn_verify_code));
		TestSupport.waitFor(() -> !validate.findViewById(R.id.btn_verify_code).isEnabled());
		TestSupport.tap(validate.findViewById(R.id.btn_submit));
		CarChangeAffirmActivity affirm = (CarChangeAffirmActivity) next(validate);
		TestSupport.tap(affirm.findViewById(R.id.btn_submit));
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message_title) != null);
		String serial = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_title)).getText().toString();
		String password = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_view)).getText().toString();

		((EditText) reservation.findViewById(R.id.serialInput)).setText(serial);
		((EditText) reservation.findViewById(R.id.passwordInput)).setText(password);
		TestSupport.tap(reservation.findViewById(R.id.queryButton));
		TestSupport.waitFor(() -> shadowOf(reservation).peekNextStartedActivity() != null);
		Activity inquiry = next(reservation);
		assertEquals(serial, ((TextView) inquiry.findViewById(R.id.reservation_inquiry_reservation_no)).getText().toString());
		assertEquals("已预约", ((TextView) inquiry.findViewById(R.id.reservation_inquiry_state)).getText().toString());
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
		TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.process_query_yes));
		TestSupport.waitFor(inquiry::isFinishing);

		TestSupport.tap(reservation.findViewById(R.id.queryButton));
		TestSupport.waitFor(() -> shadowOf(reservation).peekNextStartedActivity() != null);
		Activity again = next(reservation);
		assertEquals("已取消", ((TextView) again.findViewById(R.id.reservation_inquiry_state)).getText().toString());
	}

	/** Taps the view and the row of the pick-one dialog that shows the given text. */
	private static void pick(Activity activity, int viewId, String text) {
		TestSupport.tap(activity.findViewById(viewId));
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}


}
