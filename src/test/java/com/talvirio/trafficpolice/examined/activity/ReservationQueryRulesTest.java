/*
 * Checks the reservation screen's inspection query and cancel against the shared test server, with
 * a fresh ReservationActivity built before each test. Empty fields must be refused on the screen
 * itself with a toast and no started screen. A wrong password must fail at the server. A booking
 * cancelled once must fail a second cancel and read as cancelled when queried. Bookings are
 * written straight into the server's inspections collection, and the cancel test reads that
 * collection back to see the change.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The reservation screen's query and cancel of an inspection booking: its checks and failures. */
@RunWith(RobolectricTestRunner.class)
public class ReservationQueryRulesTest {

	private ReservationActivity reservation;

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Before
	public void open() {
		// Each test gets its own activity, so text typed in one test is never seen by the next.
		reservation = Robolectric.buildActivity(ReservationActivity.class).setup().get();
	}

	@Test
	public void emptyFieldsAreRefusedBeforeAnyRequest() {
		TestSupport.tap(reservation.findViewById(R.id.serialQueryButton));
		// The toast is read at once with no wait, so the empty-field check happens before any
		// request.
		assertEquals("流水号不能为空！", ShadowToast.getTextOfLatestToast());
		type(R.id.flowSerialInput, "NS1");
		TestSupport.tap(reservation.findViewById(R.id.serialQueryButton));
		assertEquals("预约密码不能为空！", ShadowToast.getTextOfLatestToast());
		// The cancel button reads the business fields, which are still empty, so it refuses even
		// though the query serial is filled in.
		TestSupport.tap(reservation.findViewById(R.id.cancelButton));
		assertEquals("流水号或预约密码不能为空", ShadowToast.getTextOfLatestToast());
		// Runs the queued main-thread work, so a late navigation would be recorded before the null
		// check.
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(reservation).getNextStartedActivity());
	}

	@Test
	public void aWrongPasswordFindsNothing() {
		booking("NS90000001", "123456");
		type(R.id.flowSerialInput, "NS90000001");
		type(R.id.flowPasswordInput, "654321");
		TestSupport.tap(reservation.findViewById(R.id.serialQueryButton));
		TestSupport.waitFor(() -> "流水号或预约密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(reservation).getNextStartedActivity());
	}

	@Test
	public void aCancelledBookingReadsCancelledAndCannotBeCancelledAgain() {
		booking("NS90000002", "222222");
		type(R.id.businessSerialInput, "NS90000002");
		type(R.id.businessPasswordInput, "222222");
		TestSupport.tap(reservation.findViewById(R.id.cancelButton));
		// The cancel asks for confirmation in a dialog; clickText sends the tap on 确定 to its
		// clickable view.
		InspectionReservationTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		// Polls the server's stored record until its status is "2", the value this test expects
		// after a cancel.
		TestSupport.waitFor(() -> "2".equals(record("NS90000002").get("status").getAsString()));

		TestSupport.tap(reservation.findViewById(R.id.cancelButton));
		InspectionReservationTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		// The record is already at status "2", so the second cancel must fail with this toast.
		TestSupport.waitFor(() -> "取消失败！".equals(ShadowToast.getTextOfLatestToast()));

		type(R.id.flowSerialInput, "NS90000002");
		type(R.id.flowPasswordInput, "222222");
		TestSupport.tap(reservation.findViewById(R.id.serialQueryButton));
		TestSupport.waitFor(() -> shadowOf(reservation).peekNextStartedActivity() != null);
		Activity status = InspectionReservationTest.next(reservation);
		assertEquals("已取消", ((TextView) status.findViewById(R.id.txt_status_2)).getText().toString());
	}

	private void type(int id, String text) {
		((EditText) reservation.findViewById(id)).setText(text);
	}

	/** An open inspection booking in the server's records. */
	private static void booking(String serial, String password) {
		JsonObject record = new JsonObject();
		record.addProperty("serialNum", serial);
		record.addProperty("password", password);
		record.addProperty("carNum", "粤A66666");
		record.addProperty("plateType", "02");
		record.addProperty("mobile", "13800138000");
		record.addProperty("zddh", "4401002");
		record.addProperty("name", "白云机动车检测站");
		record.addProperty("data", "2026-12-30");
		record.addProperty("sjdxh", "1");
		record.addProperty("time", "09:30:00-11:30:00");
		record.addProperty("status", "0");
		TestSupport.server().store().add("inspections", record);
	}

	private static JsonObject record(String serial) {
		// Returns the first record in the inspections collection whose serialNum equals the given
		// serial.
		return TestSupport.server().store().where("inspections", "serialNum", serial).get(0).getAsJsonObject();
	}
}
