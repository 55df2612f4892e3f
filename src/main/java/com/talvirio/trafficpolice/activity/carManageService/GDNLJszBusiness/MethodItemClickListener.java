/*
 * Handles a tap in the vehicle-class popup by writing the chosen EZJCX description into row 2,
 * then closing the popup. down later matches that text back to the enum value. Positions line up
 * because the list adapter was given the same methodList.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MethodItemClickListener implements AdapterView.OnItemClickListener{
   final GDNLJSZActivitySubmitInfo activity;
   MethodItemClickListener(GDNLJSZActivitySubmitInfo activity){
	   this.activity = activity;
   }
   
	 public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((TextView)activity.adapter.getViews().get(2)).setText(activity.methodList.get(position).getDescription());
		if(activity.popupWindow != null){
			activity.popupWindow.dismiss();
		}
	}
}
