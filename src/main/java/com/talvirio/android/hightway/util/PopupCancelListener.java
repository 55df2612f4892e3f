/*
 * Handles the cancel button of the update popup. For a mandatory update it finishes the given
 * activity at once. Otherwise it closes the popup and reports cancel to the callback, or, when
 * there is no callback, finishes the manager's context as an activity.
 */
package com.talvirio.android.hightway.util;

import android.app.Activity;
import android.view.View;

class PopupCancelListener implements View.OnClickListener{
    final SoftUpdateManager manager;
    private final boolean mustExit;
    private final Activity activity;
    private final DownloadCallback callback;

    PopupCancelListener(SoftUpdateManager manager, boolean mustExit, Activity activity,DownloadCallback callback){
        this.manager = manager;
        this.mustExit = mustExit;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if(mustExit){
            activity.finish();
        }else{
            if (manager.updatePopup != null) {
                manager.updatePopup.dismiss();
            }
            if (callback != null) {
                callback.onCancel();
            } else {
                // Assumes the manager was built with an Activity context; any other context fails
                // this cast.
                Activity act = (Activity) manager.context;
                act.finish();
            }
        }
    }
}
