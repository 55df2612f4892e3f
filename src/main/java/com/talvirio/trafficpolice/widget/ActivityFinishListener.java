/*
 * Finishes the Activity given at construction whenever the view it is attached to is clicked,
 * whichever view that is.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class ActivityFinishListener implements OnClickListener {
    final TitleView titleView;

    private final Activity act;

    ActivityFinishListener(TitleView view, Activity act) {
        titleView = view;
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.finish();
    }
}
