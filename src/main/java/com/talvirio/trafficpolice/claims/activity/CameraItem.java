/*
 * Picker entry that, when clicked, calls ImageUtils.takePhoto so the upload activity can get a
 * photo from the camera.
 */
package com.talvirio.trafficpolice.claims.activity;

import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.widget.ValueItem;

class CameraItem extends ValueItem {

	final UploadInforActivity activity;
	
	CameraItem(UploadInforActivity activity, String title, int icon) {
		super(title, icon);

		this.activity = activity;
	}

	@Override
	public void onClick() {
		ImageUtils.takePhoto(activity);
	}
}
