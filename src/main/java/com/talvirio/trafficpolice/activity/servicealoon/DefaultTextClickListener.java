/*
 * Fills the second search box with ActivityUtils.cachedText when tapped. It does so only when the
 * box is empty and the cache holds something, so typed text is never replaced.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.ClickCallback;

/**
 * 输入框为空时填入缓存的内容*
 */
class DefaultTextClickListener implements ClickCallback {
    final AdministrationActivity activity;

    DefaultTextClickListener(AdministrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (CommonUtils.isEmpty(activity.secondSearchView.getText()) && !CommonUtils.isEmpty(ActivityUtils.cachedText)) {
            activity.secondSearchView.setTexg(ActivityUtils.cachedText);
        }
    }
}
