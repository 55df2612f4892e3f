/*
 * Opens the bus route detail screen for the clicked row of the bus plan list. The row position
 * indexes overlayItems, and showRoutes builds its rows in the same order as that list, so row i
 * shows the steps of route i.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.BusDetailModel;

class BusinessGuideItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityBusinessGuide activity;
	
	BusinessGuideItemClickListener(ActivityBusinessGuide activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 启动公交路线详细界面
		activity.busDetails.clear();
		
        // When no routes have been calculated, nothing is started, though busDetails has already
        // been emptied.
        if (activity.overlayItems != null) {
        	com.amap.mapapi.route.Route route = (com.amap.mapapi.route.Route) activity.overlayItems.get(position);
            for(int i = 0; i < route.getStepCount(); i++) {
                BusDetailModel detail = new BusDetailModel();
                detail.setBusSite(route.getStepDescription(i));
                // i+1 is added before the string join, so step 0 gets the label "1:".
                detail.setBusDistance(i+1 + ":");
                
                activity.busDetails.add(detail);
             }
            Intent intent = new Intent(activity, ActivityBusDetail.class);
            Bundle bundle = new Bundle();
            bundle.putString("start", route.getStartPlace());
            bundle.putString("end", route.getTargetPlace());
            bundle.putParcelableArrayList("busList", activity.busDetails);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
	}
}
