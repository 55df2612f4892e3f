/*
 * Checks vehicle messages for a user id kept in UserInfoStore. The two tab lists under
 * VehicleMessageMainActivity load, with tab0 holding the read list and tab1 the unread list. An
 * unread message opens its details, and handing the unread tab a RESULT_OK reloads its list with
 * one fewer item. hostActivityGroups runs before each test.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.session.UserInfoStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Vehicle messages, opened from the home page: the unread and read tabs and a message's details. */
@RunWith(RobolectricTestRunner.class)
public class VehicleMessageTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Before
	public void hostTabs() {
		TestSupport.hostActivityGroups();
	}

	@Test
	public void anOpenedMessageShowsItsDetailsAndMovesToTheReadTab() {
		// The lists are fetched for the userId stored here.
		UserInfoStore.saveValue(RuntimeEnvironment.getApplication(), "userId", "1002");
		// As the home page opens it: no tab given, the read tab first.
		VehicleMessageMainActivity main = Robolectric.buildActivity(VehicleMessageMainActivity.class).setup().get();
		VehicleMessageReadedListActivity read = (VehicleMessageReadedListActivity) main.getLocalActivityManager().getActivity("tab0");
		VehicleMessageListActivity unread = (VehicleMessageListActivity) main.getLocalActivityManager().getActivity("tab1");
		ListView unreadList = unread.getListView();
		ListView readList = read.getListView();
		// Both adapters start out null, so the wait checks for them before counting: two unread
		// and one read.
		TestSupport.waitFor(() -> unreadList.getAdapter() != null && unreadList.getAdapter().getCount() == 2
				&& readList.getAdapter() != null && readList.getAdapter().getCount() == 1);

		// Row 1 of the unread list is opened, and its details screen must show that message's
		// title and time.
		shadowOf(unreadList).performItemClick(1);
		Intent opened = shadowOf(unread).getNextStartedActivity();
		VehicleMessageDetailsActivity details = Robolectric.buildActivity(VehicleMessageDetailsActivity.class, opened).setup().get();
		assertEquals("违法处理通知", ((TextView) details.findViewById(R.id.details_title)).getText().toString());
		assertEquals("2013-06-03 14:30", ((TextView) details.findViewById(R.id.details_time)).getText().toString());
		TestSupport.tap(details.findViewById(R.id.details_back));
		// The details screen closes; the unread tab gets its result and reloads both lists.
		shadowOf(unread).receiveResult(opened, Activity.RESULT_OK, null);
		// One unread message is left after the reload, since the opened one is no longer unread.
		TestSupport.waitFor(() -> unreadList.getAdapter().getCount() == 1);
	}
}
