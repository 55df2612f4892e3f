/*
 * Listener for the route-list expand animation. When the animation ends it only clears the
 * animation from routeLayout; start and repeat do nothing, and no view's visibility changes.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.view.animation.Animation;

/**
 * <p>展开路线列表的动画结束：路线面板保持隐藏，路线列表停在展开的位置.</p>
 */
class AnimationEndListener implements Animation.AnimationListener {
	final ActivityMyLRouteInfo activity;

	AnimationEndListener(ActivityMyLRouteInfo activity) {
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
	}
}
