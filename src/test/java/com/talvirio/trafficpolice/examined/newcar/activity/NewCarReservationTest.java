/*
 * Drives a new-car registration booking through every screen and then finds it from the
 * reservation screen. The walk goes from the permit to the car data, then to phone verification,
 * applicant data, office and date, time slot and confirmation. Each next screen comes from next()
 * on the screen before it. Steps that wait on the server are followed by a waitFor on the state
 * the next step needs. At the end, a query by indicator number, ID and engine number must show the
 * booking as made at the expected office.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.mapapi.map.MapView;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.examined.activity.ReservationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.clickText;
import static com.talvirio.trafficpolice.examined.activity.InspectionReservationTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The new-car registration booking, from the reservation screen to the query of the booking. */
@RunWith(RobolectricTestRunner.class)
public class NewCarReservationTest {

	@BeforeClass
	public static void startServer() {
		// Calls TestSupport.server() once before the test. The test later reads the captcha from
		// the store through the same call.
		TestSupport.server();
	}

	@Test
	public void booksARegistrationAndFindsIt() {
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		// The new-car entry is found by its visible label rather than by a view id.
		clickText(reservation.getWindow().getDecorView(), "新车上牌预约");
		Activity permit = next(reservation);
		// The flow only goes past the permit screen after its agree label is clicked.
		clickText(permit.getWindow().getDecorView(), "同意");
		InputCarInfoActivity car = (InputCarInfoActivity) next(permit);
		((EditText) car.findViewById(R.id.zbbh)).setText("ZB20261234");
		((EditText) car.findViewById(R.id.idcard_num)).setText("440101199001011233");
		((EditText) car.findViewById(R.id.engine_num)).setText("4321");
		((EditText) car.findViewById(R.id.syl_num)).setText("1.6");
		TestSupport.tap(car.findViewById(R.id.row_vehicle_origin));
		// Each list dialog is answered with its item at position 0, so the first vehicle origin
		// and the first vehicle type are chosen.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		TestSupport.tap(car.findViewById(R.id.row_vehicle_type));
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		TestSupport.tap(car.findViewById(R.id.car_info_submit_btn));
		// The car data is checked before moving on, so the test waits until an activity has been
		// started before calling next().
		TestSupport.waitFor(() -> shadowOf(car).peekNextStartedActivity() != null);

		MessageValidateActivity validate = (MessageValidateActivity) next(car);
		((EditText) validate.findViewById(R.id.cp_editinfo)).setText("13800138001");
		TestSupport.tap(validate.findViewById(R.id.btn_send_code));
		// The code is read back from the server's captchas records for this phone number. The test
		// waits until such a record exists before reading it.
		TestSupport.waitFor(() -> TestSupport.server().store().where("captchas", "phoneNum", "13800138001").size() > 0);
		((EditText) validate.findViewById(R.id.et_captcha)).setText(TestSupport.server().store()
				.where("captchas", "phoneNum", "13800138001").get(0).getAsJsonObject().get("captcha").getAsString());
		TestSupport.tap(validate.findViewById(R.id.btn_verify_code));
		// The verify button turning disabled is taken as the sign that verification passed. Only
		// after that is commit tapped.
		TestSupport.waitFor(() -> !validate.findViewById(R.id.btn_verify_code).isEnabled());
		TestSupport.tap(validate.findViewById(R.id.btn_commit));

		InputApplyInfoActivity apply = (InputApplyInfoActivity) next(validate);
		TestSupport.tap(apply.findViewById(R.id.applyinfo_use_nature));
		// Robolectric does not deliver activity results by itself. The test therefore builds the
		// use-nature chooser from the started intent, picks row 0 and hands the chooser's result
		// code and intent back to the applicant screen.
		Intent natureIntent = shadowOf(apply).getNextStartedActivity();
		ChooseUseNatureActivity nature = Robolectric.buildActivity(ChooseUseNatureActivity.class, natureIntent).setup().get();
		ListView natures = (ListView) nature.findViewById(R.id.examined_newcar_chooseusenature_lv_usenature);
		natures.performItemClick(natures.getAdapter().getView(0, null, natures), 0, 0);
		shadowOf(apply).receiveResult(natureIntent, shadowOf(nature).getResultCode(), shadowOf(nature).getResultIntent());
		((EditText) apply.findViewById(R.id.applyinfo_address)).setText("天河区天河路1号");
		((EditText) apply.findViewById(R.id.applyinfo_postcode)).setText("510000");
		// In this flow, tapping the email row is what leads to the address screen.
		TestSupport.tap(apply.findViewById(R.id.applyinfo_emailrow));

		ReservationAddressActivity address = (ReservationAddressActivity) next(apply);
		// The date choice arrives as a dialog. The test waits until that dialog exists and its
		// selections list has at least one entry before picking the first date.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.selections) != null
				&& ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.selections)).getCount() > 0);
		ListView dates = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.selections);
		dates.performItemClick(dates.getAdapter().getView(0, null, dates), 0, 0);
		ListView offices = (ListView) address.findViewById(R.id.reservation_substation);
		TestSupport.waitFor(() -> offices.getCount() > 0);
		// The map button of the first office row opens a map. Its centre is given in
		// micro-degrees, so dividing by 1E6 gives degrees, compared with 23.14 within 0.001.
		TestSupport.tap(offices.getChildAt(0).findViewById(R.id.examined_apply_officer_map));
		MapView map = (MapView) next(address).findViewById(R.id.mapview_apply_1);
		assertEquals(23.14, map.getMapCenter().getLatitudeE6() / 1E6, 0.001);
		// Clicking the office row itself, not its map button, moves the flow on to the time
		// screen.
		offices.performItemClick(offices.getAdapter().getView(0, null, offices), 0, 0);

		ChooseApplyTimeActivity time = (ChooseApplyTimeActivity) next(address);
		ListView slots = (ListView) time.findViewById(R.id.slotsListView);
		TestSupport.waitFor(() -> slots.getCount() > 0);
		slots.performItemClick(slots.getAdapter().getView(0, null, slots), 0, 0);
		ApplyInfoSureActivity sure = (ApplyInfoSureActivity) next(time);
		TestSupport.tap(sure.findViewById(R.id.btn_apply_sure_submit));
		// The booking counts as submitted once the confirmation screen's messageDialog is showing.
		TestSupport.waitFor(() -> sure.messageDialog != null && sure.messageDialog.isShowing());

		((EditText) reservation.findViewById(R.id.carNumberInput)).setText("zb20261234");
		((EditText) reservation.findViewById(R.id.idCardInput)).setText("440101199001011233");
		((EditText) reservation.findViewById(R.id.engineNumberInput)).setText("4321");
		TestSupport.tap(reservation.findViewById(R.id.submitButton));
		CheckResultActivity result = (CheckResultActivity) next(reservation);
		TextView status = (TextView) result.findViewById(R.id.tv_check_result_status);
		TestSupport.waitFor(() -> "已预约".equals(status.getText().toString()));
		// The office name must match the first office chosen above.
		assertEquals("机动车登记一所", ((TextView) result.findViewById(R.id.tv_check_result_office)).getText().toString());
	}
}
