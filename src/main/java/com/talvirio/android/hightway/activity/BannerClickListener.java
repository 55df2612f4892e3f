/*
 * Opens ActivityAD for a clicked banner, passing the RoadEvent from the view's tag: its content as
 * IMAGEURL and its status as ADTYPE.
 */
package com.talvirio.android.hightway.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.android.hightway.model.RoadEvent;

class BannerClickListener implements View.OnClickListener {

	final ActivityHome home;
	
	BannerClickListener(ActivityHome home){
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {
		// The clicked view's tag must hold a RoadEvent; a null tag makes getContent throw.
		RoadEvent roadEvent = (RoadEvent) v.getTag();
		Intent intent = new Intent(home.context, ActivityAD.class);
		intent.putExtra("IMAGEURL", roadEvent.getContent());
		intent.putExtra("ADTYPE", roadEvent.getStatus());
		home.startActivity(intent);
	}
}
