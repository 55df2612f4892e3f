/*
 * When its animation ends, puts the view's current keyword into the shared static loadingText and
 * starts the slide-out, so the text changes between the two animations.
 */
package com.talvirio.trafficpolice.notice;

import android.view.animation.Animation;

class NoticeCarManagerAnimationListener implements Animation.AnimationListener {
	final NoticeCarManagerView carManagerView;

	NoticeCarManagerAnimationListener(NoticeCarManagerView carManagerView) {
		super();
		this.carManagerView = carManagerView;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		NoticeCarManagerView.loadingText.setText(carManagerView.keyword);
		NoticeCarManagerView.loadingText.startAnimation(carManagerView.slideOutAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
