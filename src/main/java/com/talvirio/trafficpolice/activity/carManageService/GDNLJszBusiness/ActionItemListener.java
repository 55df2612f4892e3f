/*
 * Routes taps on the submit screen's rows to the matching picker. Row 1 opens the photo popup from
 * photoUtils, row 2 opens the activity's vehicle-class list popup, and row 3 starts
 * JSZActivityGetMethod for a result, passing the current info and method. Row 0 and any other
 * position do nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;
import com.talvirio.trafficpolice.adapter.ItemClickListener;

class ActionItemListener implements  ItemClickListener{
	final GDNLJSZActivitySubmitInfo activity;
	 ActionItemListener(GDNLJSZActivitySubmitInfo activity){
		 this.activity =activity;
	 }
		@Override
		public void onItemClick(View v, int position) {
			switch(position){
			
			case 1://选择驾驶人照片
				activity.photoUtils.showPopup(activity);
				break;
			case 2:
				activity.showPopup(activity.container);
				break;
			case 3:
				//选择领取方式
					Intent i = new Intent(activity.getApplicationContext(), JSZActivityGetMethod.class);
					i.putExtra("info", activity.info);
					i.putExtra("method", activity.method);
					activity.startActivityForResult(i,0);
				break;
			}
		}
	}
