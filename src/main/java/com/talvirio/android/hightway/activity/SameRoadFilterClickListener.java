/*
 * On click, shows a yanbian popup that lists every entry in the activity's yanbianList with the
 * same station code as the tapped row's entry. The tapped view's tag must be a YanBianInfo.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;

import com.talvirio.android.hightway.model.YanBianInfo;

import java.util.ArrayList;
import java.util.List;

class SameRoadFilterClickListener implements View.OnClickListener {
	final ActivityRoadInfoDetail activity;

	SameRoadFilterClickListener(ActivityRoadInfoDetail activityRoadInfoDetail) {
		activity=activityRoadInfoDetail;
	}

	@Override
	public void onClick(View v) {
		YanBianInfo info = (YanBianInfo) v.getTag();
		
		List<YanBianInfo> l = new ArrayList<YanBianInfo>();
		for(YanBianInfo yi : activity.yanbianList) {
			// equals is called on the tapped entry's station code, so that code must not be null.
			// List entries with a null code simply don't match. The tapped entry itself is
			// included whenever it is in yanbianList.
			if(info.getStationCode().equals(yi.getStationCode())) {
				l.add(yi);
			}
		}
		activity.showYanbianPopup(l);
	}
}
