/*
 * Opens ActivityRoadInfoDetail for the tapped search result. The road name, code and start-end
 * text go as extras under the keys "RoadName", "RoadCode" and "startEnd", the same keys
 * Activitychengji's listener uses.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talvirio.android.hightway.model.modelHightwayforJson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	final ActivitySearchResult activity;

	SearchResultItemClickListener(ActivitySearchResult activitySearchResult) {
		activity=activitySearchResult;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The position indexes activity.results directly, so that list must match the adapter's
		// row order.
		modelHightwayforJson item = (modelHightwayforJson) activity.results.get(position);
		// The map's values are typed Serializable, so the three getters must return Serializable
		// types for this to compile.
		Map<String,Serializable> map = new HashMap<String,Serializable>();
		map.put("RoadName", item.getRoadName());
		map.put("RoadCode", item.getRoadCode());
		map.put("startEnd", item.getStartEnd());
		activity.startActivityWithExtras(ActivityRoadInfoDetail.class, map);
	}
}
