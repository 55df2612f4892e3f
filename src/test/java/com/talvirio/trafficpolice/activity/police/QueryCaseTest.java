/*
 * Tests the case query form of the police services: its local checks on receipt number, ID number
 * and office, the no-network path, and a lookup against the server. The lookup finds a reported
 * case only when receipt, reporter, ID and alarm time all match. next() takes the intent the
 * previous screen started, asserts its target class and builds that activity from it. This chains
 * the service list, the notice and the query form. type() sets an EditText by id.
 */
package com.talvirio.trafficpolice.activity.police;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Police services, opened from the service hall: the notice, then the query of a reported case. */
@RunWith(RobolectricTestRunner.class)
public class QueryCaseTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the captured intent keeps whatever extras the previous screen put on it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void anIdWithExtraDigitsIsRefusedAndNoNetworkLeavesTheFormFree() {
		QueryCaseActivity query = Robolectric.buildActivity(QueryCaseActivity.class).setup().get();
		type(query, R.id.et_pcase_number, "13050201");
		type(query, R.id.et_pcase_name, "李明");
		// Nineteen digits are refused here, and seventeen in the other test; the 18-digit number
		// is accepted.
		type(query, R.id.et_pcase_grno, "4401041980010112345");
		type(query, R.id.et_pcase_tiem, "2013-05-01");
		TestSupport.tap(query.findViewById(R.id.submit));
		assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

		type(query, R.id.et_pcase_grno, "440104198001011234");
		TestSupport.tap(query.findViewById(R.id.btn_officelist));
		// The office pick is simulated by handing the form a RESULT_OK intent with the two extras
		// the office list returns, without running that screen.
		shadowOf(query).receiveResult(shadowOf(query).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("result_police_code", "440104001").putExtra("result_police_name", "越秀区北京街派出所"));
		// With no active network, submitting shows the network toast, and the loading dialog must
		// not be left showing.
		shadowOf((ConnectivityManager) query.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		TestSupport.tap(query.findViewById(R.id.submit));
		assertEquals("网络出现异常，请检查您的网络", ShadowToast.getTextOfLatestToast());
		assertFalse(query.loadingDialog.isShowing());
	}

	@Test
	public void aReportedCaseIsFoundByItsReceiptAndReporter() {
		PoliceBizListActivity biz = Robolectric.buildActivity(PoliceBizListActivity.class).setup().get();
		TestSupport.tap(biz.findViewById(R.id.biz_permit));
		PermitActivity permit = next(biz, PermitActivity.class);
		TestSupport.tap(permit.findViewById(R.id.permit_agreed));
		QueryCaseActivity query = next(permit, QueryCaseActivity.class);

		// Validation order seen here is empty receipt, receipt not of 8 digits, bad ID number,
		// then no office. Each later check is reached only once the earlier field is fixed.
		TestSupport.tap(query.findViewById(R.id.submit));
		assertEquals("请输入报警回执号", ShadowToast.getTextOfLatestToast());
		type(query, R.id.et_pcase_number, "1305020");
		TestSupport.tap(query.findViewById(R.id.submit));
		assertEquals("请输入8位报警回执号", ShadowToast.getTextOfLatestToast());
		type(query, R.id.et_pcase_number, "13050201");
		type(query, R.id.et_pcase_name, "李明");
		type(query, R.id.et_pcase_grno, "44010419800101123");
		TestSupport.tap(query.findViewById(R.id.submit));
		assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
		type(query, R.id.et_pcase_grno, "440104198001011234");
		type(query, R.id.et_pcase_tiem, "2013-05-01");
		TestSupport.tap(query.findViewById(R.id.submit));
		assertEquals("请选择接警单位", ShadowToast.getTextOfLatestToast());

		// The office is picked from the office list, which answers with its code and name.
		TestSupport.tap(query.findViewById(R.id.btn_officelist));
		Intent pick = shadowOf(query).getNextStartedActivity();
		assertEquals(PoliceOfficeListActivity.class.getName(), pick.getComponent().getClassName());
		// This result has the same shape the office list sends, and the chosen name must appear in
		// tv_officename.
		shadowOf(query).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("result_police_code", "440104001").putExtra("result_police_name", "越秀区北京街派出所"));
		assertEquals("越秀区北京街派出所", ((TextView) query.findViewById(R.id.tv_officename)).getText().toString());
		// Another reporter's name, then another alarm time, find no case.
		for (String[] wrong : new String[][] { { "李强", "2013-05-01" }, { "李明", "2013-05-02" } }) {
			type(query, R.id.et_pcase_name, wrong[0]);
			type(query, R.id.et_pcase_tiem, wrong[1]);
			// The toast record is cleared on each pass, so the second pass cannot succeed on the
			// first pass's toast.
			ShadowToast.reset();
			TestSupport.tap(query.findViewById(R.id.submit));
			TestSupport.waitFor(() -> "未查询到该案件，请核对回执号、报警人、身份证号与报警时间".equals(ShadowToast.getTextOfLatestToast()));
		}
		// Restores the matching time. The name is still 李明, left by the last loop pass.
		type(query, R.id.et_pcase_tiem, "2013-05-01");
		TestSupport.tap(query.findViewById(R.id.submit));
		// The wait is on the message view rather than on any dialog, so an earlier or missing
		// dialog does not end it.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
		Dialog detail = ShadowDialog.getLatestDialog();
		assertEquals("案件已受理，正在调查中", ((TextView) detail.findViewById(R.id.message)).getText().toString());
		// The close button must dismiss the detail dialog.
		TestSupport.tap(detail.findViewById(R.id.close));
		assertFalse(detail.isShowing());
	}
}
