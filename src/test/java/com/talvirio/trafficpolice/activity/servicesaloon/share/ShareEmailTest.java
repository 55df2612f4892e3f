/*
 * Checks that ShareEmailActivity hands the typed text to a mail app found through the package
 * manager. A ResolveInfo is registered for a plain-text ACTION_SEND with the default category. The
 * started intent is expected to carry the real share in EXTRA_INTENT, the way a chooser wraps its
 * target.
 */
package com.talvirio.trafficpolice.activity.servicesaloon.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareEmailTest {

	/** The typed text goes to the mail app when it is there. */
	@Test
	public void sendsTheTextToTheMailApp() {
		ShareEmailActivity activity = Robolectric.buildActivity(ShareEmailActivity.class).setup().get();
		ResolveInfo mail = new ResolveInfo();
		mail.activityInfo = new ActivityInfo();
		// The fake target's package is the share_mms string, which is also the package the share
		// intent must name.
		mail.activityInfo.packageName = activity.getString(R.string.share_mms);
		mail.activityInfo.name = "Compose";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND, null).addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain"), mail);

		((EditText) activity.findViewById(R.id.share_content)).setText("天河路拥堵，请绕行");
		TestSupport.tap(activity.findViewById(R.id.send_message));

		// The outer intent wraps the real share, so its package and text are read from
		// EXTRA_INTENT.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.share_mms), share.getPackage());
		assertEquals("天河路拥堵，请绕行", share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
