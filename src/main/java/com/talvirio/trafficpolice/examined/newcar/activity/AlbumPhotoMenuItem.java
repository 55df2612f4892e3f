/*
 * Popup menu entry that, on tap, calls ImageUtils.pickPhoto with the upload activity reached
 * through its owning picker listener.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.widget.ValueItem;

class AlbumPhotoMenuItem extends ValueItem {
	AlbumPhotoMenuItem(UploadCarPhotoPickerListener listener, String text, int iconRes) {
		super(text, iconRes);
		this.listener=listener;
	}
	
	@Override
	public void onClick() {
		ImageUtils.pickPhoto(listener.activity);
	}
	
	final UploadCarPhotoPickerListener listener;
}
