/*
 * Exercises the immigration tab group under Robolectric. Each test builds a fresh ImmigrationGroup
 * and takes one tab by index (0 apply, 1 query, 2 consult), then walks the screens a business
 * opens. The screens are chained by next(), which takes the intent the previous screen started,
 * checks its target class and builds that activity from it, so each step sees the extras set by
 * the one before. Server answers arrive as toasts or dialogs, and asynchronous steps are awaited
 * with TestSupport.waitFor before asserting.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.empty.ImmigrationQueryInfo;
import com.talvirio.trafficpolice.model.HKMAExitId;
import com.talvirio.trafficpolice.model.ImmigrationConsulInfo;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.SearchView;

import org.junit.Before;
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

/** Immigration services, opened from the service hall: the query and consult tabs of the group. */
@RunWith(RobolectricTestRunner.class)
public class ImmigrationTest {

	/**
	 * Touches TestSupport.server() once before any test in the class.
	 */
	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	/**
	 * Runs before every test, ahead of the group being built in tab().
	 */
	@Before
	public void hostTabs() {
		TestSupport.hostActivityGroups();
	}

	/**
	 * Builds a new group on each call and returns the activity its LocalActivityManager holds
	 * under tab plus the index; tab(1) yields the activity with id tab1.
	 */
	private static android.app.Activity tab(int index) {
		ImmigrationGroup group = Robolectric.buildActivity(ImmigrationGroup.class).setup().get();
		return group.getLocalActivityManager().getActivity("tab" + index);
	}

	@Test
	public void progressOfACaseIsQueriedByItsNumber() {
		// The hall opens immigration to a logged-in user only.
		PersonalInfo user = new PersonalInfo();
		// User info is saved before the group is built, so the tab starts with a logged-in user.
		user.setPhoneNum("13800138000");
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);
		ImmigrationQueryActivity query = (ImmigrationQueryActivity) tab(1);
		// The tab's progress dialog must close before searching.
		TestSupport.waitFor(() -> !query.progressDialog.isShowing());
		// An empty search is refused with a toast before any request.
		TestSupport.tap(query.findViewById(R.id.immigration_search_button));
		assertEquals("请输入业务编号", ShadowToast.getTextOfLatestToast());

		((SearchView) query.findViewById(R.id.immigration_input)).setTexg("crj20261201");
		// The number is typed in lower case; the found case's number below comes back upper-cased,
		// crj becoming CRJ.
		TestSupport.tap(query.findViewById(R.id.immigration_search_button));
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.inventoried_list) != null);
		// The results arrive in a dialog holding a list; its first item is the matching case.
		Dialog result = ShadowDialog.getLatestDialog();
		ListView cases = result.findViewById(R.id.inventoried_list);
		ImmigrationQueryInfo found = (ImmigrationQueryInfo) cases.getAdapter().getItem(0);
		assertEquals("CRJ20261201", found.getNumber());
		assertEquals("审批中", found.getIsEnd());
	}

	/** The endorsement of a Hong Kong and Macau pass: the notice, the applicant's pass, its check, the submission. */
	@Test
	public void anEndorsementStartsWithThePassThatTheOfficeChecksAndIsSubmitted() {
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum("13800138000");
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);
		// Item 0 of the applicant list opens the notice for a Hong Kong and Macau pass
		// endorsement.
		ImmigrationApplyActivity apply = (ImmigrationApplyActivity) tab(0);
		shadowOf((ListView) apply.findViewById(R.id.applicant_list)).performItemClick(0);
		ImmigrationDynamicActivity notice = next(apply, ImmigrationDynamicActivity.class);
		TestSupport.tap(notice.findViewById(R.id.actionBtu));
		UserInfoAudit1 form = next(notice, UserInfoAudit1.class);

		// Confirm is tapped with fields missing to see the checks in order: first the pass number,
		// then the entry type, each reported by a toast.
		TestSupport.tap(form.findViewById(R.id.confirmButton));
		assertEquals("请输入正确的通行证号", ShadowToast.getTextOfLatestToast());
		((SearchView) form.findViewById(R.id.pnsearch)).setTexg("w12345678");
		TestSupport.tap(form.findViewById(R.id.confirmButton));
		assertEquals(form.getString(R.string.entry_type_not_null), ShadowToast.getTextOfLatestToast());
		// The entry type comes from a picker dialog; its first item sets the region text shown on
		// the form.
		TestSupport.tap(form.findViewById(R.id.regionLay));
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_salter_list)).performItemClick(0);
		assertEquals("个人旅游", ((TextView) form.findViewById(R.id.regionTv)).getText().toString());
		((SearchView) form.findViewById(R.id.fullname)).setTexg("王小明");
		((SearchView) form.findViewById(R.id.birthdateValue)).setTexg("1985-06-02");
		// This birth date does not match the pass, so the office refuses and its message appears
		// in the dialog's second line.
		TestSupport.tap(form.findViewById(R.id.confirmButton));
		// A birth date that is not the pass's: the office's refusal is shown.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line2) != null);
		assertEquals("证件信息不符，请核对通行证号、姓名和出生日期",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line2)).getText().toString());

		((SearchView) form.findViewById(R.id.birthdateValue)).setTexg("1985-06-01");
		// With the matching date the check passes and the next screen is started; waitFor polls
		// the queue without consuming it.
		TestSupport.tap(form.findViewById(R.id.confirmButton));
		TestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		// The checked pass travels in the serializable extra exit: its number is upper-cased, w to
		// W, and it carries the entry type and the region code.
		HKMAExitId exit = (HKMAExitId) shadowOf(form).peekNextStartedActivity().getSerializableExtra("exit");
		assertEquals("W12345678", exit.getZJHM());
		assertEquals("个人旅游", exit.getCJSY());
		assertEquals("440100", exit.getRCODE());

		// The endorsement, the contact phone, delivery by post; confirmed, the office keeps it under a number.
		UserInfoAudit2 trip = next(form, UserInfoAudit2.class);
		// Back asks whether to leave the business; 取消 stays on the form.
		trip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back is sent as a down and then an up event, as a real key press is.
		trip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Dialog exitQuestion = ShadowDialog.getLatestDialog();
		assertTrue(exitQuestion instanceof ExitConfirmDialog);
		TestSupport.tap(exitQuestion.findViewById(R.id.exit_confirm_cancel));
		// After cancel, the exit dialog must be closed and the form still open.
		assertFalse(exitQuestion.isShowing() || trip.isFinishing());
		// Both the box and its text are tapped; the text opens the picker, whose first item is
		// chosen.
		TestSupport.tap(trip.findViewById(R.id.class1Box));
		TestSupport.tap(trip.findViewById(R.id.class1Text));
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_salter_list)).performItemClick(0);
		((SearchView) trip.findViewById(R.id.contactnoSearch)).setTexg("13800138000");
		// With the contact phone filled, confirm starts the screen that chooses how the document
		// is received.
		TestSupport.tap(trip.findViewById(R.id.confirmButton));
		ReceiveMannerActivity manner = next(trip, ReceiveMannerActivity.class);
		// Choosing postal delivery requires a recipient name, postcode and address.
		TestSupport.tap(manner.findViewById(R.id.cbk_sender));
		((SearchView) manner.findViewById(R.id.zjrxm)).setTexg("王小明");
		((SearchView) manner.findViewById(R.id.yzbm)).setTexg("510620");
		((EditText) manner.findViewById(R.id.sjrdz)).setText("天河路100号");
		TestSupport.tap(manner.findViewById(R.id.bt_complete));
		// The summary screen shows the chosen delivery and prefixes the address.
		UserInfoSureActivity sure = next(manner, UserInfoSureActivity.class);
		assertEquals("特快速递", ((TextView) sure.findViewById(R.id.delivery)).getText().toString());
		assertEquals("地址：天河路100号", ((TextView) sure.findViewById(R.id.address)).getText().toString());
		TestSupport.tap(sure.findViewById(R.id.confirm_button));
		// Both conditions are needed, because the latest dialog may still be the loading one when
		// the request ends.
		TestSupport.waitFor(() -> !sure.loadingDialog.isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.business_guide_content) != null);
		assertEquals("申请成功！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.slh_info_state_text)).getText().toString());
		// The guide text must contain CRJ followed by eight digits and a full-width comma, which
		// is the number the application is kept under.
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.business_guide_content)).getText().toString()
				.matches(".*CRJ\\d{8}，.*"));
		// The submitted application (pass number, phone) is not written to the device log.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JSONObject")) {
			// Every log line under the JSONObject tag is checked for the pass number and the phone
			// number.
			assertFalse(item.msg, item.msg.contains("W12345678") || item.msg.contains("13800138000"));
		}
		// 确认，暂不支付 keeps the application unpaid and closes the business's screens.
		TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.business_gui_dialog_button));
		// The button must close the form, the trip screen and the summary together.
		assertTrue(form.isFinishing() && trip.isFinishing() && sure.isFinishing());
	}

	/** A Guangzhou resident's booking: the notice, the resident's ID card and name, their check. */
	@Test
	public void aResidentsBookingStartsWithTheIdCardAndNameThatTheOfficeChecks() {
		// Item 1 of the applicant list opens the resident booking's notice.
		ImmigrationApplyActivity apply = (ImmigrationApplyActivity) tab(0);
		shadowOf((ListView) apply.findViewById(R.id.applicant_list)).performItemClick(1);
		ImmigrationDynamicActivity notice = next(apply, ImmigrationDynamicActivity.class);
		TestSupport.tap(notice.findViewById(R.id.actionBtu));
		GZUserInfoAuditActivity form = next(notice, GZUserInfoAuditActivity.class);

		// Each tap checks one more rule: an empty ID, then a 17-character number rejected as badly
		// formed; the next value has 18 characters and ends in x.
		TestSupport.tap(form.findViewById(R.id.btn_submit));
		assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.idNumberInput)).setText("44010419800101123");
		TestSupport.tap(form.findViewById(R.id.btn_submit));
		assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.idNumberInput)).setText("44010419800101123x");
		((EditText) form.findViewById(R.id.chineseSurnameInput)).setText("陈");
		((EditText) form.findViewById(R.id.chineseGivenNameInput)).setText("小明");
		// With this name the office finds no household record and its refusal appears in the
		// dialog.
		TestSupport.tap(form.findViewById(R.id.btn_submit));
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line2) != null);
		assertEquals("未查询到您的广州户籍信息，请核对身份证号和姓名",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line2)).getText().toString());

		((EditText) form.findViewById(R.id.chineseGivenNameInput)).setText("小红");
		// With the given name changed the check passes and the booking screen is started.
		TestSupport.tap(form.findViewById(R.id.btn_submit));
		TestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		Intent booking = shadowOf(form).getNextStartedActivity();
		assertEquals(ReservationUserInfoAudit2.class.getName(), booking.getComponent().getClassName());
		ReserveInfo info = (ReserveInfo) booking.getSerializableExtra("info");
		// The ID's final x is upper-cased to X, and the region code equals the ID's first six
		// characters.
		assertEquals("44010419800101123X", info.getSFZH());
		assertEquals("440104", info.getRCODE());
	}

	/** A foreigner's check: the English surname, given name and passport number go out as typed. */
	@Test
	public void aForeignersCheckSendsTheNamesAndPassportAsTyped() {
		ImmigrationApplyActivity apply = (ImmigrationApplyActivity) tab(0);
		// Item 0 of the menu list, not the applicant list, opens the foreigner's notice.
		shadowOf((ListView) apply.findViewById(R.id.menu_list)).performItemClick(0);
		ImmigrationDynamicActivity notice = next(apply, ImmigrationDynamicActivity.class);
		TestSupport.tap(notice.findViewById(R.id.actionBtu));
		JingwaiUserInfoAuditActivity form = next(notice, JingwaiUserInfoAuditActivity.class);
		((EditText) form.findViewById(R.id.et_surname)).setText("smith");
		((EditText) form.findViewById(R.id.et_givenname)).setText("john");
		((EditText) form.findViewById(R.id.et_passportNo)).setText("E12345678");
		((EditText) form.findViewById(R.id.et_birthday_text)).setText("1980-01-01");
		// The sex picker's first item is chosen.
		TestSupport.tap(form.findViewById(R.id.tv_sex_select));
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_salter_list)).performItemClick(0);
		((TextView) form.findViewById(R.id.et_birthday)).setText("1980-01-01");
		((TextView) form.findViewById(R.id.tv_country_select)).setText("美国");
		((TextView) form.findViewById(R.id.tv_visa_type)).setText("普通护照");
		// After submit, the form's fields hold the names upper-cased (smith becomes SMITH) and the
		// passport number unchanged.
		TestSupport.tap(form.findViewById(R.id.btn_submit));
		assertEquals("SMITH", form.enSurname);
		assertEquals("JOHN", form.enGivenName);
		assertEquals("E12345678", form.passNo);
		// Waits for the progress dialog to close, so the request has finished before the test
		// ends.
		TestSupport.waitFor(() -> !form.progressDialog.isShowing());
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call moves on to the next
	 * started screen. The call fails if that intent's target class differs from the one given;
	 * otherwise it builds and sets up the activity from that intent.
	 */
	private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void consultationListsTheDocumentsAndOpensOne() {
		// The consult tab loads its list of documents asynchronously.
		ImmigrationConsultActivity consult = (ImmigrationConsultActivity) tab(2);
		ListView list = consult.findViewById(R.id.consultList);
		// The two kinds of the server, then the page of visas for foreigners that the screen adds.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		// Item 1 opens the detail screen, which receives the chosen document as the serializable
		// extra bean.
		shadowOf(list).performItemClick(1);
		Intent next = shadowOf(consult).getNextStartedActivity();
		assertEquals(ImmigrationConsultNextActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("普通护照", ((ImmigrationConsulInfo) next.getSerializableExtra("bean")).getTitle());
		// Item 2 is the page the screen adds itself, and it is opened with only a title extra.
		shadowOf(list).performItemClick(2);
		assertEquals("境外人员签证证件", shadowOf(consult).getNextStartedActivity().getStringExtra("title"));
	}
}
