/*
 * Click handler for one appointment time slot. It records that slot in the activity's shared
 * examinedInfo, then opens ConfirmInforActivity carrying that object, the activity's status and
 * the mianjian flag.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvirio.trafficpolice.examined.entity.ServiceTime;

class AppointmentTimeClickListener implements View.OnClickListener {
	final AppointmentActivity activity;
	private final ServiceTime timeInfo;

	AppointmentTimeClickListener(AppointmentActivity activity, ServiceTime serviceTime) {
    	this.activity = activity;
    	timeInfo = serviceTime;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ConfirmInforActivity.class);        
        // The slot fields are set before examinedInfo is bundled, so the next screen receives the
        // chosen slot.
        activity.examinedInfo.setSjdxh(timeInfo.getXh());
        activity.examinedInfo.setSjdxhName(timeInfo.getSjd());
        Bundle bundle = new Bundle();
        bundle.putSerializable("examinedInfo", activity.examinedInfo);
        bundle.putString("status", activity.status);
        // Forwarded from the incoming intent; it is false when the extra is absent.
        bundle.putBoolean("mianjian", activity.getIntent().getBooleanExtra("mianjian",
                false));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
