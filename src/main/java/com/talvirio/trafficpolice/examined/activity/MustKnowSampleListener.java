/*
 * A back-callback for the must-know screen: when fired, it starts the ID card and residence permit
 * sample screen and adds an isFromExamined extra with the integer value 1.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;

import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityIdCardResidencePermitSample;
import com.talvirio.trafficpolice.widget.BackCallback;

class MustKnowSampleListener implements BackCallback {
    final ActivityApplyBussinessMustKnow activity;

    MustKnowSampleListener(ActivityApplyBussinessMustKnow activity) {
        this.activity = activity;
    }

    @Override
    public void goBack() {
        Intent intent = new Intent(activity, ActivityIdCardResidencePermitSample.class);
        intent.putExtra("isFromExamined", 1);
        activity.startActivity(intent);
    }
}
