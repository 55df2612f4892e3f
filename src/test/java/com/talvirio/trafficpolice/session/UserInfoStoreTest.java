/*
 * Saves a PersonalInfo and one extra value through UserInfoStore, then checks that the raw
 * preference does not hold the phone number in plain text. It reads everything back through the
 * store, clears it, and checks the values a cleared store returns.
 */
package com.talvirio.trafficpolice.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.talvirio.trafficpolice.model.PersonalInfo;

/** The signed-in user is kept, enciphered, in the preferences, and read back at the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoStoreTest {

	@Test
	public void userIsKeptAndCleared() {
		Context context = RuntimeEnvironment.getApplication();
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum("13800138000");
		user.setAccount("gz_driver");
		user.setLoginType(3);
		user.setAutoLogin(true);
		UserInfoStore.saveUserInfo(context, user);
		UserInfoStore.saveValue(context, "userId", "u900");

		// Reads the phone straight from the preferences file and key that UserInfoStore writes,
		// bypassing the store's own decoding.
		String stored = context.getSharedPreferences("trafficpolice_user_info", Context.MODE_PRIVATE)
				.getString("userTel", "");
		assertNotEquals("13800138000", stored);

		PersonalInfo loaded = UserInfoStore.loadUserInfo(context);
		assertEquals("13800138000", loaded.getPhoneNum());
		assertEquals("gz_driver", loaded.getAccount());
		assertEquals(3, loaded.getLoginType());
		assertTrue(loaded.getAutoLogin());
		assertEquals("u900", UserInfoStore.getValue(context, "userId"));

		UserInfoStore.clearUserInfo(context);
		// After clearing, the phone reads back as an empty string and the login type as -1.
		assertEquals("", UserInfoStore.loadUserInfo(context).getPhoneNum());
		assertEquals(-1, UserInfoStore.loadUserInfo(context).getLoginType());
	}
}
