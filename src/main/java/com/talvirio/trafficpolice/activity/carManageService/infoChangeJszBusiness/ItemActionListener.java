/*
 * Routes taps on form rows by position. Position 1 opens the photo popup, 2 the address popup, and
 * 3 the delivery-method screen, which gets the current changeInfo and deliveryMethod and answers
 * through the host's onActivityResult.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;
import com.talvirio.trafficpolice.adapter.PlateFormCallback;

// adapter调用
class ItemActionListener implements PlateFormCallback {
	ItemActionListener(final InfoChangeJSZActivitySubmitInfo activity) {
		host = activity;
	}

	final InfoChangeJSZActivitySubmitInfo host;

	@Override
	public void onRowClick(View v, int position) {
		Log.i("", "");
		switch (position) {
		case 1:
			// 选取图片
			host.imageUtils.showPopup(host);
			break;
		case 2:
			// Any exception from building or showing the address popup is swallowed, and the form
			// stays as it was.
			try {
				// 选取地址
				host.showAddressPopup(v);
			} catch (Exception e) {
			}
			break;
		case 3:
			// 选取方式
			Intent intent = new Intent(host.getApplicationContext(),
					JSZActivityGetMethod.class);
			intent.putExtra("info", host.changeInfo);
			intent.putExtra("method", host.deliveryMethod);
			// Request code 0 is not checked by the host, which recognises this answer by result
			// code 20 instead.
			host.startActivityForResult(intent, 0);
			break;
		}
	}
};
