/*
 * Gallery-button handler for the ImageUtils popup; it opens the image chooser from the stored
 * context, then dismisses the owner's popup if there is one.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.view.View;

class PickPhotoListener implements View.OnClickListener {
	final ImageUtils owner;	

	PickPhotoListener(ImageUtils owner,Context context) {
		this.owner = owner;
		this.context = context;
	}

	private final Context context;
	// 从相册选图按钮点击监听事件
	@Override
	public void onClick(View v) {
		owner.pickPhoto(context);
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		} else {
			return;
		}
	}
}
