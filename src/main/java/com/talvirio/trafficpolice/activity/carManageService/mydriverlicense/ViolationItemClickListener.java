/*
 * Opens the violation-list screen when a license-screen row tagged with a List is tapped. The list
 * is wrapped in a new PersonalIllegalModel and passed as the PersonalIllegalModel extra, the same
 * shape DriverViolationListHandler reads from its list field.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.PersonalIllegalModel;

import java.util.List;

class ViolationItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityDriverLicenseInfo activity;

    ViolationItemClickListener(ActivityDriverLicenseInfo activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            // Rows with no tag or a tag that is not a List, such as the license detail rows,
            // return without doing anything.
            if ((view.getTag() == null) || (!(view.getTag() instanceof List)))
                return;
            Intent intent = new Intent(this.activity.context, ActivityDriverViolationListInfo.class);
            PersonalIllegalModel model = new PersonalIllegalModel();
            model.list = (List) view.getTag();
            intent.putExtra("PersonalIllegalModel", model);
            this.activity.startActivity(intent);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
