/*
 * Implements goBack for ActivityBusinessMustKnow: it logs a string looked up by a raw resource id,
 * then starts ActivityIdCardResidencePermitSample through an explicit Intent. No request code is
 * used, so no result returns to the caller.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.widget.BackCallback;

/**
 * 查看公民身份号码样例
 * 
 */
class IdCardDocumentSampleAction implements BackCallback { 
        final ActivityBusinessMustKnow activity;
        
        IdCardDocumentSampleAction(ActivityBusinessMustKnow activity) {
            this.activity = activity;
        }

        @Override
        public void goBack() {
            Log.i("", activity.getString(2131165779));
            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    ActivityIdCardResidencePermitSample.class);
            activity.startActivity(intent);
        }
    };
