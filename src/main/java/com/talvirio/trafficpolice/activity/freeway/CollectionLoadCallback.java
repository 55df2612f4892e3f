/*
 * Receives the response for the user's saved collection, parses it onto the map activity and
 * pushes it into the road list adapter. Parse failures and request errors are only logged.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.util.Log;

import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

class CollectionLoadCallback extends ResponseCallback {
	final GDGSMapActivity activity;

	public void onSuccess(Object tag, String returnContent) {
		try {
			// The parsed result is stored on the activity even when it is null. The adapter is
			// updated only when both it and the collection exist, and notifyDataSetChanged makes
			// the list redraw.
			activity.myCollection = CollectionInfo.parseArray1(returnContent);
			if (activity.myCollection != null && activity.roadAdapter != null) {
				activity.roadAdapter.setMyCollection(activity.myCollection);
				activity.roadAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			Log.e("GDGSMapActivity", "\u83b7\u53d6\u6536\u85cf\u51fa\u9519\u3002");
		}
	}

	public void onError(Object tag, Exception e) {
		Log.e("GDGSMapActivity", "load myCollection error");
	}

	CollectionLoadCallback(GDGSMapActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
