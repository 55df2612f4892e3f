/*
 * Tests the driver-licence screens: the licence details reached from the main screen's licence
 * list, its violation list and a violation's detail, plus two screens opened directly with
 * hand-built extras. It also holds helpers used by other test classes. signIn writes a session for
 * user 1001 into UserInfoStore. next turns the last intent an activity started into a running
 * activity of the expected class. row reads text from lists whose adapters hold finished views.
 * Tests that read server data poll with TestSupport.waitFor because the screens load
 * asynchronously.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2;
import com.talvirio.trafficpolice.activity.carManageService.MainScreenTest;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My driver licence and its violations, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyDriverLicenseTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/** The signed-in user of the stand-in's records, as the sign-in stores it. */
	public static PersonalInfo signIn() {
		// Writes the session straight into UserInfoStore instead of going through a login screen.
		// userId 1001 must match the server's user record so that the screens' requests find that
		// user's data. The info is returned so callers can set more fields, such as a licence
		// number, before putting it in an intent.
		Context context = RuntimeEnvironment.getApplication();
		PersonalInfo info = new PersonalInfo();
		info.setLoginType(3);
		info.setPhoneNum("13800138000");
		info.setAccount("13800138000");
		UserInfoStore.saveUserInfo(context, info);
		UserInfoStore.saveValue(context, "userId", "1001");
		UserInfoStore.saveValue(context, "userRealName", "张三");
		UserInfoStore.saveValue(context, "idno", "440102198001011234");
		return info;
	}

	/** The text of row i of a list whose rows are prebuilt views. */
	static String row(ListView list, int i, int textId) {
		// Works only when getItem returns the row View itself; any other item type makes the cast
		// throw ClassCastException.
		return ((TextView) ((View) list.getAdapter().getItem(i)).findViewById(textId)).getText().toString();
	}

	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the recorded intent, so each started screen can be taken
		// only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails fast when navigation went to a different screen than the one the test expects.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() takes the new activity through create, start and resume with the same intent, so
		// it sees the extras the app passed.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void licenceInfoShowsTheLicenceAndOpensItsViolations() throws Exception {
		// The licence row of the signed-in main screen.
		CarManageServerMainActivity2 main = MainScreenTest.open();
		ListView licences = main.findViewById(R.id.my_driving);
		// The licence list fills after a server reply; this user must have exactly one licence
		// row.
		TestSupport.waitFor(() -> licences.getAdapter() != null && licences.getAdapter().getCount() == 1);
		shadowOf(licences).performItemClick(0);
		ActivityDriverLicenseInfo licence = next(main, ActivityDriverLicenseInfo.class);
		ListView list = licence.findViewById(R.id.listV_addr);
		// Six rows of licence fields: row 0 holds the id number, row 1 the status and row 5 the
		// violation count, which is the row tapped next.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
		assertEquals("440102198001011234", row(list, 0, R.id.pay_used));
		assertEquals("正常", row(list, 1, R.id.pay_used));
		assertEquals("1宗", row(list, 5, R.id.pay_used));
		shadowOf(list).performItemClick(5);
		ActivityDriverViolationListInfo violations = next(licence, ActivityDriverViolationListInfo.class);
		ListView violationList = violations.findViewById(R.id.listV_addr);
		// A header row, then one row a violation.
		assertEquals(2, violationList.getAdapter().getCount());
		// Index 1 is the first violation because the header takes row 0.
		assertEquals("未交款", row(violationList, 1, R.id.jkbj));
		shadowOf(violationList).performItemClick(1);
		ActivityDriverViolationListItemInfo detail = next(violations, ActivityDriverViolationListItemInfo.class);
		ListView rows = detail.findViewById(R.id.listV_addr);
		assertEquals("中山大道", row(rows, 2, R.id.content));
	}

	@Test
	public void aViolationWithoutPaymentFlagOrSourceShowsItsDetail() {
		com.talvirio.trafficpolice.model.PersonalIllegalModel violation = new com.talvirio.trafficpolice.model.PersonalIllegalModel();
		violation.setHphm("粤A12345");
		violation.setWfsj("2014-05-06 10:20:00");
		violation.setWfdz("中山大道");
		// The model goes in under the extra key the detail screen reads, with no payment flag or
		// source set.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDriverViolationListItemInfo.class).putExtra("PersonalIllegalModel", violation);
		ListView rows = Robolectric.buildActivity(ActivityDriverViolationListItemInfo.class, intent).setup().get().findViewById(R.id.listV_addr);
		// Even without those fields the detail has three rows, with the address in row 2, the same
		// as for the server's full record above.
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("中山大道", row(rows, 2, R.id.content));
	}

	@Test
	public void unknownLicenceShowsTheServersMessage() {
		PersonalInfo info = signIn();
		// The server has no record for this licence number, so the screen must show the server's
		// message as a toast.
		info.setDrvlicense("440100000000000000");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDriverLicenseInfo.class).putExtra("pInfo", info);
		Robolectric.buildActivity(ActivityDriverLicenseInfo.class, intent).setup();
		TestSupport.waitFor(() -> "未找到驾驶人信息".equals(ShadowToast.getTextOfLatestToast()));
	}
}
