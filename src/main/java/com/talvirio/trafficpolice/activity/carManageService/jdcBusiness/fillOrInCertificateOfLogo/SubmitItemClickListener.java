/*
 * Handles taps on the rows built by initItems, using the same row order for each type. Choice rows
 * open the reason popup with that type's options. The receive-method row starts
 * JSZActivityGetMethod with request code 20. Typed rows only log or do nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;

import java.util.ArrayList;
import java.util.List;

class SubmitItemClickListener implements AdapterView.OnItemClickListener{

	private final ActivityFillOrInCertificateOfLogoSubmitInfo activity;

	SubmitItemClickListener(ActivityFillOrInCertificateOfLogoSubmitInfo activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// Set first so the option buttons and the picker result write into the row just tapped.
		ActivityFillOrInCertificateOfLogoSubmitInfo.currentRow = (LinearLayout) view
				.findViewById(R.id.VEHICLE_ITEM_VALUE_LIN);
		// hlDengJiZS rows: 0 is the reason with two options, 1 is the certificate number typed in
		// place, and 2 is the receive method.
		if("hlDengJiZS".equals(activity.getIntent().getStringExtra("motorVehicleNetDoType"))){			
			if(position==0){						
				List<String> reasonList = new ArrayList<String>();
				reasonList.add("损毁");
				reasonList.add("签注满期");
				activity.showReasonPopup(view, reasonList);
			}else if(position==1){
				Log.i("", "输入登记证书编号");
			}else if(position==2){				
				Intent i = new Intent(activity.getApplicationContext(), JSZActivityGetMethod.class);
				activity.startActivityForResult(i, 20);
			}
			
		}else if("bhLingHGBZ".equals(activity.getIntent().getStringExtra("motorVehicleNetDoType"))){			
			// bhLingHGBZ has no typed row, so its receive-method row is position 1.
			if(position==0){				
				List<String> reasonList = new ArrayList<String>();
				reasonList.add("灭失");
				reasonList.add("丢失");
				reasonList.add("损毁");
				reasonList.add("签注满期");
				activity.showReasonPopup(view, reasonList);
			}else if(position==1){
				Intent i = new Intent(activity.getApplicationContext(), JSZActivityGetMethod.class);
				activity.startActivityForResult(i, 20);
			}
		}else if("weiTuoHeFaJYHGBZ".equals(activity.getIntent().getStringExtra("motorVehicleNetDoType"))){
			
			// weiTuoHeFaJYHGBZ row 1 is the entrusted unit, typed in place, with no tap action.
			if(position==0){
				List<String> reasonList = new ArrayList<String>();
				reasonList.add("新办");
				reasonList.add("签注满期");
				activity.showReasonPopup(view, reasonList);
			}else if(position==1){
				
			}else if(position==2){				
				Intent i = new Intent(activity.getApplicationContext(), JSZActivityGetMethod.class);
				activity.startActivityForResult(i, 20);
			}			
		}
		
	}
}
