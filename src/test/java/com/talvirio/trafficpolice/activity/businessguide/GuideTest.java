/*
 * A Robolectric test checks that ActivityGuide, a 14-page ViewPager, closes on a leftward fling
 * only when the last page is current. The touch events are dispatched to the activity itself.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.talvirio.trafficpolice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	/** A leftward fling closes the guide on its last page only. */
	@Test
	public void closesOnAFlingPastTheLastPage() {
		ActivityGuide guide = Robolectric.buildActivity(ActivityGuide.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
		// Fourteen pages, so the last index is 13.
		assertEquals(14, pager.getAdapter().getCount());

		flingLeft(guide);
		// On the first page the fling only turns the page; the activity must stay open.
		assertFalse(guide.isFinishing());

		// smoothScroll false moves to the last page at once, so no animation stands between this
		// call and the fling.
		pager.setCurrentItem(13, false);
		flingLeft(guide);
		assertTrue(guide.isFinishing());
	}

	private static void flingLeft(ActivityGuide guide) {
		// All three events share one down time t, so the framework reads them as a single gesture.
		long t = SystemClock.uptimeMillis();
		guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 400, 0));
		// The finger moves from x=600 to x=300 in 20 ms, a 300 px leftward swipe fast enough to
		// count as a fling.
		guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 450, 400, 0));
		guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 400, 0));
	}
}
