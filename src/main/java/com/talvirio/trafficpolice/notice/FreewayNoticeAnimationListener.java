/*
 * When the animation this listener watches ends, it writes freewayView.currentContent, which
 * handler message 4 sets, into loadingText and starts slideOutAnimation, so each notice slides in
 * and then out.
 */
package com.talvirio.trafficpolice.notice;

import android.view.animation.Animation;

class FreewayNoticeAnimationListener implements Animation.AnimationListener {

    final NoticeFreewayView freewayView;

    FreewayNoticeAnimationListener(NoticeFreewayView freewayView) {
        this.freewayView = freewayView;
    }

    public void onAnimationEnd(Animation animation) {
        freewayView.loadingText.setText(freewayView.currentContent);
        freewayView.loadingText.startAnimation(freewayView.slideOutAnimation);
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }

}
