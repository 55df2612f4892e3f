/*
 * Checks the two notification services. The household reminder service is created with a phone
 * user saved through UserInfoStore and then prodded with a connectivity broadcast. The notice
 * service is instead asked directly for one phone's notices. Both are judged by what reaches the
 * shadow NotificationManager.
 */
package com.talvirio.trafficpolice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;

/** The notification services raise what the server has for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServicesTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	/**
	 * Fetches the shadow afresh on every call, so the polling waits see notifications posted after
	 * the test began.
	 */
	private static ShadowNotificationManager notifications() {
		Context context = RuntimeEnvironment.getApplication();
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Sets only the phone number and login type 1; every other PersonalInfo field keeps its
	 * default.
	 */
	private static void signIn(String phone) {
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum(phone);
		user.setLoginType(1);
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);
	}

	@Test
	public void householdReminderComesWhenTheNetworkComesUp() {
		signIn("13800138000");
		// Only create() runs, so the service must already react to the connectivity broadcast sent
		// on the next line, which is the test's sole trigger.
		Robolectric.buildService(HuzhengNotificationService.class).create();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The reminder is looked up under notification id 1. The HZ20261201008 check then ties its
		// text to the record the server holds for this phone.
		TestSupport.waitFor(() -> notifications().getNotification(1) != null);
		Notification reminder = notifications().getNotification(1);
		assertEquals("户政业务提醒", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("HZ20261201008"));
	}

	@Test
	public void noticesOfThePhoneAreRaisedWithTheirKind() {
		NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
		service.requestNotices("13800138000");
		// Waits for exactly two notifications, the number the server holds for this phone.
		TestSupport.waitFor(() -> notifications().size() == 2);
		List<Notification> all = notifications().getAllNotifications();
		assertTrue(all.get(0).tickerText.toString().startsWith("【"));
		// Either of the two may carry 违法, so the test does not depend on the order of
		// getAllNotifications.
		assertTrue(String.valueOf(all.get(0).tickerText).contains("违法") || String.valueOf(all.get(1).tickerText).contains("违法"));
	}
}
