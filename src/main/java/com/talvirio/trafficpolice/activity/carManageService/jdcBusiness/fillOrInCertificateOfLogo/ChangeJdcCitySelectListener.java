/*
 * Fills the area field of ActivityChangeJDCSYRLXFSSubmitInfo with the area tapped in its popup
 * list, then closes the popup.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ChangeJdcCitySelectListener implements AdapterView.OnItemClickListener{

	private final ActivityChangeJDCSYRLXFSSubmitInfo activity;

	ChangeJdcCitySelectListener(ActivityChangeJDCSYRLXFSSubmitInfo activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {		
		int size = activity.infoAdapter.getViews().size();
		// Index 3 is the row ChangeJdcItemActionListener opens the picker from, so the adapter
		// must hold at least four views.
		View lastView = activity.infoAdapter.getViews().get(3);
		TextView chooseArea =(TextView) lastView;
		chooseArea.setText("广东省广州市"+activity.areaNames.get(position));
		
		if(activity.popupWindow != null){
			activity.popupWindow.dismiss();
		}
		
	}
}
