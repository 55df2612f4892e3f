/*
 * Closes the guide screen on a leftward fling made on its page 1.
 */
package com.talvirio.android.hightway.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GuideFlingListener extends GestureDetector.SimpleOnGestureListener {
	final ActivityGaosuRoadInfoGuide guide;

	GuideFlingListener(ActivityGaosuRoadInfoGuide guide) {
		this.guide = guide;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean flag = false;
		// Acts only when the horizontal speed is at least 200 and the vertical drift is at most
		// 200 px. A leftward travel of more than 150 px then finishes the guide, for example raw x
		// 500 to 300 at speed 800. Returns true only in that case.
		if ((guide.currentPage == 1 ) && !(Math.abs(velocityX) < 200)
				&& !(Math.abs(e1.getRawY() - e2.getRawY()) > 200)) {
			if (e1.getRawX() - e2.getRawX() > 150) {
				guide.finish();
				flag = true;
			} else if (e2.getRawX() - e1.getRawX() > 200) {

			}

		}
		return flag;
	}
}
