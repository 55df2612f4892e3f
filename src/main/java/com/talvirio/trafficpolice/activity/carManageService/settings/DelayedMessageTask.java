/*
 * Timer task that sends a what=1 message to the given Handler on each run. This moves the work off
 * the Timer's own background thread and onto the thread that Handler is bound to.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

    class DelayedMessageTask extends TimerTask {
        private final Handler handler;

        final ActivityPaymentConditions conditions;

        DelayedMessageTask(ActivityPaymentConditions conditions, Handler handler)
        {
            this.conditions = conditions;
            this.handler = handler;
        }

        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;

            handler.sendMessage(msg);
        }
    }
