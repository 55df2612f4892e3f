/*
 * Drives the phone-rebinding flow with Robolectric against the shared test server from
 * TestSupport.server(). The first test starts at the signed-in main screen and goes through
 * settings, the password check and the new-number screen. It then reads the saved number back from
 * UserInfoStore. The second test opens both screens directly and checks their refusals. Both tests
 * touch the server's user record 1001, so restorePhone resets its phoneNum after each test.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.widget.Button;
import android.widget.EditText;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.carManageService.ActivityCarManageServerSetting;
import com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2;
import com.talvirio.trafficpolice.activity.carManageService.MainScreenTest;
import com.talvirio.trafficpolice.session.UserInfoStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Changing the bound phone number: the password check, then the new number. */
@RunWith(RobolectricTestRunner.class)
public class ChangeBindPhoneTest {

	@BeforeClass
	public static void server() {
		// Runs once before any test in the class, so the screens opened below have a server to
		// call.
		TestSupport.server();
	}

	/** Gives the stand-in's user back the phone number that the other tests sign in with. */
	@After
	public void restorePhone() {
		// Runs after each test, so the number saved by passwordCheckThenNewNumberIsSaved does not
		// carry into other tests or sign-ins; if no record matches, the loop does nothing.
		for (com.google.gson.JsonElement e : TestSupport.server().store().where("users", "userId", "1001")) {
			e.getAsJsonObject().addProperty("phoneNum", "13800138000");
		}
	}

	@Test
	public void passwordCheckThenNewNumberIsSaved() throws Exception {
		// From the settings of the signed-in main screen.
		CarManageServerMainActivity2 main = MainScreenTest.open();
		TestSupport.tap(main.findViewById(R.id.setting_layout));
		ActivityCarManageServerSetting settings = MyDriverLicenseTest.next(main, ActivityCarManageServerSetting.class);
		TestSupport.tap(settings.findViewById(R.id.tv_change_bind_phoneNum));
		ActivityCarManagerSettingChangeBindPhoneNum check = MyDriverLicenseTest.next(settings, ActivityCarManagerSettingChangeBindPhoneNum.class);
		// The check screen fills the old-number field itself from the signed-in account; nothing
		// here types it.
		assertEquals("13800138000", ((EditText) check.findViewById(R.id.et_old_phone_number)).getText().toString());
		Button next = check.findViewById(R.id.next_btn);
		((EditText) check.findViewById(R.id.et_cck_password_number)).setText("123456");
		TestSupport.tap(check.findViewById(R.id.bind_batch_btn));
		// The password is checked against the server asynchronously, and next_btn only becomes
		// visible once the check passes, so the test polls instead of tapping at once.
		TestSupport.waitFor(() -> next.getVisibility() == View.VISIBLE);
		TestSupport.tap(next);
		ActivityCarManagerSettingSettingNewPhoneNum change = MyDriverLicenseTest.next(check, ActivityCarManagerSettingSettingNewPhoneNum.class);
		((EditText) change.findViewById(R.id.header_center_editText)).setText("13900001111");
		TestSupport.tap(change.findViewById(R.id.submit_registration_btn));
		// The new-number screen finishes itself after a successful save, which marks the request
		// as done.
		TestSupport.waitFor(change::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The new number must also reach the local session store, not only the server.
		assertEquals("13900001111", UserInfoStore.getValue(RuntimeEnvironment.getApplication(), "userTel"));
	}

	@Test
	public void wrongPasswordAndBadNumberAreRefused() {
		MyDriverLicenseTest.signIn();
		ActivityCarManagerSettingChangeBindPhoneNum check = Robolectric.setupActivity(ActivityCarManagerSettingChangeBindPhoneNum.class);
		// With the password field still empty, the refusal toast is checked at once without
		// waitFor, so this check happens before any request.
		TestSupport.tap(check.findViewById(R.id.bind_batch_btn));
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		EditText password = check.findViewById(R.id.et_cck_password_number);
		password.setText("000000");
		TestSupport.tap(check.findViewById(R.id.bind_batch_btn));
		TestSupport.waitFor(() -> "密码验证失败".equals(ShadowToast.getTextOfLatestToast()));
		// A failed check clears the password field and leaves next_btn GONE, so the flow cannot go
		// on.
		assertEquals("", password.getText().toString());
		assertEquals(View.GONE, check.findViewById(R.id.next_btn).getVisibility());
		ActivityCarManagerSettingSettingNewPhoneNum change = Robolectric.setupActivity(ActivityCarManagerSettingSettingNewPhoneNum.class);
		((EditText) change.findViewById(R.id.header_center_editText)).setText("1390000");
		TestSupport.tap(change.findViewById(R.id.submit_registration_btn));
		TestSupport.waitFor(() -> "手机号码格式错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!change.isFinishing());
	}
}
