/*
 * Cancel-button handler for the ImageUtils popup; it closes the owner's popup window if one exists
 * and otherwise does nothing.
 */
package com.talvirio.trafficpolice.utils;

import android.view.View;

class DismissListener implements View.OnClickListener {
	final ImageUtils owner;

	DismissListener(ImageUtils owner) {
		this.owner = owner;
	}

	/**
	 *  取消按钮点击监听事件
	 */
	@Override
	public void onClick(View v) {
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		} else {
			return;
		}
	}
}
