/*
 * Keeps the "do not remind" check box in preferences: each toggle stores "true" or "false" as text
 * under isNotAlterSoftUpdate, which VersionResponseHandler reads back.
 */
package com.talvirio.android.hightway.util;

import android.widget.CompoundButton;

class AlterCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SoftUpdateManager manager;

    AlterCheckListener(SoftUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceUtil.setString(manager.context, "isNotAlterSoftUpdate", isChecked+"");
    }
}
