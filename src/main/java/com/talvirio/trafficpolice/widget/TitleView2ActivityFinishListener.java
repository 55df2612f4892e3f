/*
 * Finishes the Activity passed at construction on any click; the TitleView2 reference is only
 * stored alongside it.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class TitleView2ActivityFinishListener implements OnClickListener {
    final TitleView2 titleView2;

    private final Activity act;

    TitleView2ActivityFinishListener(TitleView2 view, Activity act) {
        titleView2 = view;
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.finish();
    }
}
