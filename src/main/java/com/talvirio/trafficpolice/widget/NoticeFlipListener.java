/*
 * When an animation it listens to ends, shows the title of the notice at the owner's current index
 * and starts the slide-out animation, so the text swaps between the two animations.
 */
package com.talvirio.trafficpolice.widget;

import android.view.animation.Animation;


class NoticeFlipListener implements Animation.AnimationListener {

    final HandView owner;

    NoticeFlipListener(HandView handView) {
        this.owner = handView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.noticeText.setText(owner.notices.get(owner.currentIndex).getTitle());
        owner.noticeText.startAnimation(owner.slideOutAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
