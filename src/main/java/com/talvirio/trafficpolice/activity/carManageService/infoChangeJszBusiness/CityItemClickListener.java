/*
 * Item-click handler for the city list in the address popup: it writes the chosen city, after a
 * fixed province-and-city prefix, into the address row view and then closes the popup.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**************** 选中地址的下一步 ******************/
		class CityItemClickListener implements AdapterView.OnItemClickListener{
			CityItemClickListener(final InfoChangeJSZActivitySubmitInfo activity) {
		      host = activity;
		}
		 
		 final InfoChangeJSZActivitySubmitInfo host;
	
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				
				host.adapter.getViews().size();
				// Index 2 is the address row. position indexes cityList, the same list the popup's
				// CityListAdapter shows, so tapping row 0 writes cityList.get(0).
				TextView address = (TextView) host.adapter.getViews().get(2);
				address.setText("广东省广州市" + host.cityList.get(position));
				if(host.popupWindow != null){
					host.popupWindow.dismiss();
				}
			}
		}
