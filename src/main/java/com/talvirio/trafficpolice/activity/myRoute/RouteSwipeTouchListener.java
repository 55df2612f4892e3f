/*
 * Detects horizontal swipes. ACTION_DOWN stores x in swipeOffset. On ACTION_UP, a move of more
 * than 5 pixels to the left shows the next page and more than 5 to the right shows the previous
 * one.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class RouteSwipeTouchListener implements View.OnTouchListener {

	final ActivityMyLRouteInfo activity;

	RouteSwipeTouchListener(ActivityMyLRouteInfo activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Example: down at 100 and up at 90 gives 10, so the next page shows; up at 103 gives
			// -3, so nothing changes.
			if (activity.swipeOffset - event.getX() > 5) {
				activity.showNextPage();
			} else if (activity.swipeOffset - event.getX() < -5) {
				activity.showPreviousPage();
			}
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.swipeOffset = event.getX();
		}

		Log.e("downOrUp", event.getAction() + "");

		// Returning true consumes every event, so the view keeps receiving the matching ACTION_UP.
		return true;
	}

}
