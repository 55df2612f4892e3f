/*
 * When the animation this listener watches ends, it writes noticeView.keyword, the title that
 * handler message 4 sets, into loadingText and starts slideOutAnimation, so each notice slides in
 * and then out.
 */
package com.talvirio.trafficpolice.notice;

import android.view.animation.Animation;

class NoticeViewAnimationListener implements Animation.AnimationListener {

    final NoticeView noticeView;

    NoticeViewAnimationListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    public void onAnimationEnd(Animation animation) {
        noticeView.loadingText.setText(noticeView.keyword);
        noticeView.loadingText.startAnimation(noticeView.slideOutAnimation);
    }

    public void onAnimationRepeat(Animation animation) {
        // Do nothing
    }

    public void onAnimationStart(Animation animation) {
        // Do nothing
    }
}
