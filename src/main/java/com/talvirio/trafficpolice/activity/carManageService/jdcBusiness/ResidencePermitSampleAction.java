/*
 * Implements goBack for ActivityBusinessMustKnow: after logging the address_label text, it starts
 * ActivityIdCardResidencePermitSample through an explicit Intent on the application context. No
 * request code is passed, so the caller gets no result and stays open underneath.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.widget.BackCallback;

/**
 * 查看居住证、身份证样例
 * 
 */
class ResidencePermitSampleAction implements BackCallback { 
        final ActivityBusinessMustKnow activity;
        
        ResidencePermitSampleAction(ActivityBusinessMustKnow activity) {
            this.activity = activity;
        }

        @Override
        public void goBack() {
            Log.i("", activity.getString(R.string.address_label));
            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    ActivityIdCardResidencePermitSample.class);
            activity.startActivity(intent);
        }
    };
