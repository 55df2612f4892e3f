/*
 * Fills the activity's first search field with ActivityUtils.defaultText on click, only when the
 * field is empty and the default text is non-empty, so typed input is never overwritten.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.ClickCallback;

class AdministrationDefaultFillListener implements ClickCallback {
    final AdministrationActivity activity;

    /**
     * 构造函数
     *
     * @param administrationActivity
     */
    AdministrationDefaultFillListener(
            final AdministrationActivity administrationActivity) {
        this.activity = administrationActivity;
    }

    @Override
    public void onClick() {
        if (CommonUtils.isEmpty(activity.firstSearchView.getText())) {
            // An empty default would add nothing, so it is skipped.
            if (!CommonUtils.isEmpty(ActivityUtils.defaultText)) {
                activity.firstSearchView
                        .setTexg(ActivityUtils.defaultText);
            }
        }
    }
}
