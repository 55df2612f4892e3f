/*
 * Choice listener for ActivityMotorVehicleChoose that calls finishBusiness only for index 1; every
 * other index is ignored, so only that one option ends the business.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import com.talvirio.trafficpolice.widget.OnChoiceListener;

class VehicleChooseConfirmListener implements OnChoiceListener {
    final ActivityMotorVehicleChoose activity;
    
    VehicleChooseConfirmListener(ActivityMotorVehicleChoose activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int index) {
        if (index == 1) {
            activity.finishBusiness();
        }
    }
}
