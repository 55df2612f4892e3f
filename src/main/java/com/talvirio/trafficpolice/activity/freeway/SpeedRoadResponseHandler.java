/*
 * Parses the speed road JSON response and saves the list to the shared roadStore under the region
 * code. It then makes the activity's roadList match the new list in place. The outcome goes to the
 * activity handler: 2 after a merge, 4 when the key is missing or the request fails, and 3 when
 * the JSON cannot be parsed.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.util.Log;

import com.talvirio.trafficpolice.model.SpeedRoadSchemaModel;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SpeedRoadResponseHandler extends ResponseCallback {
	final FreewayRoadItemActivity activity;

	public void onSuccess(Object tag, String returnContent) {
		try {
			JSONObject jsonObj = new JSONObject(returnContent);
			if (jsonObj.has("speedRoadInfoList")) {
				List<SpeedRoadSchemaModel> roadInfoList = SpeedRoadSchemaModel
						.parse(jsonObj.get("speedRoadInfoList"));
				try {
					// A store failure is only logged, and the in-memory list is still updated.
					FreewayRoadItemActivity.roadStore.replaceSpeedRoads(roadInfoList,
							(new StringBuilder())
									.append(activity.regionCode).toString());
				} catch (Exception e) {
					Log.e("GDGSMapActivity",
							(new StringBuilder()).append(e.toString())
									.toString());
				}
				// Existing entries are overwritten by index. A get past the end throws, and the
				// catch appends a new copy instead. With 3 stored roads and 5 new ones, indices 0
				// to 2 are copied and indices 3 and 4 are appended.
				for (int i = 0; i < roadInfoList.size(); i++) {
					if (activity.roadList.size() > 0)
						try {
							activity.copyRoadInfo(activity.roadList.get(i),
									roadInfoList.get(i));
						} catch (Exception e) {
							SpeedRoadSchemaModel item = new SpeedRoadSchemaModel();
							activity.copyRoadInfo(item, roadInfoList.get(i));
							activity.roadList.add(item);
						}
					// An empty list gets its first item appended here. Each later index is then
					// past the end, so it throws in the block above and is appended by its catch.
					if (activity.roadList.size() == 0) {
						SpeedRoadSchemaModel item = new SpeedRoadSchemaModel();
						activity.copyRoadInfo(item, roadInfoList.get(i));
						activity.roadList.add(item);
					}
				}

				// Extra entries are removed from the end backwards, so 5 stored roads and 2 new
				// ones leave only indices 0 and 1.
				if (activity.roadList.size() > roadInfoList.size()) {
					for (int i = activity.roadList.size() - 1; i >= roadInfoList
							.size(); i--)
						activity.roadList.remove(i);

				}
				activity.sendHandlerMessage(2);

			} else {
				activity.sendHandlerMessage(4);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.sendHandlerMessage(3);
		}
	}

	public void onError(Object tag, Exception e) {
		activity.sendHandlerMessage(4);
	}

	SpeedRoadResponseHandler(FreewayRoadItemActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
