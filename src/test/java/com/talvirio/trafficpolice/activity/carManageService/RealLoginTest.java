package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.widget.EditText;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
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

/** The real-name sign-in of the car-management service (its first tab when nobody is signed in). */
@RunWith(RobolectricTestRunner.class)
public class RealLoginTest {

	@BeforeClass
	public static void server() {
		// Started once before all tests of the class, since every sign-in goes through it.
		TestSupport.server();
	}

	/** The sign-in page of the main screen, as the main screen shows it to a user not signed in by real name. */
	static ActivityRealLogin signIn(String account, String password) throws Exception {
		// Needed before the main screen is built, because it hosts its tabs as child activities.
		TestSupport.hostActivityGroups();
		PersonalInfo visitor = new PersonalInfo();
		// Login type 1 is a user not signed in by real name, so tab0 is the sign-in screen; the
		// cast below depends on that.
		visitor.setLoginType(1);
		visitor.setPhoneNum("13800138000");
		// As the home page's sign-in keeps the user.
		visitor.setAccount("13800138000");
		// Saved before the main screen is built, so anything that reads the store sees this
		// visitor.
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), visitor);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarManageServerMainActivity2.class).putExtra("personalInfo", visitor);
		CarManageServerMainActivity2 main = Robolectric.buildActivity(CarManageServerMainActivity2.class, intent).setup().get();
		ActivityRealLogin login = (ActivityRealLogin) main.getLocalActivityManager().getActivity("tab0");
		((EditText) login.findViewById(R.id.accountInput)).setText(account);
		((EditText) login.findViewById(R.id.passwordInput)).setText(password);
		// Returns right after the tap without waiting, so each caller waits for its own outcome.
		TestSupport.tap(login.findViewById(R.id.loginButton));
		return login;
	}

	@Test
	public void signInStoresTheUserAndOpensTheSignedInMainScreen() throws Exception {
		ActivityRealLogin login = signIn("13800138000", "123456");
		// peek leaves the intent queued, so the next line can still take it.
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent main = shadowOf(login).getNextStartedActivity();
		assertEquals(CarManageServerMainActivity2.class.getName(), main.getComponent().getClassName());
		PersonalInfo user = (PersonalInfo) main.getSerializableExtra("personalInfo");
		// The type goes from the visitor's 1 to 3 once the real-name sign-in succeeds.
		assertEquals(3, user.getLoginType());
		assertEquals("13800138000", user.getPhoneNum());
		assertEquals("1001", UserInfoStore.getValue(RuntimeEnvironment.getApplication(), "userId"));
		// The user's default postal address, for mail delivery.
		TestSupport.waitFor(() -> "广州市天河区天河路100号".equals(UserInfoStore.getValue(RuntimeEnvironment.getApplication(), "postAddress")));
	}

	@Test
	public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
		signIn("13800138000", "");
		// An empty password is refused before any request is sent, so the toast is read without
		// waiting.
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		ActivityRealLogin login = signIn("13800138000", "000000");
		// A wrong password needs the server's reply, hence the wait.
		TestSupport.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The refused sign-in starts no screen.
		assertEquals(null, shadowOf(login).getNextStartedActivity());
	}
}
