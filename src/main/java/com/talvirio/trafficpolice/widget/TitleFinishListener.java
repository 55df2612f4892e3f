package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class TitleFinishListener implements OnClickListener {
    final TitleView titleView;

    TitleFinishListener(TitleView view) {
        titleView = view;
    }

    @Override
    public void onClick(View v) {
        // titleView.context must be an Activity, or this cast throws ClassCastException.
        Activity ctx = (Activity) titleView.context;
        ctx.finish();
    }
}
