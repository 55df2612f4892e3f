/*
 * Implements goBack for ActivityBusinessMustKnow: it logs a string fetched by a raw resource id,
 * then starts ActivityCarSample with an explicit Intent built on the application context, leaving
 * the calling page open beneath it.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.widget.BackCallback;

/**
 * 查看车辆识别代号样例
 * 
 */
class CarPhotoSampleAction implements BackCallback { 
        final ActivityBusinessMustKnow activity;
        
        CarPhotoSampleAction(ActivityBusinessMustKnow activity) {
            this.activity = activity;
        }

        @Override
        public void goBack() {
            Log.i("", activity.getString(2131165767));
            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    ActivityCarSample.class);
            activity.startActivity(intent);
        }
    };
