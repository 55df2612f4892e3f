/*
 * Tests the service hall tab: the banner with its entries, and the login gate on immigration and
 * household business. next() taps an entry and returns the short class name of the screen that tap
 * started, or null when nothing started, which is how the gate is observed. hostActivityGroups
 * runs before each test. The first test reaches the hall as tab0 of MainActivity's
 * LocalActivityManager, and the second builds the hall on its own.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.MainActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.WebViewActivity;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The service hall, the first tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ServiceSaloonTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Before
	public void hostTabs() {
		TestSupport.hostActivityGroups();
	}

	private static String next(ServiceSaloonActivity hall, int entry) {
		TestSupport.tap(hall.findViewById(entry));
		Intent intent = shadowOf(hall).getNextStartedActivity();
		// Short class names are relative to the package, hence the leading dot in the expected
		// values.
		return intent == null ? null : intent.getComponent().getShortClassName();
	}

	@Test
	public void hallShowsTheBannerAndOpensItsEntries() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The hall is not started by an intent here; it is fetched from the main screen's local
		// activity manager under the id tab0.
		ServiceSaloonActivity hall = (ServiceSaloonActivity) main.getLocalActivityManager().getActivity("tab0");
		// The banner's text is read only after banner_rl has turned visible.
		TestSupport.waitFor(() -> hall.findViewById(R.id.banner_rl).getVisibility() == View.VISIBLE);
		TextView banner = hall.findViewById(R.id.banner_skip_tv);
		assertEquals("交通安全宣传月", banner.getText().toString());
		// Tapping the banner text opens its page in WebViewActivity.
		TestSupport.tap(banner);
		Intent page = shadowOf(hall).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		// Closing the banner hides the whole banner layout with GONE.
		TestSupport.tap(hall.findViewById(R.id.service_saloon_close_banner_btn));
		assertEquals(View.GONE, hall.findViewById(R.id.banner_rl).getVisibility());

		assertEquals(".activity.servicealoon.CityTrafficActivity", next(hall, R.id.service_saloon_first_view_icon_city_traffic_iv));
		assertEquals(".activity.police.PoliceBizListActivity", next(hall, R.id.only_service_saloon_bottom_police_biz_iv));
		assertEquals(".activity.servicealoon.PretrialBusinessActivity", next(hall, R.id.service_saloon_other_function_iv));
	}

	/** Immigration and the household business need a login: without one the reminder says so. */
	@Test
	public void immigrationWaitsForALogin() {
		ServiceSaloonActivity hall = Robolectric.buildActivity(ServiceSaloonActivity.class).setup().get();
		// Without a saved user nothing starts, so next() returns null and a reminder popup is
		// shown instead.
		assertEquals(null, next(hall, R.id.service_saloon_second_view_immigration_iv));
		PopupWindow reminder = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("此业务需要您登录后使用!",
				((TextView) reminder.getContentView().findViewById(R.id.specialcar_reminder_body_tv)).getText().toString());
		// The reminder's close view dismisses the popup.
		TestSupport.tap(reminder.getContentView().findViewById(R.id.specialcar_login_reminder_close_tv));
		assertFalse(reminder.isShowing());
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum("13800138000");
		// A saved user with a phone number is enough for both entries to start their screens.
		UserInfoStore.saveUserInfo(hall, user);
		assertEquals(".activity.servicealoon.ImmigrationGroup", next(hall, R.id.service_saloon_second_view_immigration_iv));
		assertEquals(".activity.servicealoon.AdministrationGroup", next(hall, R.id.service_saloon_second_view_business_guide_iv));
	}
}
