/*
 * Item click handler for the time list: the tapped ServiceTime goes back to the caller as the
 * "time" extra with RESULT_OK, and the picker activity finishes.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.examined.entity.ServiceTime;

class ServiceTimeItemClickListener implements AdapterView.OnItemClickListener {
    final CarChangeChooseApplyTimeActivity activity;

    ServiceTimeItemClickListener(CarChangeChooseApplyTimeActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ServiceTime serviceTime = (ServiceTime) this.activity.timeAdapter.getItem(position);
        // Taps are ignored for a null item or when getKyys or getSfkyy equals "0"; a null value in
        // either field still passes.
        if (serviceTime != null && !"0".equals(serviceTime.getKyys()) && !"0".equals(serviceTime.getSfkyy())) {
            Intent intent = new Intent();
            intent.putExtra("time", serviceTime);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }
}
