/*
 * Tests the screen that sends a traffic report through another app with a plain-text ACTION_SEND
 * intent. The first test registers a matching app under the package named by s_luqula and picks a
 * report kind. It then checks the tag prefix and the count of characters left, and reads the sent
 * text from the started intent. The second test checks the two refusals: blank text, and no
 * matching app.
 */
package com.talvirio.trafficpolice.activity.disgruntled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisgruntledTest {

	/** A report of the picked kind goes out with its tag, and the count of characters left follows. */
	@Test
	public void sendsAReportOfThePickedKind() {
		DisgruntledActivity screen = Robolectric.buildActivity(DisgruntledActivity.class).setup().get();
		// Registers a send target in the shadow package manager under the package name from
		// s_luqula, so the screen finds that app installed.
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = screen.getString(R.string.s_luqula);
		app.activityInfo.name = "Post";
		shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND, null).addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain"), app);

		((EditText) screen.findViewById(R.id.inputText)).setText("体育西路口信号灯故障");
		((RadioGroup) screen.findViewById(R.id.radioGroup)).check(R.id.disgruntled_radio_accident);
		String prefix = ((TextView) screen.findViewById(R.id.contentText)).getText().toString();
		assertTrue(prefix.startsWith("#警民通交通报料_事故#"));
		// Expected count is 140 minus the prefix length, minus 1, minus the 10 typed characters;
		// if the prefix is exactly the 12-character tag, 140 − 12 − 1 − 10 = 117.
		assertEquals("还能输入" + (140 - prefix.length() - 1 - 10) + "个字",
				((TextView) screen.findViewById(R.id.remainText)).getText().toString());

		TestSupport.tap(screen.findViewById(R.id.sendButton));
		// The started activity wraps the send intent in EXTRA_INTENT, and the text is read from
		// that inner intent.
		Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(prefix + ": 体育西路口信号灯故障", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** An empty report, or one with no app to post it, is not sent. */
	@Test
	public void sendsNothingEmptyOrWithoutTheApp() {
		DisgruntledActivity screen = Robolectric.buildActivity(DisgruntledActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.inputText)).setText("   ");
		TestSupport.tap(screen.findViewById(R.id.sendButton));
		assertEquals(screen.getString(R.string.s_pls_input_string), ShadowToast.getTextOfLatestToast());

		((EditText) screen.findViewById(R.id.inputText)).setText("拥堵");
		// This test registers no resolve info, so no app matches the send intent: the screen shows
		// the not-installed toast and starts nothing.
		TestSupport.tap(screen.findViewById(R.id.sendButton));
		assertEquals(screen.getString(R.string.s_no_install_luqula), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
	}
}
