/*
 * Turns the reply to an add-favorite request into a message for the adapter's mHandler. A success
 * produces what=1 with the row position in arg1; anything else produces what=2; obj always carries
 * the text to toast.
 */
package com.talvirio.trafficpolice.adapter;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RoadShareCallback extends ResponseCallback {

	final RoadShareClickListener owner;
	private final int position;

	RoadShareCallback(RoadShareClickListener roadshareclicklistener, int i) {
		owner = roadshareclicklistener;
		position = i;
	}

	@Override
	public void onSuccess(Object obj, String response) {
		Message message = owner.adapter.mHandler.obtainMessage();
		String msgObj = "";
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Only a returnCode of "1" counts as success. A different code, a missing key or a
			// reply that is not a JSON object all end as share_fail.
			if(("1").equals(jsonObject.getString("returnCode"))){
				msgObj = owner.adapter.context.getResources().getString(R.string.share_success);
				message.what = 1;
				message.arg1 = position;
			}else{
				message.what = 2;
				msgObj = owner.adapter.context.getResources().getString(R.string.share_fail);
			}	
		} catch (JSONException e) {
			message.what = 2;
			msgObj = owner.adapter.context.getResources().getString(R.string.share_fail);
		}finally{
			message.obj  = msgObj;
			owner.adapter.mHandler.sendMessage(message);
		}
	}

	@Override
	public void onError(Object obj, Exception e) {
		// Transport errors take the same what=2 share_fail path as a rejected reply.
		Log.i("RoadInfoListAdapter", "Exception: " + e.getMessage());  
		Message msg = owner.adapter.mHandler.obtainMessage();
		msg.what = 2;
		msg.obj = owner.adapter.context.getResources().getString(R.string.share_fail);
		owner.adapter.mHandler.sendMessage(msg);
	}
}
