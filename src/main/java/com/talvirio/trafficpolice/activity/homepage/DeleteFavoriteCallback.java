/*
 * Handles the reply to a delete-favorite request. A returnCode of "1" posts message 3 with the
 * item's position in the message data. Any other reply posts 5, and a transport error posts 4.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DeleteFavoriteCallback extends ResponseCallback {

	final HomePageActivity activity;
	// 该变量用于记录收藏列表中收藏点的位置，用于删除该收藏
	private final int position;

	DeleteFavoriteCallback(HomePageActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}


	@Override
	public void onSuccess(Object tag, String json) {
		Message msg = activity.messageHandler.obtainMessage();
		Map<String, Object> map = null;
		try {
			map = activity.httpClient.parseResponse(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If parsing fails, map stays null and resultCode is null, so the reply counts as a
		// failure. A missing returnCode becomes the string "null" and also fails.
		String resultCode = map != null ? String.valueOf(map.get("returnCode")) : null;
		if ("1".equals(resultCode)) { // 成功删除收藏
			msg.what = 3;
			Bundle bundle = new Bundle();
			bundle.putInt("delete_position", position);
			msg.setData(bundle);
		} else { // 删除收藏失败
			msg.what = 5;
		}
		activity.messageHandler.sendMessage(msg);
	}


	@Override
	public void onError(Object tag, Exception ex) {
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 4;
		activity.messageHandler.sendMessage(msg);
	}
}
