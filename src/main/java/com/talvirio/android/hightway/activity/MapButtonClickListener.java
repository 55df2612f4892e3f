/*
 * Opens ActivityMap for the node stored in the clicked view's tag, passed as the "info" extra.
 */
package com.talvirio.android.hightway.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talvirio.android.hightway.model.modelNodeForJson;

class MapButtonClickListener implements View.OnClickListener {
	final ActivityRoadInfoDetail activity;

	MapButtonClickListener(ActivityRoadInfoDetail activityRoadInfoDetail) {
		activity=activityRoadInfoDetail;
	}

	@Override
	public void onClick(View v) {
		// Views without a tag do nothing. The tag must be a modelNodeForJson, and because it goes
		// into putExtra, that type is Serializable or Parcelable.
		if(v.getTag() != null) {
			modelNodeForJson data = (modelNodeForJson) v.getTag();
			
			Intent intent = new Intent(activity, ActivityMap.class);
			intent.putExtra("info", data);
			activity.startActivity(intent);
			
			Log.i("===", data.toString());
			
			
		}
	}
}
