/*
 * Shows share results for RoadInfoListAdapter on this handler's thread. Both message kinds toast
 * the text in obj, which must be non-null.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;

class RoadInfoHandler extends Handler {
	final RoadInfoListAdapter adapter;

	RoadInfoHandler(RoadInfoListAdapter roadinfolistadapter) {
		adapter = roadinfolistadapter;
	}

	public void handleMessage(Message msg) {
		switch(msg.what){
		// On success, the handler also broadcasts the favorite-refresh action and hides the share
		// control on the row view at index arg1 in viewList.
		case 1:
			Toast.makeText(adapter.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			Intent intent = new Intent("com.talvirio.trafficpolice.refreshFavorite");
			adapter.context.sendBroadcast(intent);
			int position = msg.arg1;
			View view = adapter.viewList.get(position);
			view.findViewById(R.id.share).setVisibility(View.INVISIBLE);
			break;
		// On failure, it only shows the toast.
		case 2:
			Toast.makeText(adapter.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
