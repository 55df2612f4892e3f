/*
 * Handles the collect action on the simple city traffic screen. A user without a stored phone
 * number gets a login prompt that uses the Simple redirect and cancel handlers. A logged-in user's
 * request goes straight to addCollection.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;

import com.talvirio.trafficpolice.utils.DialogUtils;

public class SimpleCollectClickListener implements DialogInterface.OnClickListener {

    final CityTrafficSimpleActivity activity;

    public SimpleCollectClickListener(CityTrafficSimpleActivity cityTrafficSimpleActivity) {
        this.activity = cityTrafficSimpleActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // not logged in: ask the user to log in first
        if (CityTrafficSimpleActivity.phoneNum == null || "".endsWith(CityTrafficSimpleActivity.phoneNum)) {
            DialogUtils.showOkCancelDialog("登录提示", "您还未登录！现在登录吗？",
                activity, new SimpleLoginRedirectListener(this), new SimpleCancelClickListener(this));
        } else {
            activity.addCollection();
        }
    }
}
