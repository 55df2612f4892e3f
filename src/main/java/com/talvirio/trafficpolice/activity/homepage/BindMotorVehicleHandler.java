/*
 * Applies the results of the bound-vehicle screen's network calls to its UI on the handler's
 * thread. It shows toast messages, fills or empties the vehicle list, and removes a vehicle once
 * it has been unbound. It reads and writes the activity's vehicles, vehicleAdapter, list views and
 * progressDialog directly, so those fields are shared with the callbacks that post here.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.ListHeightUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class BindMotorVehicleHandler extends Handler {

	BindMotorVehicleHandler(ActivityRealLoginBindMotorVehicleList activity) {
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {
    	switch (msg.what) {
    	case 1:
    		NetworkUtils.showToast(activity.context, msg.obj.toString());
    		break;
        case 6:
			try {
				// Replaces the list with the parsed response body; a null or empty result shows
				// the empty layout instead of the list view.
				activity.vehicles = ModelBindVehicle.parseList(msg.obj);
				if (activity.vehicles == null || activity.vehicles.size() == 0) {
					activity.listLayout.setVisibility(View.VISIBLE);
					activity.listView.setVisibility(View.GONE);
				} else {
					// The adapter is built once and reused, so later loads only notify it.
					if (activity.vehicleAdapter == null) {
	    				activity.vehicleAdapter = new BindVehicleAdapter(activity, activity.context, 0, activity.vehicles);
	    				activity.listView.setAdapter(activity.vehicleAdapter);
	    			}
	    			activity.vehicleAdapter.notifyDataSetChanged();
	    			activity.listLayout.setVisibility(View.GONE);
	    			activity.listView.setVisibility(View.VISIBLE);
	    			ListHeightUtils.setListViewHeight(activity.listView);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
        case 7:
			try {
				// arg1 is already a zero-based index into vehicles, the adapter position minus
				// one, and the int overload removes by index; for example, tapping the row at
				// position 2 removes index 1.
				activity.vehicles.remove(msg.arg1);
				if (activity.vehicles.size() == 0) {
					activity.listLayout.setVisibility(View.VISIBLE);
					activity.listView.setVisibility(View.GONE);
				}
				activity.vehicleAdapter.notifyDataSetChanged();
				NetworkUtils.showToast(activity.context, "取消绑定成功");
				
				// Broadcasts a refresh request with business set to refreshBindVehicle, so
				// receivers of this action can reload the bound vehicles.
				Intent myIntent = new Intent(
						"com.talvirio.trafficpolice.activity.carManageService.refresh");
				myIntent.putExtra("business", "refreshBindVehicle");
				activity.sendBroadcast(myIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
        }
    	
		// Runs after every message, including codes not handled above, and clears the field once
		// the dialog is dismissed.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
    }

	final ActivityRealLoginBindMotorVehicleList activity;
}
