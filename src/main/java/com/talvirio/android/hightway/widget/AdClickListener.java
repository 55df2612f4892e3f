/*
 * Opens ActivityAD when a banner view is clicked. It reads the RoadEvent stored as that view's tag
 * and passes its content as the IMAGEURL extra and its status as the ADTYPE extra.
 */
package com.talvirio.android.hightway.widget;

import android.content.Intent;
import android.view.View;

import com.talvirio.android.hightway.activity.ActivityAD;
import com.talvirio.android.hightway.model.RoadEvent;

class AdClickListener implements View.OnClickListener {
	final Viewchengjigaosu owner;

	AdClickListener(Viewchengjigaosu viewchengjigaosu) {
		owner = viewchengjigaosu;
	}

	@Override
	public void onClick(View v) {
		// The clicked view must carry a RoadEvent tag, otherwise the cast throws
		// ClassCastException.
		RoadEvent bannerInfo = (RoadEvent) v.getTag();
		Intent intent = new Intent(Viewchengjigaosu.appContext, ActivityAD.class);
		intent.putExtra("IMAGEURL", bannerInfo.getContent());
		intent.putExtra("ADTYPE", bannerInfo.getStatus());
		Viewchengjigaosu.appContext.startActivity(intent);
	}

}
