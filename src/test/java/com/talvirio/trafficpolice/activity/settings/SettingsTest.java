/*
 * Exercises the settings list by position: row 0 opens the invitation, row 1 logs out after a
 * confirming dialog, and row 2 clears the cache after a popup. Logging out a saved user empties
 * its stored phone number, shows a success toast and returns to MainActivity on tab 1; with no
 * user saved it toasts that no one is logged in. confirm() presses the latest alert's positive
 * button and then drains the main looper, so work posted by the click runs before the asserts.
 */
package com.talvirio.trafficpolice.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvirio.trafficpolice.MainActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.invite.ActivityInviteFriend;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Logging out from the settings list forgets the user and goes back to the home tab. */
	@Test
	public void logsOut() {
		// A saved user with a phone number counts as logged in for the logout row.
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum("13800138000");
		user.setLoginType(1);
		UserInfoStore.saveUserInfo(org.robolectric.RuntimeEnvironment.getApplication(), user);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListView list = settings.getListView();
		// Six rows; the positions clicked below depend on this order.
		assertEquals(6, list.getAdapter().getCount());

		// ListView.performItemClick with a null view still reaches the item-click listener, with
		// position and id both 1.
		list.performItemClick(null, 1, 1);
		confirm();
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
		// After logout the stored phone number reads back as an empty string.
		assertEquals("", UserInfoStore.loadUserInfo(settings).getPhoneNum());
		Intent main = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// The default of 0 means a missing extra fails the check against tab 1.
		assertEquals(1, main.getIntExtra("currentTab", 0));
	}

	/**
	 * From the main screen's settings button: with no one logged in, logging out says so; the first
	 * row opens the invitation; the third asks whether to clear the cache and 确定 clears it.
	 */
	@Test
	public void tellsWhenNoOneIsLoggedInOpensTheInvitationAndClearsTheCache() throws Exception {
		// The server and activity groups are set up inside this test, since only this test builds
		// MainActivity.
		TestSupport.server();
		TestSupport.hostActivityGroups();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.tap(main.findViewById(R.id.settings));
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = settings.getListView();
		list.performItemClick(null, 1, 1);
		confirm();
		assertEquals("您未登录!", ShadowToast.getTextOfLatestToast());
		// Pops whatever the logout row started, so the next intent read is the invitation's.
		shadowOf(settings).getNextStartedActivity();

		list.performItemClick(null, 0, 0);
		assertEquals(ActivityInviteFriend.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

		// A file placed in the cache dir beforehand shows whether clearing worked: it must be gone
		// after ok is tapped.
		File cached = new File(settings.getCacheDir(), "page.html");
		assertTrue(cached.createNewFile());
		list.performItemClick(null, 2, 2);
		// The cache row asks through a popup rather than an alert, and its ok view starts the
		// clearing.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		TestSupport.tap(popup.getContentView().findViewById(R.id.ok));
		assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
		assertFalse(cached.exists());
		assertFalse(popup.isShowing());
	}

	private static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		TestSupport.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		ShadowLooper.idleMainLooper();
	}
}
