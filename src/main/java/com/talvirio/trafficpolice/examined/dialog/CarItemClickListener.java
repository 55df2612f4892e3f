/*
 * Per-row click handler that passes its row's CarInfo and the clicked view to the CarListDialog's
 * CarSelectListener; it does not dismiss the dialog.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.view.View;

import com.talvirio.trafficpolice.examined.entity.CarInfo;

class CarItemClickListener implements View.OnClickListener{
    final CarListDialog dialog;
    private final CarInfo car;
    CarItemClickListener(CarListDialog dialog,CarInfo car){
        this.dialog = dialog;
        this.car = car;
    }
    public void onClick(View view){

        // The listener is read at click time, so setListener may come after setCarList but must
        // come before any tap.
        dialog.listener.onCarSelected(view,car);
    }
}
