/*
 * When the animation this listener watches ends, it puts cityView.keyword into the static
 * loadingText and starts slideOutAnimation on it, so each notice slides in and then out.
 */
package com.talvirio.trafficpolice.notice;

import android.view.animation.Animation;

class CityNoticeAnimationListener implements Animation.AnimationListener {

    final NoticeCityView cityView;

    CityNoticeAnimationListener(NoticeCityView cityView) {
        this.cityView = cityView;
    }

    public void onAnimationEnd(Animation animation) {
        NoticeCityView.loadingText.setText(cityView.keyword);
        NoticeCityView.loadingText.startAnimation(cityView.slideOutAnimation);
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }

}
