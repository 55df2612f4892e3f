/*
 * Advances the banner carousel on ServiceSaloonActivity when the animation it listens to ends. It
 * moves carouselIndex on, puts the next entry's title and tag on skipView and plays the slide-out
 * animation. It then schedules a ServiceSaloonAnimationTask five seconds later, which posts what 9
 * to bring the next entry in.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.animation.Animation;

import java.util.Timer;

class ServiceSaloonAnimationListener implements Animation.AnimationListener {
    final ServiceSaloonActivity activity;

    ServiceSaloonAnimationListener(ServiceSaloonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        this.activity.carouselIndex = this.activity.carouselIndex + 1;
        // Wraps around: with three entries the index runs 0, 1, 2 and then back to 0.
        if (this.activity.carouselIndex == this.activity.activityList.size()) {
            this.activity.carouselIndex = 0;
        }
        this.activity.label = this.activity.activityList.get(this.activity.carouselIndex).title;
        this.activity.skipView.setText(this.activity.label);
        this.activity.skipView.setTag(this.activity.activityList.get(this.activity.carouselIndex));
        try {
            this.activity.skipView.startAnimation(this.activity.slideOutAnimation);
            // The old Timer is cancelled and replaced because a cancelled Timer cannot accept new
            // tasks.
            this.activity.carouselTimer.cancel();
            this.activity.carouselTimer = null;
            this.activity.carouselTimer = new Timer();
            this.activity.carouselTimer.schedule(new ServiceSaloonAnimationTask(this), 5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
