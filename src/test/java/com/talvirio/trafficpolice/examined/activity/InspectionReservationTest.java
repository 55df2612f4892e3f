/*
 * Drives the inspection booking screens end to end under Robolectric against the shared test
 * server, building each next screen by hand from the intent its predecessor recorded. The main
 * test walks reservation, notice, car form, station list, time slots, confirmation and SMS step,
 * parses the serial and password from the result dialog, then queries them back on the still-open
 * reservation screen. The other tests cover the car form's refusals, the fuel code chosen for a
 * heavy diesel car, and the station screen with no network. Its public static helpers are shared
 * with the other booking tests in this package and in carchange.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.examined.entity.ExaminedInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vehicle inspection booking, from the reservation screen to the booked serial number. */
@RunWith(RobolectricTestRunner.class)
public class InspectionReservationTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Test
	public void booksAnInspectionAndFindsIt() {
		ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
		TestSupport.tap(reservation.findViewById(R.id.annualInspectionRow));
		// Robolectric records started activities without launching them; next builds the recorded
		// one.
		Activity mustKnow = next(reservation);
		clickText(mustKnow.getWindow().getDecorView(), "同意");
		ExaminedInfoActivity info = (ExaminedInfoActivity) next(mustKnow);

		check(info, "a12345", "123456");
		// The car check answers asynchronously, so the test polls until the form has started its
		// next screen.
		TestSupport.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
		InspectionstationActivity stations = (InspectionstationActivity) next(info);
		// Stations come from the server; the row is found by the station's name, and the tap goes
		// to the name view's parent, the row.
		TestSupport.waitFor(() -> findText(stations.getWindow().getDecorView(), "天河机动车检测站") != null);
		TestSupport.tap(((View) findText(stations.getWindow().getDecorView(), "天河机动车检测站").getParent()));
		AppointmentActivity times = (AppointmentActivity) next(stations);
		ViewGroup slots = (ViewGroup) times.findViewById(R.id.time_slots_container);
		// Two slots are expected from the server's data for this station; the first one is booked.
		TestSupport.waitFor(() -> slots.getChildCount() == 2);
		TestSupport.tap(slots.getChildAt(0));
		ConfirmInforActivity confirm = (ConfirmInforActivity) next(times);
		TestSupport.tap(confirm.findViewById(R.id.btn_next));
		SMSConfirmationActivity sms = (SMSConfirmationActivity) next(confirm);
		((EditText) sms.findViewById(R.id.plateNoInput)).setText("13800138000");
		// The phone is typed into the view with id plateNoInput; the answer to the request shows a
		// dialog with the booking's text.
		TestSupport.tap(sms.findViewById(R.id.getSmsCodeButton));
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
		String result = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
		// Pulls the serial (word characters) and the numeric password out of the dialog text; for
		// example, 预约流水号NS1 预约密码123456 gives NS1 and 123456.
		java.util.regex.Matcher booked = java.util.regex.Pattern.compile("预约流水号(\\w+)\\s*预约密码(\\d+)").matcher(result);
		assertTrue(result, booked.find());

		((EditText) reservation.findViewById(R.id.flowSerialInput)).setText(booked.group(1));
		((EditText) reservation.findViewById(R.id.flowPasswordInput)).setText(booked.group(2));
		// The query uses the flow fields on the first reservation screen, which stays alive
		// through the whole walk.
		TestSupport.tap(reservation.findViewById(R.id.serialQueryButton));
		TestSupport.waitFor(() -> shadowOf(reservation).peekNextStartedActivity() != null);
		Activity status = next(reservation);
		// The plate was typed as a12345 after the 粤 prefix was picked, so the expected text shows
		// both joined, in capitals.
		assertEquals("粤A12345", ((TextView) status.findViewById(R.id.txt_carNo_2)).getText().toString());
		assertEquals("天河机动车检测站", ((TextView) status.findViewById(R.id.txt_name_2)).getText().toString());
		assertEquals("已预约", ((TextView) status.findViewById(R.id.txt_status_2)).getText().toString());
	}

	@Test
	public void theCarCheckStopsAWrongEngineAndACarWithOpenViolations() {
		ExaminedInfoActivity info = Robolectric.buildActivity(ExaminedInfoActivity.class).setup().get();
		// A plate with an engine number that does not match, so the check fails and the form stays
		// put.
		check(info, "A12345", "999999");
		TestSupport.waitFor(() -> "车辆信息不符，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
		// This pair is expected to pass the engine check but meet the open-violation rule.
		check(info, "A88888", "888888");
		TestSupport.waitFor(() -> "该车有未处理的违法记录，请处理后再预约".equals(ShadowToast.getTextOfLatestToast()));
		// null means neither attempt started a next screen.
		assertNull(shadowOf(info).getNextStartedActivity());
	}

	@Test
	public void aLargeDieselCarOfAtLeast3500KgGoesOnWithItsOwnFuelCode() {
		// Seeds the vehicle the check must accept, with the engine number typed below.
		seed("reservationVehicles", "carNum", "粤A54321", "plateType", "01", "engine", "543210", "status", "1", "statusMsg", "可以预约");
		ExaminedInfoActivity info = Robolectric.buildActivity(ExaminedInfoActivity.class).setup().get();
		// Car-type row 1 and fuel-type row 2 select the combination whose fuel name and code 03
		// are asserted below.
		check(info, "A54321", "543210", 1, 2);
		TestSupport.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
		// The car form hands its data to the next screen as the serializable extra examinedInfo.
		ExaminedInfo sent = (ExaminedInfo) shadowOf(info).getNextStartedActivity().getSerializableExtra("examinedInfo");
		assertEquals("柴油、柴电混合(总质量大于等于3500KG)", sent.getFuelTypeName());
		assertEquals("03", sent.getFuelType());
	}

	@Test
	public void withoutNetworkTheStationScreenSaysSoAndLetsTheUserGoOn() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With a null active network, getActiveNetworkInfo returns null, so the screen sees no
		// connection from its creation on.
		shadowOf(cm).setActiveNetworkInfo(null);
		InspectionstationActivity stations = Robolectric.buildActivity(InspectionstationActivity.class).setup().get();
		// The toast is asserted straight after setup with no waiting, so the network check must
		// run while the screen is created.
		assertEquals("网络出现异常，请检查您的网络!", ShadowToast.getTextOfLatestToast());
		// The loading dialog must be closed, or it would stay over the screen with no answer
		// coming.
		assertFalse(stations.loadingDialog.isShowing());
	}

	/** Fills the car form with the plate and engine number, picking the first of each list, and sends it. */
	private static void check(ExaminedInfoActivity info, String plate, String engine) {
		check(info, plate, engine, 0, 0);
	}

	/** As above, with the car type and fuel type rows given. */
	private static void check(ExaminedInfoActivity info, String plate, String engine, int carType, int fuelType) {
		// Each picker opens its own dialog, and pick reads getLatestDialog, so the picks must run
		// one after another.
		TestSupport.tap(info.findViewById(R.id.province));
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "粤");
		pick(info, R.id.car_type, carType);
		pick(info, R.id.plate_type, 0);
		pick(info, R.id.car_nature, 0);
		pick(info, R.id.fuel_type, fuelType);
		pick(info, R.id.drive, 0);
		((EditText) info.findViewById(R.id.carInfo)).setText(plate);
		((EditText) info.findViewById(R.id.engine)).setText(engine);
		((EditText) info.findViewById(R.id.idno)).setText("440101199001011233");
		TestSupport.tap(info.findViewById(R.id.check_btn));
	}

	/** Taps the view and the row of the picker dialog that it opens. */
	private static void pick(Activity activity, int viewId, int row) {
		TestSupport.tap(activity.findViewById(viewId));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Rows are the children of car_container in display order.
		TestSupport.tap(((ViewGroup) dialog.findViewById(R.id.car_container)).getChildAt(row));
	}

	/** Adds a record of the given field and value pairs to the server's collection. */
	public static void seed(String collection, String... pairs) {
		com.google.gson.JsonObject record = new com.google.gson.JsonObject();
		// Pairs are read two at a time, field then value; an odd count makes pairs[i + 1] throw
		// ArrayIndexOutOfBoundsException. Every value is stored as a JSON string, so a status goes
		// in as "0", not 0.
		for (int i = 0; i < pairs.length; i += 2) {
			record.addProperty(pairs[i], pairs[i + 1]);
		}
		TestSupport.server().store().add(collection, record);
	}

	/** Opens the picker screen of the row, picks its first entry and hands the result back. */
	public static void choose(Activity activity, int rowId, int listId) {
		TestSupport.tap(activity.findViewById(rowId));
		// getNextStartedActivity consumes the intent; the same intent is passed to receiveResult
		// below so the result is matched to this request.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		Activity picker = start(intent);
		android.widget.ListView list = (android.widget.ListView) picker.findViewById(listId);
		// The picker may fill its list from the server, so the test waits for at least one row.
		TestSupport.waitFor(() -> list.getCount() > 0);
		list.getAdapter().getView(0, null, list).performClick();
		// The first row gets both a view click and an item click on the list, which covers a row
		// listener as well as an item listener.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// Hands the picker's result code and intent back to the calling screen, as
		// onActivityResult would receive them.
		shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	public static Activity next(Activity activity) {
		// Consumes the next intent; if the screen started nothing, the intent is null and start
		// fails with a NullPointerException.
		return start(shadowOf(activity).getNextStartedActivity());
	}

	public static Activity start(Intent intent) {
		try {
			// Builds the class named in the intent's component with that intent, and setup runs it
			// through create, start and resume.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			// Wraps the checked exception so the callers need not declare it.
			throw new IllegalStateException(e);
		}
	}

	public static void clickText(View view, String text) {
		View found = findText(view, text);
		assertTrue("no view shows " + text, found != null);
		// The tap goes to the row that listens, the text itself or one of its parents.
		while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
			found = (View) found.getParent();
		}
		TestSupport.tap(found);
	}

	static View findText(View view, String text) {
		// The text is trimmed, then compared exactly, so a view reading 粤 with a trailing space
		// matches 粤, but one reading 粤A does not.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			// The search goes depth first in child order, so when several views show the same
			// text, the first one found wins.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
