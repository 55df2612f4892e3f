/*
 * Drives the custom push-subscription screen under Robolectric against the test server. A stored
 * phone user opens the screen and unticks the terminal-push box of the first traffic subscription.
 * The change is confirmed through the popup, and a freshly built screen must then show it
 * unticked. open() builds the activity and waits until the content layout holds four children.
 * firstClientBox() reads the ListView at child index 1 of that layout, so it relies on open()
 * having run first.
 */
package com.talvirio.trafficpolice.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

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

@RunWith(RobolectricTestRunner.class)
public class CustomPushTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/**
	 * The subscriptions come grouped by business; turning one off and confirming saves it, and the
	 * screen opened again shows it off.
	 */
	@Test
	public void turnsASubscriptionOffAndSavesIt() {
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum("13700137000");
		user.setLoginType(1);
		// The user is saved before open() builds the activity, so the session already holds this
		// phone user when the screen is created.
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);

		CustomPushActivity screen = open();
		CheckBox client = firstClientBox(screen);
		assertTrue(client.isChecked());
		// performClick only toggles the box. The change is sent when the popup's confirm button is
		// tapped two steps later.
		client.performClick();
		TestSupport.tap(screen.findViewById(R.id.button_push_popup));
		TestSupport.tap(screen.popupWindow.getContentView().findViewById(R.id.button_pushed_confirm));

		// open() sits inside the condition, so each evaluation builds a new activity. The check
		// therefore reads what was saved and reloaded, not the first screen's in-memory state.
		TestSupport.waitFor(() -> !firstClientBox(open()).isChecked());
	}

	private static CustomPushActivity open() {
		CustomPushActivity screen = Robolectric.buildActivity(CustomPushActivity.class).setup().get();
		LinearLayout groups = (LinearLayout) screen.findViewById(R.id.linearlayout_push_content);
		// firstClientBox reads child 1 of this layout, so returning before all four children are
		// in could hit a missing list.
		TestSupport.waitFor(() -> groups.getChildCount() == 4);
		return screen;
	}

	/** The terminal-push box of the first subscription of the first group (traffic business). */
	private static CheckBox firstClientBox(CustomPushActivity screen) {
		LinearLayout groups = (LinearLayout) screen.findViewById(R.id.linearlayout_push_content);
		ListView traffic = (ListView) groups.getChildAt(1);
		// The row is built straight from the adapter with no convertView. It reflects the
		// adapter's data whether or not the ListView has laid out its own rows.
		View row = traffic.getAdapter().getView(0, null, traffic);
		return (CheckBox) row.findViewById(R.id.CUSTOMIZING_INFORMATION_PUSH_LIST_ITEM_CLIENT_PUSH_BOX);
	}
}
