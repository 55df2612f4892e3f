/*
 * Opens city selection for one ProvinceSearchAdapter row. The row's item is resolved to a
 * ProvinceInfo through RegionRepository, and a found province is passed as the "proInfo" extra to
 * CitySelectActivity.
 */
package com.talvirio.trafficpolice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.servicealoon.CitySelectActivity;
import com.talvirio.trafficpolice.model.ProvinceInfo;
import com.talvirio.trafficpolice.utils.RegionRepository;

class ProvinceItemClickListener implements android.view.View.OnClickListener {

	final ProvinceSearchAdapter adapter;
	private final int position;

	ProvinceItemClickListener(ProvinceSearchAdapter adapter,
			int i) {
		this.adapter = adapter;
		position = i;
	}

	public void onClick(View v) {
		ProvinceInfo provinceinfo = RegionRepository.getInstance(
				adapter.mContext).findProvinceByName(
				adapter.getItem(position));
		// When no province is found, the tap does nothing. The context must be an Activity, and
		// its onActivityResult receives request code 2.
		if (provinceinfo != null) {
			Intent intent = new Intent(adapter.mContext, CitySelectActivity.class);
			intent.putExtra("proInfo", provinceinfo);
			((Activity) adapter.mContext).startActivityForResult(intent, 2);
		}
	}

}
