/*
 * Click handler for one inspection station. It writes the station's zddh and zdmc, and the date
 * shown in dateView, into the activity's shared examinedInfo. It then opens AppointmentActivity
 * with that object, the status and the mianjian flag.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvirio.trafficpolice.examined.entity.StationInfo;

class StationClickListener implements View.OnClickListener {
    private final StationInfo stationInfo;
	final InspectionstationActivity activity;

	StationClickListener(InspectionstationActivity activity, StationInfo stationInfo) {
    	this.activity = activity;
    	this.stationInfo = stationInfo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                AppointmentActivity.class);        
        activity.examinedInfo.setZddh(stationInfo.getZddh());
        activity.examinedInfo.setZddhName(stationInfo.getZdmc());
        activity.examinedInfo.setDate(activity.dateView.getText().toString().trim());
        Bundle bundle = new Bundle();
        bundle.putSerializable("examinedInfo", activity.examinedInfo);
        bundle.putString("status", activity.status);
        bundle.putBoolean("mianjian", activity.getIntent().getBooleanExtra("mianjian",
                false));
        intent.putExtras(bundle);
        // The station code and the trimmed date are also passed as separate "code" and "date"
        // extras beside the bundle. They are read from the same sources as the examinedInfo
        // fields.
        intent.putExtra("code", stationInfo.getZddh());
        intent.putExtra("date", activity.dateView.getText().toString().trim());
        activity.startActivity(intent);
    }
}
