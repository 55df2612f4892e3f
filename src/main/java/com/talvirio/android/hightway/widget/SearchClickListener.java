/*
 * Starts a toll query from the selected start and end stations. If either node list is null or
 * empty, a short toast is shown instead. Otherwise the node codes at startNodeIndex and
 * endNodeIndex go to fetchTollByStations, and the action is reported to MobileAgent and logged.
 */
package com.talvirio.android.hightway.widget;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.talvirio.android.hightway.config.AppConfig;

class SearchClickListener implements View.OnClickListener {
	final Viewchengjigaosu owner;

	SearchClickListener(Viewchengjigaosu o) {
		owner = o;
	}

	@Override
	public void onClick(View v) {
		if (owner.startNodes == null || owner.endNodes == null) {
			Toast.makeText(owner.appContext, "桩号不能为空",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (owner.startNodes.size() > 0 && owner.endNodes.size() > 0) {
			String instationid = owner.startNodes.get(owner.startNodeIndex)
					.getNodeCode();
			String outstationid = owner.endNodes.get(owner.endNodeIndex)
					.getNodeCode();
			owner.fetchTollByStations(instationid, outstationid);
			// "0" + 112 concatenates, so with module id M and category code C the event id is
			// "UserAction@@" + M + C + "0112".
			MobileAgent.onEventRT(owner.appContext, "",
					"UserAction@@" + AppConfig.moduleId
							+ AppConfig.categoryCode + "0" + 112);
			Log.i("MobileAgent", AppConfig.moduleId + AppConfig.categoryCode
					+ "01" + 12);
		} else {
			Toast.makeText(owner.appContext, "桩号不能为空",
					Toast.LENGTH_SHORT).show();
		}
	}
}
