/*
 * Drives the PIN field end to end: a touch on the field starts the keyboard activity, the test
 * builds that activity from the started intent and taps six digit keys. It then checks that the
 * field holds those digits while its text shows only masks.
 */
package com.sa.isecurity.plugin;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.bank.apps.pingan_weixin.util.SAEditTextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The security keyboard of the payment PIN: the keys tapped on its screen reach the field that opened it. */
@RunWith(RobolectricTestRunner.class)
public class SAEditTextTest {

	@Test
	public void theDigitsTappedOnTheKeyboardAreTheFieldsValue() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SAEditText pin = SAEditTextUtils.initPin(new SAEditText(host));
		pin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		Intent opened = shadowOf(host).getNextStartedActivity();
		SAKbdActivity keyboard = Robolectric.buildActivity(SAKbdActivity.class, opened).setup().get();
		ViewGroup root = (ViewGroup) ((ViewGroup) keyboard.findViewById(android.R.id.content)).getChildAt(0);
		View keys = ((ViewGroup) root.getChildAt(1)).getChildAt(0);
		assertNotNull(((ViewGroup) root.getChildAt(0)).getChildAt(0).getBackground());
		for (char digit : "202612".toCharArray()) {
			// Taps the middle of the digit's tenth of the key strip, so with a 1000-pixel strip
			// digit 2 lands at x = 250; this relies on ten equal-width keys in digit order.
			float x = (digit - '0' + 0.5f) * keys.getWidth() / 10;
			keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 20, 0));
			keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 20, 0));
		}
		// Runs pending main-thread work so the keystrokes reach the field before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("202612", pin.getPinValue("pa_pin"));
		assertEquals("******", pin.getText().toString());
	}
}
