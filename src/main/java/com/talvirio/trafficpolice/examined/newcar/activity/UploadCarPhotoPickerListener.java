/*
 * Handles taps on the two photo slots. It records the tapped slot in the activity's photoType as 1
 * or 2, then opens a popup offering camera, album or cancel. The camera and album items reach the
 * activity through this listener's field.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.widget.DialogFactory;
import com.talvirio.trafficpolice.widget.ValueItem;

class UploadCarPhotoPickerListener implements View.OnClickListener {
	UploadCarPhotoPickerListener(UploadCarPhotosActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		int id=v.getId();
		// Any other view id leaves photoType at its previous value.
		if(id==activity.firstPhotoView.getId() || id==activity.firstPhotoLabel.getId()){
			activity.photoType=1;
		}else if(id==activity.secondPhotoView.getId() || id==activity.secondPhotoLabel.getId()){
			activity.photoType=2;
		}
		final List<ValueItem> items = new ArrayList<ValueItem>();
		items.add(new CameraPhotoMenuItem(this, "手机相机", R.layout.ic_takephoto));
		items.add(new AlbumPhotoMenuItem(this, "从相册选择", R.layout.ic_takephoto));
		// The cancel entry is a plain ValueItem, so a tap runs the base class onClick.
		items.add(new ValueItem(activity.getString(R.string.cancelbutton), R.layout.ic_cancel));
		DialogFactory.createPopupDialog(activity, items, 2131427342);
	}
	
	final UploadCarPhotosActivity activity;
}
