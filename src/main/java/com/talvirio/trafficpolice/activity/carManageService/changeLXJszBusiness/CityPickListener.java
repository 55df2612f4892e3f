/*
 * Handles a pick in the address popup of the submit info screen: it writes a fixed province and
 * city prefix followed by the picked option into form row 3, then closes the popup.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

/**
 *选择地址小弹出框监听器
 */
class CityPickListener implements OnItemClickListener {
	final ChangeLXJSZActivitySubmitInfo submitInfo;

	CityPickListener(ChangeLXJSZActivitySubmitInfo submitInfo) {
		this.submitInfo = submitInfo;
	}

	/**
	 * pos indexes submitInfo.addressOptions, so pos 0 yields the prefix followed by
	 * addressOptions.get(0).
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		submitInfo.formAdapter.getViews().size();
		((TextView) (submitInfo.formAdapter.getViews().get(3))).setText("广东省广州市" + submitInfo.addressOptions
				.get(pos));
		if (submitInfo.addressPopup != null)
			submitInfo.addressPopup.dismiss();
	}
}
