/*
 * Receives the picker's selection for UserInfoAudit1, hides the picker and copies the chosen text
 * into districtText.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.widget.ItemSelectListener;

class UserInfoAuditInputCallback implements ItemSelectListener {
    final UserInfoAudit1 activity;

    UserInfoAuditInputCallback(UserInfoAudit1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String text) {
        this.activity.picker.hide();
        this.activity.districtText.setText(text);
    }
}
