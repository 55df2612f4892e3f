/*
 * Turns a notice-list response into a message for the activity's handler. Unparseable JSON, a
 * return code other than EReturnCode._1, an error callback and a success without a body all post
 * what=5. A success with a body posts what=3, with the parsed list in a Bundle under
 * "notice_list", and advances the activity's page counter.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

class NoticeActivityCallback extends ResponseCallback {

	final NoticeActivity activity;

	NoticeActivityCallback(NoticeActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object, String r) {
		Message msg = this.activity.handler.obtainMessage();
		Map<String, Object> response;
		try {
			// A response that cannot be parsed is reported as a failure.
			response = this.activity.apiClient.parseResponse(r);
		} catch (JSONException e) {
			e.printStackTrace();
			msg.what = 5;
			this.activity.handler.sendMessage(msg);
			return;
		}
		// The value is turned into text before parsing, so a number and a numeric string are read
		// the same way.
		int code = Integer.parseInt(response.get("returnCode") + "");
		if (EReturnCode._1.getReturnCode() == code) {
			if (response.get("body") != null) {
				List<NoticeInfo> orders = NoticeInfo.parseArrayList(response.get("body"));
				// The page counter moves only when a page arrives, so after a failure the next
				// request asks for the same page.
				this.activity.pageNum++;
				msg.what = 3;
				Bundle b = new Bundle();
				b.putSerializable("notice_list", (ArrayList<NoticeInfo>) orders);
				msg.setData(b);
			} else {
				// A success with no body is taken as the end of the list: canLoadMore is cleared
				// and message 5 shows the hint.
				this.activity.canLoadMore = false;
				msg.what = 5;
			}
		} else {
			msg.what = 5;
		}
		this.activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(Object object, Exception e) {
		Log.e("NoticeActivity", "Exception：" + e.getMessage());
		Message msg = activity.handler.obtainMessage();
		msg.what = 5;
		activity.handler.sendMessage(msg);
	}

}
