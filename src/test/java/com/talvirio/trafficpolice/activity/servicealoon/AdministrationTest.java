/*
 * Tests the household administration screens against the test server. It covers the progress query
 * tab, the apply tab's booking lookup and new booking, a payment with no record, the message
 * settings and the consult tab's web page. Tabs live in AdministrationGroup and are fetched from
 * its LocalActivityManager by ids tab0, tab1 and tab2. Where a screen depends on a user, that user
 * is placed in UserInfoStore before the screen is built. Results appear either in dialogs, read
 * through shown(), or in started activities, built through next(). text() and picker() read a
 * screen's text and the list in the newest dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.businessguide.ActivityBusinessGuide;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.widget.SearchView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Household administration, opened from the service hall (logged in): the progress query tab. */
@RunWith(RobolectricTestRunner.class)
public class AdministrationTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Before
	public void hostTabs() {
		// Runs before each test, ahead of any AdministrationGroup or other screen being built.
		TestSupport.hostActivityGroups();
	}

	private static String shown(int id) {
		// Reads only the most recent dialog. Callers first wait for the wanted view id, since an
		// older dialog may still be the latest.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void progressIsFoundByTheIdCardAndTheReceiptNumber() {
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum("13800138000");
		// The phone user is stored before the group is built, as this tab is reached logged in.
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);
		AdministrationGroup group = Robolectric.buildActivity(AdministrationGroup.class).setup().get();
		// The query screen is taken from tab1, and the tap on the second tab title brings it
		// forward before its buttons are used.
		AdministrationQueryActivity query = (AdministrationQueryActivity) group.getLocalActivityManager().getActivity("tab1");
		TestSupport.tap(((ViewGroup) group.findViewById(R.id.animation_tab_titles)).getChildAt(1));

		// An empty query is refused at once with a toast, with no wait.
		TestSupport.tap(query.findViewById(R.id.query_button));
		assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());
		((SearchView) query.findViewById(R.id.id_number_input)).setTexg("440104198001011234");
		((SearchView) query.findViewById(R.id.plate_number_input)).setTexg("SL2013009");
		TestSupport.tap(query.findViewById(R.id.query_button));
		// SL2013009 has no record, so the dialog's second line carries the not-found text. Waiting
		// on dialog_line2 makes sure this result dialog is the one read.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line2) != null);
		assertEquals("未查询到办理进度，请核对身份证号与受理编号", shown(R.id.dialog_line2));

		((SearchView) query.findViewById(R.id.plate_number_input)).setTexg("SL2013001");
		TestSupport.tap(query.findViewById(R.id.query_button));
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.admubustration_status_text) != null);
		assertEquals("状态：制证中", shown(R.id.admubustration_status_text));
		// Only the end of the name line is compared, as the line starts with a label before the
		// holder's name.
		assertTrue(shown(R.id.admubustration_name_text).endsWith("张三"));
	}

	private static android.app.Activity tab(int index) {
		// Each call builds a new group, so tabs from separate calls belong to separate groups.
		AdministrationGroup group = Robolectric.buildActivity(AdministrationGroup.class).setup().get();
		return group.getLocalActivityManager().getActivity("tab" + index);
	}

	/** The apply tab: a booking found by name and ID card opens its state, read off that screen. */
	@Test
	public void aBookingIsFoundByNameAndIdCardAndItsStateShown() {
		AdministrationApplyActivity apply = (AdministrationApplyActivity) tab(0);
		ListView types = apply.findViewById(R.id.business_list);
		// The three business types load from the server before any button or item is used.
		TestSupport.waitFor(() -> types.getAdapter().getCount() == 3);
		TestSupport.tap(apply.findViewById(R.id.query_button));
		assertEquals(apply.getString(R.string.administration_apply_empty), ShadowToast.getTextOfLatestToast());

		((SearchView) apply.findViewById(R.id.name_input)).setTexg("李四");
		((EditText) apply.findViewById(R.id.id_card_input)).setText("440104198001011234");
		TestSupport.tap(apply.findViewById(R.id.query_button));
		// The lookup is confirmed first in an AlertDialog, and its positive button sends it. No
		// match gives the not-found line in a dialog.
		TestSupport.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line2) != null);
		assertEquals("暂未查询到您的预约记录", shown(R.id.dialog_line2));

		((SearchView) apply.findViewById(R.id.name_input)).setTexg("张三");
		((EditText) apply.findViewById(R.id.id_card_input)).setText("440104198001011234");
		TestSupport.tap(apply.findViewById(R.id.query_button));
		TestSupport.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		// A found booking starts YWStateQueryActivity instead of showing a dialog. peek leaves the
		// intent in place during the wait, and get then takes it.
		TestSupport.waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
		Intent next = shadowOf(apply).getNextStartedActivity();
		assertEquals(YWStateQueryActivity.class.getName(), next.getComponent().getClassName());
		YWStateQueryActivity state = Robolectric.buildActivity(YWStateQueryActivity.class, next).setup().get();
		assertEquals("越秀区户政办证大厅", text(state, R.id.hall_name_view));
		assertEquals("2013-06-10 08:30-09:30", text(state, R.id.time_range_view));
		assertEquals("已预约", text(state, R.id.status_view));
		// The name is shown with all but its last character starred, and the ID number with the
		// four digits after the first ten starred.
		assertEquals("*三", text(state, R.id.name_view));
		assertEquals("4401041980****1234", text(state, R.id.id_card_view));
	}

	/** Payment with no record found: the server's message is shown and the request's thread ends. */
	@Test
	public void aPaymentWithNoRecordShowsTheMessageAndItsThreadEnds() {
		PersonalInfo user = new PersonalInfo();
		user.setLoginType(3);
		// The stored user has only loginType 3 set, and the payment item is clicked with that
		// session.
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);
		AdministrationApplyActivity apply = (AdministrationApplyActivity) tab(0);
		ListView types = apply.findViewById(R.id.business_list);
		TestSupport.waitFor(() -> types.getAdapter().getCount() == 3);
		// Item 2 of the three business types is the payment entry.
		shadowOf(types).performItemClick(2);
		// The server's message is shown prefixed with error:.
		TestSupport.waitFor(() -> "error:未查询到该业务的办理进度".equals(ShadowToast.getTextOfLatestToast()));
		// Scans every live thread's stack for a frame of AdministrationApplyPaymentCallback. The
		// wait ends once no such frame remains, that is once the request's thread has ended.
		TestSupport.waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream)
				.noneMatch(frame -> frame.getClassName().equals(AdministrationApplyPaymentCallback.class.getName())));
	}

	/** A booking from the apply tab: a hall, one of the slots that the hall answers, the applicant. */
	@Test
	public void aBookingIsMadeAtOneOfTheHallsTimeSlots() {
		AdministrationApplyActivity apply = (AdministrationApplyActivity) tab(0);
		ListView types = apply.findViewById(R.id.business_list);
		TestSupport.waitFor(() -> types.getAdapter().getCount() == 3);
		// Item 0 first opens a notice screen, and its action button leads on to the hall booking
		// form.
		shadowOf(types).performItemClick(0);
		AdministrationDynamicActivity notice = next(apply, AdministrationDynamicActivity.class);
		TestSupport.tap(notice.findViewById(R.id.actionBtu));
		HallStyleApplyActivity form = next(notice, HallStyleApplyActivity.class);
		// The form's progress dialog must close before the hall picker is opened.
		TestSupport.waitFor(() -> !form.progressDialog.isShowing());
		TestSupport.tap(form.findViewById(R.id.hall_select));
		// picker() is the list in the newest dialog. Choosing hall 0 makes the form load that
		// hall's time slots, four of them here.
		shadowOf(picker()).performItemClick(0);
		TestSupport.waitFor(() -> form.timeSlots.size() == 4);
		TestSupport.tap(form.findViewById(R.id.time_select));
		// The time picker is a new dialog, so picker() is read afresh for the wait and the click.
		// Item 2 of the four slots is 10:30-11:30, which then shows on time_select.
		TestSupport.waitFor(() -> picker().getAdapter().getCount() == 4);
		shadowOf(picker()).performItemClick(2);
		assertEquals("10:30-11:30", text(form, R.id.time_select));
		((EditText) form.findViewById(R.id.name_input)).setText("李四");
		((EditText) form.findViewById(R.id.id_card_input)).setText("440103198502023456");
		TestSupport.tap(form.findViewById(R.id.next_button));
		// After the form comes a confirmation screen that takes the phone number. Its next step
		// shows a dialog whose guide text names the chosen hall.
		MsgSureActivity sure = next(form, MsgSureActivity.class);
		((EditText) sure.findViewById(R.id.et_phone)).setText("13900139000");
		TestSupport.tap(sure.findViewById(R.id.btn_next_step));
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.business_guide_content) != null);
		assertTrue(shown(R.id.business_guide_content).contains("到越秀区户政办证大厅"));
		// 业务指南 opens the guide at its household tab.
		TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.business_guide_button));
		Intent guide = shadowOf(sure).getNextStartedActivity();
		assertEquals(ActivityBusinessGuide.class.getName(), guide.getComponent().getClassName());
		// The guide must open at position 2, its household tab. The default of 0 would show up if
		// the extra were missing.
		assertEquals(2, guide.getIntExtra("position", 0));
	}

	/** The message settings keep the receipt numbers against the user, and show them when opened again. */
	@Test
	public void receiptNumbersSetForTextsAreKeptForTheUser() {
		// userTel is stored as a plain value and is the phone the settings are kept against.
		UserInfoStore.saveValue(RuntimeEnvironment.getApplication(), "userTel", "13700137000");
		AdministrationMsgSettingActivity settings = Robolectric.buildActivity(AdministrationMsgSettingActivity.class).setup().get();
		// Waits for the screen's initial load to finish before the receipt number is typed.
		TestSupport.waitFor(() -> !settings.progressDialog.isShowing());
		settings.receiptNumberView.setTexg("SL2013001");
		TestSupport.tap(settings.findViewById(R.id.submit_button));
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line2) != null);
		assertEquals("设置成功，办理进度将以短信通知您", shown(R.id.dialog_line2));

		// A second, separate activity must show the saved number, so the setting is kept beyond
		// the first screen.
		AdministrationMsgSettingActivity again = Robolectric.buildActivity(AdministrationMsgSettingActivity.class).setup().get();
		TestSupport.waitFor(() -> "SL2013001".equals(again.receiptNumberView.getText()));
	}

	private static ListView picker() {
		// The cast-free findViewById returns null if the newest dialog has no such list; callers
		// use it only after opening a picker.
		return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_salter_list);
	}

	/**
	 * Same chaining as in the police tests: it asserts the started class, then builds that
	 * activity from the captured intent with its extras.
	 */
	private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The consult tab shows the household-affairs guide page in its web view. */
	@Test
	public void consultationOpensTheGuidePage() {
		AdministrationConsultActivity consult = (AdministrationConsultActivity) tab(2);
		WebView web = consult.findViewById(R.id.webView);
		// The web view must have loaded exactly the CONSULT_URL constant.
		assertEquals(AdministrationConsultActivity.CONSULT_URL, shadowOf(web).getLastLoadedUrl());
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
