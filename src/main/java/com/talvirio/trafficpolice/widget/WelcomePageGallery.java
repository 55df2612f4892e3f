/*
 * A Gallery whose fling moves exactly one item, because the fling is replayed as a left or right
 * key press.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/** The guide pages of the first start, turned one page a fling. */
@SuppressWarnings("deprecation")
public class WelcomePageGallery extends Gallery {

	public WelcomePageGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling to the right goes back one page; anything else, including a fling with a missing
		// event, goes forward.
		boolean towardsStart = e1 != null && e2 != null && e2.getX() > e1.getX();
		onKeyDown(towardsStart ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
