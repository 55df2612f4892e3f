/*
 * Turns a fast horizontal swipe into an onSwipeLeft call on ActivityGuide, but only while
 * currentPage is 13.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.GestureDetector;
import android.view.MotionEvent;

class BusinessGuideFlingDetector extends GestureDetector.SimpleOnGestureListener {
	final ActivityGuide guide;
	
	BusinessGuideFlingDetector(ActivityGuide activity) {
		this.guide = activity;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean fling = false;
		//X轴速度过小或Y轴位移过大时，忽略此次触屏事件
		if (guide.currentPage == 13 
				&& Math.abs(velocityX) >= 200 
				&& Math.abs(e1.getRawY() - e2.getRawY()) <= 200) {
			if ((e1.getRawX() - e2.getRawX()) > 150) {
				// 向左侧滑
				guide.onSwipeLeft();
				fling = true;
			} else if ((e2.getRawX() - e1.getRawX()) > 200) {
				// 向右侧滑
			}
		}
		return fling;
	}
}
