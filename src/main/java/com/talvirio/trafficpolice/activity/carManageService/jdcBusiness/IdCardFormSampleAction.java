/*
 * Implements goBack so that ActivityBusinessMustKnow opens ActivityIdCardResidencePermitSample
 * after logging the describle_label string. The Intent is built from the application context and
 * started without a request code, so the sample page sends nothing back and the caller stays open.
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
class IdCardFormSampleAction implements BackCallback { 
        final ActivityBusinessMustKnow activity;
        
        IdCardFormSampleAction(ActivityBusinessMustKnow activity) {
            this.activity = activity;
        }

        @Override
        public void goBack() {
            Log.i("", activity.getString(R.string.describle_label));
            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    ActivityIdCardResidencePermitSample.class);
            activity.startActivity(intent);
        }
    };
