package com.talvirio.trafficpolice.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.talvirio.trafficpolice.MainActivity;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.invite.ActivityInviteFriend;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Logging out from the settings list forgets the user and goes back to the home tab. */
	@Test
	public void logsOut() {
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum("13800138000");
		user.setLoginType(1);
		UserInfoStore.saveUserInfo(org.robolectric.RuntimeEnvironment.getApplication(), user);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListView list = settings.getListView();
		assertEquals(6, list.getAdapter().getCount());

		list.performItemClick(null, 1, 1);
		confirm();
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", UserInfoStore.loadUserInfo(settings).getPhoneNum());
		Intent main = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(1, main.getIntExtra("currentTab", 0));
	}

	/** With no one logged in, logging out says so; the first row opens the invitation. */
	@Test
	public void tellsWhenNoOneIsLoggedInAndOpensTheInvitation() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListView list = settings.getListView();
		list.performItemClick(null, 1, 1);
		confirm();
		assertEquals("您未登录!", ShadowToast.getTextOfLatestToast());
		shadowOf(settings).getNextStartedActivity();

		list.performItemClick(null, 0, 0);
		assertEquals(ActivityInviteFriend.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	private static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		TestSupport.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		ShadowLooper.idleMainLooper();
	}
}
