/*
 * Implements goBack for ActivityBusinessMustKnow: it logs the id_card_photo_label text, then opens
 * ActivityIdCardResidencePermitSample with a plain startActivity. The same sample page is opened
 * by the other identity sample actions in this package.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.widget.BackCallback;

/**
 * 查看身份证照片样例
 * 
 */
class IdCardPhotoSampleAction implements BackCallback { 
        final ActivityBusinessMustKnow activity;
        
        IdCardPhotoSampleAction(ActivityBusinessMustKnow activity) {
            this.activity = activity;
        }

        @Override
        public void goBack() {
            Log.i("", activity.getString(R.string.id_card_photo_label));
            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    ActivityIdCardResidencePermitSample.class);
            activity.startActivity(intent);
        }
    };
