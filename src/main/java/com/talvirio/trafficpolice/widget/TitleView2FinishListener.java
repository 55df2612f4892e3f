package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class TitleView2FinishListener implements OnClickListener {
    final TitleView2 titleView2;

    TitleView2FinishListener(TitleView2 view) {
        titleView2 = view;
    }

    @Override
    public void onClick(View v) {
        // titleView2.context must be an Activity, or this cast throws ClassCastException.
        Activity ctx = (Activity) titleView2.context;
        ctx.finish();
    }
}
