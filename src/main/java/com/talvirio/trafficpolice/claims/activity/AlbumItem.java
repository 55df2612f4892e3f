/*
 * Picker entry that, when clicked, calls ImageUtils.pickPhoto so a photo can be chosen for the
 * upload activity.
 */
package com.talvirio.trafficpolice.claims.activity;

import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.widget.ValueItem;

class AlbumItem extends ValueItem {

	final UploadInforActivity activity;
	
	AlbumItem(UploadInforActivity activity, String title, int icon) {
		super(title, icon);

		this.activity = activity;
	}

	@Override
	public void onClick() {

		ImageUtils.pickPhoto(activity);
	}
}
