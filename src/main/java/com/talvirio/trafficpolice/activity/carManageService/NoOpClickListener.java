/*
 * Click handler with an empty body. Setting it on a view makes taps there do nothing, even though
 * the view still takes the click.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    NoOpClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        // 空点击，不处理
    }
}
