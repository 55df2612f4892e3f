/*
 * Reloads the detail screen for the road tapped in its highway list by calling loadRoadData with 2
 * and that row's road code.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talvirio.android.hightway.model.modelHightwayforJson;

class ChengjiRoadItemClickListener implements AdapterView.OnItemClickListener {
  final RoadInfoHandler handler;
  private final ActivityRoadInfoDetail detail;
ChengjiRoadItemClickListener(RoadInfoHandler roadInfoHandler, ActivityRoadInfoDetail activity) {
this.handler = roadInfoHandler;
this.detail = activity;
}
@Override
public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
// The row comes from detail.highwayList. RoadInfoHandler assigns that list just before it builds
// the adapter and installs this listener, so position lines up with the shown rows.
modelHightwayforJson item = (modelHightwayforJson) detail.highwayList.get(position);
// A null entry loads nothing.
if (item != null) {
// Converts the road code to a string, the form loadRoadData takes.
String id = String.valueOf(item.getRoadCode());
detail.loadRoadData(2 , id);
}
}
}
