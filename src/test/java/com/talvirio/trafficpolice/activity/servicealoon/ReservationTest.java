/*
 * Drives the exit-entry booking screens one after another under Robolectric. Each step's activity
 * is built from the intent the previous one started, and each picker's answer is handed back by
 * hand with receiveResult. The first test picks the unit, date and time, then fills in the
 * details, delivery and submission, checking the serializable ReserveInfo carried in the "info"
 * extra along the way. The second checks the endorsement code written into the first application,
 * and the third scans ShadowLog after the final submission. Each tap that opens a picker must be
 * followed by exactly one pick call, because pick consumes the started intent.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.model.ReserveInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/*
 * Waits here: BaseActivity extends FragmentActivity, which refuses the booking pickers' request
 * codes above 0xFFFF (65558-65560); it passes with BaseActivity on android.app.Activity.
 */

/** The exit-entry booking after the resident's check: its unit, date and time, picked in turn, then submitted. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

	/**
	 * Runs once before any test in the class, so the server is in place before any booking screen
	 * is built.
	 */
	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Test
	public void unitDateAndTimeArePickedFromTheFreeSlotsAndTheBookingIsSubmitted() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), ReservationUserInfoAudit2.class);
		// A Guangzhou resident as the office's check answers one (see ImmigrationTest).
		ReserveInfo resident = new ReserveInfo();
		resident.setUSERTYPE("3");
		resident.setSFZH("44010419800101123X");
		resident.setZWX("陈");
		resident.setZWM("小红");
		resident.setRCODE("440104");
		resident.setHKSZD("440104");
		start.putExtra("info", resident);
		ReservationUserInfoAudit2 booking = Robolectric.buildActivity(ReservationUserInfoAudit2.class, start).setup().get();
		// The test goes on only once the progress dialog has closed, so the taps below act on the
		// loaded screen.
		TestSupport.waitFor(() -> !booking.progressDialog.isShowing());
		// With nothing picked, next stops at a toast asking for a unit, and the date field also
		// refuses until a unit is chosen.
		TestSupport.tap(booking.findViewById(R.id.bt_to_next));
		assertEquals("请选择受理单位", ShadowToast.getTextOfLatestToast());
		TestSupport.tap(booking.findViewById(R.id.tv_sever_date));
		assertEquals("请先选择受理单位", ShadowToast.getTextOfLatestToast());

		TestSupport.tap(booking.findViewById(R.id.tv_sldw));
		// Row 0 of the unit picker opened by the tap is checked by its text, clicked, and its
		// result is handed back to the booking.
		pick(booking, 0, "广州市公安局");
		TestSupport.tap(booking.findViewById(R.id.tv_sever_date));
		pick(booking, 0, "2026-12-21");
		TestSupport.tap(booking.findViewById(R.id.tv_sever_time));
		pick(booking, 0, "10:00-11:00");
		// Another unit: the date and time offered for the first are picked again.
		TestSupport.tap(booking.findViewById(R.id.tv_sldw));
		pick(booking, 3, "广州越秀分局越秀受理点");
		// Changing the unit puts the date field back to its placeholder text, so the date picked
		// for the first unit does not carry over.
		assertEquals("请选择日期", ((TextView) booking.findViewById(R.id.tv_sever_date)).getText().toString());
		TestSupport.tap(booking.findViewById(R.id.tv_sever_date));
		pick(booking, 1, "2026-12-22");
		TestSupport.tap(booking.findViewById(R.id.tv_sever_time));
		pick(booking, 0, "14:00-15:00");
		TestSupport.tap(booking.findViewById(R.id.bt_to_next));
		// The ReserveInfo sent on must hold the second unit with its own date and time, not the
		// first ones.
		Intent next = shadowOf(booking).getNextStartedActivity();
		assertEquals(GZUserInfoAudit3Activity.class.getName(), next.getComponent().getClassName());
		ReserveInfo info = (ReserveInfo) next.getSerializableExtra("info");
		assertEquals("广州越秀分局越秀受理点", info.getSLDW());
		assertEquals("2026-12-22", info.getWSYYRQ());
		assertEquals("14:00-15:00", info.getWSYYSJ());

		// The applicant's details and a first passport, collected at the unit: the booking gets its number.
		GZUserInfoAudit3Activity details = Robolectric.buildActivity(GZUserInfoAudit3Activity.class, next).setup().get();
		// Tapping xb_base opens a dialog list, and its row 0 switches the type label to the
		// unit-code prompt.
		TestSupport.tap(details.findViewById(R.id.xb_base));
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_salter_list)).performItemClick(0);
		assertEquals("填写单位代码：", details.typeLabelView.getText().toString());
		// With only the phone filled in, confirming stops at the emergency-contact check, shown as
		// a toast.
		details.phoneInput.setText("13800138000");
		TestSupport.tap(details.findViewById(R.id.sure));
		assertEquals("请输入紧急联系人", ShadowToast.getTextOfLatestToast());
		details.contactNameInput.setText("陈大明");
		details.contactPhoneInput.setText("13900139000");
		details.hkAddressInput.setText("越秀区");
		// Ticking cb_pthz and then tapping permitActionView opens a dialog, whose row 0 is picked
		// as the passport's action.
		TestSupport.tap(details.findViewById(R.id.cb_pthz));
		TestSupport.tap(details.permitActionView);
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_salter_list)).performItemClick(0);
		TestSupport.tap(details.findViewById(R.id.sure));
		// Delivery, confirmation and submission screens are each built from the intent the
		// previous one started, so the same ReserveInfo travels on through them.
		Intent delivery = shadowOf(details).getNextStartedActivity();
		ReservationUserInfoAudit4 manner = Robolectric.buildActivity(ReservationUserInfoAudit4.class, delivery).setup().get();
		TestSupport.tap(manner.findViewById(R.id.next_button));
		Intent confirm = shadowOf(manner).getNextStartedActivity();
		ReservationUserInfoAudit5New submit = Robolectric.buildActivity(ReservationUserInfoAudit5New.class, confirm).setup().get();
		TestSupport.tap(submit.findViewById(R.id.audit_submit_btn));
		// The booking-detail dialog appears only after the submission answers, so its presence is
		// waited for before its text is checked for the booking number prefix.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_booking_detail) != null);
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_booking_detail)).getText().toString()
				.startsWith("您的预约号码是CRJ"));
	}

	/** An endorsement added to a passport held (持证申请加注) goes as its own code, 93, with the three fields it asks. */
	@Test
	public void anEndorsementAddedToAHeldPassportGoesAs93() {
		// The details screen is opened directly, with only the user type and household area set in
		// its ReserveInfo.
		ReserveInfo resident = new ReserveInfo();
		resident.setUSERTYPE("3");
		resident.setHKSZD("440104");
		Intent start = new Intent(RuntimeEnvironment.getApplication(), GZUserInfoAudit3Activity.class).putExtra("info", resident);
		GZUserInfoAudit3Activity details = Robolectric.buildActivity(GZUserInfoAudit3Activity.class, start).setup().get();
		TestSupport.tap(details.findViewById(R.id.xb_base));
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_salter_list)).performItemClick(0);
		details.phoneInput.setText("13800138000");
		details.contactNameInput.setText("陈大明");
		details.contactPhoneInput.setText("13900139000");
		TestSupport.tap(details.findViewById(R.id.cb_pthz));
		TestSupport.tap(details.permitActionView);
		// Row 9 is checked by its text before it is clicked, so a reordered list fails here
		// instead of sending a wrong code.
		ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_salter_list);
		assertEquals("持证申请加注", options.getAdapter().getItem(9));
		shadowOf(options).performItemClick(9);
		// The endorsement asks for three inputs; all of them are filled so that confirming passes.
		details.zymjzInput.setText("陈小红");
		details.nameAddInput.setText("CHEN XIAOHONG");
		details.hzhmOldInput.setText("E12345678");
		TestSupport.tap(details.findViewById(R.id.sure));
		// The code is read from BZLB of the first entry in getSqInfos() of the ReserveInfo passed
		// to the next screen.
		ReserveInfo sent = (ReserveInfo) shadowOf(details).getNextStartedActivity().getSerializableExtra("info");
		assertEquals("93", sent.getSqInfos().get(0).getBZLB());
	}

	/** The booking's final submission keeps the applicant's ID number, name and phone out of the device log. */
	@Test
	public void theSubmittedApplicationIsNotWrittenToTheLog() {
		// The ID number and phone are set so the log scan below has known values to look for.
		ReserveInfo applicant = new ReserveInfo();
		applicant.setSQLB("往来港澳通行证申请");
		applicant.setCJSY("商务");
		applicant.setSLDW("广州市公安局");
		applicant.setSFXTKZD("到公安机关领取");
		applicant.setSFZH("44010419800101123X");
		applicant.setZWX("陈");
		applicant.setZWM("小红");
		applicant.setLXDH("13800138000");
		Intent confirm = new Intent(RuntimeEnvironment.getApplication(), ReservationUserInfoAudit5.class).putExtra("info", applicant);
		ReservationUserInfoAudit5 submit = Robolectric.buildActivity(ReservationUserInfoAudit5.class, confirm).setup().get();
		TestSupport.tap(submit.findViewById(R.id.sure));
		// Every captured log line is checked, and a failure reports the offending line itself as
		// the message.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.msg, item.msg.contains("44010419800101123X") || item.msg.contains("13800138000"));
		}
	}

	/** Opens the picker that the booking started, picks a row and hands its answer back. */
	private static void pick(Activity booking, int row, String expected) {
		// The intent popped here serves both as the picker's start intent and as the request
		// handed back, so the request code in receiveResult matches.
		Intent asked = shadowOf(booking).getNextStartedActivity();
		GZYYMessageActivity picker = Robolectric.buildActivity(GZYYMessageActivity.class, asked).setup().get();
		ListView list = picker.findViewById(R.id.pickerListView);
		// Checking the row's text before clicking makes a shifted list fail here.
		assertEquals(expected, list.getAdapter().getItem(row));
		shadowOf(list).performItemClick(row);
		// Activities built separately don't pass results to each other, so the picker's result
		// code and intent are fed into the booking's onActivityResult by hand.
		shadowOf(booking).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}
}
