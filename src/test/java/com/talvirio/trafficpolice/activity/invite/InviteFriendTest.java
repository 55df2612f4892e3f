/*
 * Checks the invite-a-friend share flow under Robolectric, without the test server. The typed
 * message goes, trimmed, to the SMS target chosen in the share dialog's grid. Picking WeChat when
 * no app answers gives a toast and starts nothing. pick() taps the share button, takes the newest
 * dialog and clicks the icon inside the grid item at the given position.
 */
package com.talvirio.trafficpolice.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

	/** The typed invitation goes, trimmed, to the SMS app picked in the share grid. */
	@Test
	public void sendsTheInvitationBySms() {
		ActivityInviteFriend activity = Robolectric.buildActivity(ActivityInviteFriend.class).setup().get();
		ResolveInfo sms = new ResolveInfo();
		sms.activityInfo = new ActivityInfo();
		sms.activityInfo.packageName = activity.getString(R.string.share_mode_sms);
		sms.activityInfo.name = "Composer";
		Intent query = new Intent(Intent.ACTION_SEND, null).addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain");
		// Registers one fake app for the plain-text ACTION_SEND query so the package manager has
		// an SMS target to return. Its package name comes from the share_mode_sms string resource.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(query, sms);

		((EditText) activity.findViewById(R.id.txt_message)).setText("  一起用警民通查违法  ");
		pick(activity, 2);

		// The activity starts a chooser. The real share intent is its EXTRA_INTENT, which must
		// name the SMS package and carry the message without the surrounding spaces.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.android.mms", share.getPackage());
		assertEquals("一起用警民通查违法", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Without the WeChat app the user is told so and nothing is sent. */
	@Test
	public void tellsWhenWeChatIsMissing() {
		ActivityInviteFriend activity = Robolectric.buildActivity(ActivityInviteFriend.class).setup().get();
		pick(activity, 0);
		assertEquals(activity.getString(R.string.msg_share_weixin_error), ShadowToast.getTextOfLatestToast());
		// No ResolveInfo is registered in this test, so besides the toast no activity may have
		// been started.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	/** Opens the share grid and taps the icon of the item at the position (WeChat, Weibo, SMS). */
	private static void pick(ActivityInviteFriend activity, int position) {
		TestSupport.tap(activity.findViewById(R.id.btn_share));
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.gridview);
		// The item is built from the adapter rather than read from the grid, so it exists without
		// layout. The click goes to its imgs icon, not to the whole row.
		View item = grid.getAdapter().getView(position, null, grid);
		item.findViewById(R.id.imgs).performClick();
	}
}
