/*
 * Handler side of the banner carousel. A what 8 message appends the fetched list, shows the first
 * title, reveals bannerLayout and, when there is more than one entry, schedules the first
 * rotation. A what 9 message tags skipView with the given entry and starts the slide-in animation.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

class ServiceSaloonHandler extends Handler {
    final ServiceSaloonActivity activity;

    ServiceSaloonHandler(ServiceSaloonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 8:
                try {
                    this.activity.activityList.addAll((List) msg.obj);
                    // Reads index 0 after addAll, so an empty list throws here; the catch below
                    // then skips the setVisibility call.
                    this.activity.label = this.activity.activityList.get(0).title;
                    this.activity.skipView.setText(this.activity.label);
                    // With a single entry there is nothing to rotate, so the tag is set directly.
                    // With several entries, the tag comes later from the what 9 message.
                    if (this.activity.activityList.size() > 1) {
                        this.activity.carouselTimer.schedule(new ServiceSaloonRotateTask(this), 5000L);
                    } else {
                        this.activity.skipView.setTag(this.activity.activityList.get(0));
                    }
                    this.activity.bannerLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 9:
                this.activity.skipView.setTag(msg.obj);
                this.activity.skipView.startAnimation(this.activity.slideInAnimation);
                return;
            default:
                return;
        }
    }
}
