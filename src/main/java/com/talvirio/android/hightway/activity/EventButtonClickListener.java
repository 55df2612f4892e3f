/*
 * Shows a popup listing the road events that share a node with the tapped view's event, then
 * reports a user-action event. The view's tag is a modelEventInfo. Its direction picks which node
 * id is compared against every entry in the activity's eventInfos. The matches go into an
 * AdapterRoadEvent inside the popup, which is shown centred over layoutRoadInfoMain.
 */
package com.talvirio.android.hightway.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.chinaMobile.MobileAgent;
import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.adapter.AdapterRoadEvent;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.model.modelEventInfo;

import java.util.ArrayList;
import java.util.List;

class EventButtonClickListener implements View.OnClickListener {
	final ActivityRoadInfoDetail activity;

	EventButtonClickListener(ActivityRoadInfoDetail activityRoadInfoDetail) {
		activity=activityRoadInfoDetail;
	}

	@Override
	public void onClick(View v) {
		ArrayList<modelEventInfo> eventInf = new ArrayList<modelEventInfo>() ;
		//当前节点及节点之间的事件列表信息
		modelEventInfo unitInfo = (modelEventInfo) v.getTag();
		// The tag must be a non-null modelEventInfo. With a null tag the first loop pass throws,
		// and with an empty eventInfos the popup opens with an empty list.
		for(modelEventInfo info : activity.eventInfos) {
			// Direction 1 matches on the end node id, and every other direction matches on the
			// start node id. For example, a tag with direction 2 collects each event whose start
			// node id equals the tag's start node id.
			if(unitInfo.getRoadDirection() == 1) {
				if(unitInfo.getEndNodeId() == info.getEndNodeId()) {
					eventInf.add(info);
				}
			} else {
				if(unitInfo.getStartNodeId() == info.getStartNodeId()) {
					eventInf.add(info);
				}
			}
		}
		// The list view is looked up in popupView only after this call, so it comes from whatever
		// popup showEventPopup(1) leaves in place.
		activity.showEventPopup(1);
		//事件列表信息绑定单元项
		ListView eventLV = (ListView) activity.popupView.findViewById(R.id.eventLV);
		// Sets a transparent cache colour hint so the list background is not painted with an
		// opaque colour while scrolling.
		eventLV.setCacheColorHint(0);
		AdapterRoadEvent ae = new AdapterRoadEvent(activity,eventInf);
		 // The tapped event's road status is passed to the adapter along with the filtered list.
		 ae.setRoadStatus(unitInfo.getRoStatus());
		eventLV.setAdapter(ae);
		activity.popup.showAtLocation((View) activity.findViewById(R.id.layoutRoadInfoMain), Gravity.CENTER, 0, 0);
		MobileAgent.onEventRT(activity.context,"","UserAction@@"+AppConfig.moduleId+AppConfig.categoryCode+"0170");
		
		// "01"+70 is appended to a String, so it reads "0170", the same suffix sent in the event
		// above.
		Log.i("MobileAgent",AppConfig.moduleId+AppConfig.categoryCode+"01"+70);
		
		
	}
}
