/*
 * Handles what=1 ticks until both the page layout and its bottom section have a measured height.
 * It then caps the bottom section so that at least 140 pixels remain above it. The Timer passed in
 * is cancelled after the first tick where both heights are non-zero, which ends the ticks.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Timer;

    class LayoutHeightHandler extends Handler {

        private final RelativeLayout layout;
        private final View bottomLayout;
        private final LinearLayout titleLayout;
        private final Timer timer;

        final ActivityPaymentConditions conditions;

        LayoutHeightHandler(ActivityPaymentConditions conditions, RelativeLayout layout, View bottomLayout, LinearLayout titleLayout,
                Timer timer) {
            this.conditions = conditions;
            this.layout = layout;
            this.bottomLayout = bottomLayout;
            this.titleLayout = titleLayout;
            this.timer = timer;
        }

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                // A height of 0 means the view has not been laid out yet, so this tick does
                // nothing and the timer keeps running.
                if(layout.getHeight()!=0&&bottomLayout.getHeight()!=0){
                    Log.i("1111", "－－" + layout.getHeight() + " bottom_layout--"
                            + bottomLayout.getHeight() + " --" + titleLayout.getHeight());
                    // Example: a 900 px layout with an 800 px bottom section gives 900 < 940, so
                    // the bottom is set to 760 px. With a 600 px bottom section, 900 < 740 is
                    // false and nothing changes.
                    if (layout.getHeight() < (bottomLayout.getHeight() + 140)) {
                        Log.i("", " 上部高度－－－－－"+(layout.getHeight() - titleLayout.getHeight()));
                        bottomLayout.getLayoutParams().height=layout.getHeight() - 140;
                    }
                    timer.cancel();
                }


            }
        }
    }
