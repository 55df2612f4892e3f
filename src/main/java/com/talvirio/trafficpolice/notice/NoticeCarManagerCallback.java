/*
 * Turns a notice-list response into a message for the car-manager view's handler, like the
 * activity's callback, except that a success without a body posts 6 instead of 5. A body yields 3,
 * with the parsed list under "notice_list", and bumps pageNum. Bad JSON, another return code or an
 * error callback post 5, which the handler answers by scheduling a reload.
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

class NoticeCarManagerCallback extends ResponseCallback {

	final NoticeCarManagerView carManagerView;

	NoticeCarManagerCallback(NoticeCarManagerView carManagerView) {
		super();
		this.carManagerView = carManagerView;
	}

	@Override
	public void onSuccess(Object object, String r) {
		Message msg = this.carManagerView.handler.obtainMessage();
		Map<String, Object> response;
		try {
			response = this.carManagerView.apiClient.parseResponse(r);
		} catch (JSONException e) {
			e.printStackTrace();
			// A response that cannot be parsed is reported as a failure.
			msg.what = 5;
			this.carManagerView.handler.sendMessage(msg);
			return;
		}
		int code = Integer.parseInt(response.get("returnCode") + "");
		if (EReturnCode._1.getReturnCode() == code) {
			if (response.get("body") != null) {
				List<NoticeInfo> notices = NoticeInfo.parseArrayList(response.get("body"));
				// pageNum moves only when a page arrives, so a reload after a failure asks for the
				// same page again.
				this.carManagerView.pageNum++;
				msg.what = 3;
				Bundle b = new Bundle();
				b.putSerializable("notice_list", (ArrayList<NoticeInfo>) notices);
				msg.setData(b);
			} else {
				this.carManagerView.canLoadMore = false;
				// Message 6 blanks the ticker only when nothing was loaded before, so notices
				// already shown keep cycling.
				msg.what = 6;
			}
		} else {
			msg.what = 5;
		}
		this.carManagerView.handler.sendMessage(msg);
	}

	@Override
	public void onError(Object object, Exception e) {
		Log.e("NoticeCarManagerView", "Exception：" + e.getMessage());
		Message msg = carManagerView.handler.obtainMessage();
		msg.what = 5;
		carManagerView.handler.sendMessage(msg);
	}

}
