/*
 * Listener for the route-list collapse animation. When it ends, the listener clears routeLayout's
 * animation and shows defaultPanel again; start and repeat do nothing.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.view.View;
import android.view.animation.Animation;

/**
 * <p>收起路线列表(九宫格)的动画结束：路线面板重新显示.</p>
 */
class ModeAnimationEndListener implements Animation.AnimationListener {
	final ActivityMyLRouteInfo activity;

	ModeAnimationEndListener(ActivityMyLRouteInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.routeLayout.clearAnimation();
		// The panel is made visible only after the animation has finished, so it does not appear
		// while the list is still moving.
		activity.defaultPanel.setVisibility(View.VISIBLE);
	}
}
