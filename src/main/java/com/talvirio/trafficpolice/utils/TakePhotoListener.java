/*
 * Camera-button handler for the ImageUtils popup; it starts the camera through takePhoto with the
 * stored context, then dismisses the owner's popup if there is one.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.view.View;

class TakePhotoListener implements View.OnClickListener {
	final ImageUtils owner;	

	TakePhotoListener(ImageUtils owner,Context context) {
		this.owner = owner;
		this.context = context;
	}

	private final Context context;
	// 拍照按钮点击监听事件
	@Override
	public void onClick(View v) {
		owner.takePhoto(context);
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		} else {
			return;
		}
	}
}
