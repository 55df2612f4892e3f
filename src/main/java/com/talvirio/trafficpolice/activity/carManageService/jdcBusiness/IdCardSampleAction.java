/*
 * Implements goBack for ActivityBusinessMustKnow by logging the id_card_number_label string and
 * starting ActivityIdCardResidencePermitSample. Only the logged label differs from the other
 * actions that open this sample page, and no result is requested.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.widget.BackCallback;

/**
 * 查看身份证、居住证样例
 * 
 */
class IdCardSampleAction implements BackCallback { 
        final ActivityBusinessMustKnow activity;
        
        IdCardSampleAction(ActivityBusinessMustKnow activity) {
            this.activity = activity;
        }

        @Override
        public void goBack() {
            Log.i("", activity.getString(R.string.id_card_number_label));
            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    ActivityIdCardResidencePermitSample.class);
            activity.startActivity(intent);
        }
    };
