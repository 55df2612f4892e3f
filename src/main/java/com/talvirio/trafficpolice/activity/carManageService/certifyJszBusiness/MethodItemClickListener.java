/*
 * Maps row positions to the owner's input paths, following the row order set in initViews, so
 * reordering rows there changes what each row opens. A position outside 0 to 3 does nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.common.JSZActivityGetMethod;
import com.talvirio.trafficpolice.adapter.SimpleRowClickCallback;
import com.talvirio.trafficpolice.model.emodle.EBACK;

import java.util.ArrayList;

class MethodItemClickListener implements SimpleRowClickCallback {
	final CertifyJSZActivitySubmitInfo owner;
	
	MethodItemClickListener(CertifyJSZActivitySubmitInfo owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRowClick(View v, int position) {
		switch (position) {
		case 0: // 拍照上传
			owner.fileHelper.showPopup(owner);
			break;
		case 1: // 选择日期
			owner.showDialog(0);
			break;
		case 2: // 是否需要回执
			// Built once from every EBACK value in declaration order, then reused on later clicks.
			if (owner.methodOptions == null || owner.methodOptions.size() == 0) {
				owner.methodOptions = new ArrayList<EBACK>();
				for (EBACK opt : EBACK.values()) {
					owner.methodOptions.add(opt);
				}
			}
			owner.showMethodPopup(owner.popupAnchor, owner.methodOptions);
			break;
		case 3: // 领取途径
			Intent intent = new Intent(owner.getApplicationContext(), JSZActivityGetMethod.class) ;
			intent.putExtra("info", owner.certifyInfo) ;
			intent.putExtra("method",owner.method) ;
			// The answer is picked up in onActivityResult by resultCode 20, not by this request
			// code 0.
			owner.startActivityForResult(intent, 0);
			break;
		}
	}
}
