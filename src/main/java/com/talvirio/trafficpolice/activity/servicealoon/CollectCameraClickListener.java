/*
 * Handles the collect button in the camera popup: it records a user-action analytics event first.
 * A user without a stored phone number then gets a login prompt. Otherwise the CameraInfo stored
 * as the popup view's tag is collected.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.DialogUtils;

public class CollectCameraClickListener implements DialogInterface.OnClickListener{

    final CityTrafficActivity activity;

    public CollectCameraClickListener(CityTrafficActivity cityTrafficActivity) {
        this.activity = cityTrafficActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.analytics.postUserAction(EUserAction._98117006.getNumber());
        // not logged in: ask the user to log in first
        if (CityTrafficActivity.phoneNum == null || "".endsWith(CityTrafficActivity.phoneNum)) {
            DialogUtils.showOkCancelDialog("登录提示", "您还未登录！现在登录吗？",
                activity, new LoginRedirectListener(this), new CancelClickListener(this));
        } else {
            // The cast expects cameraPopupView's tag to hold a CameraInfo; any other type throws
            // ClassCastException.
            activity.collectCamera((CameraInfo) activity.cameraPopupView.getTag());
        }
    }
}
