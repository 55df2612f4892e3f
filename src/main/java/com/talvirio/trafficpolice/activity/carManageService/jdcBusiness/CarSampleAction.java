/*
 * Implements goBack for ActivityBusinessMustKnow by logging the car_sno_label text and starting
 * ActivityCarSample.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.widget.BackCallback;

/**
 * 查看车辆识别代号样例
 * 
 */
class CarSampleAction implements BackCallback { 
        final ActivityBusinessMustKnow activity;
        
        CarSampleAction(ActivityBusinessMustKnow activity) {
            this.activity = activity;
        }

        @Override
        public void goBack() {
            Log.i("", activity.getString(R.string.car_sno_label));
            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    ActivityCarSample.class);
            // Plain startActivity is used, so nothing is returned to the calling page, and that
            // page stays on the back stack.
            activity.startActivity(intent);
        }
    };
