/*
 * Handles a tap on a KnowAdapter row's delete control. It sends the row's "id" as "pushId" to the
 * push-status endpoint and removes the row locally. The removal does not depend on the reply. It
 * then updates the parent entry's message count and refreshes both adapters.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talvirio.trafficpolice.activity.businessguide.ActivityBusinessGuide;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONObject;

class DeleteClickListener implements android.view.View.OnClickListener {

	private final int position;
	final KnowAdapter adapter;

	DeleteClickListener(KnowAdapter KnowAdapter, int i) {
		adapter = KnowAdapter;
		position = i;
	}

	public void onClick(View v) {
		Log.i("", " 删除业务的id－－－－－"+adapter.setting_list.get(position).get("id"));
		ApiClient apiClient = ApiClient.getInstance();
		JSONObject jsonObject = new JSONObject();
		try {
			// A failure to build the body is only printed, and the request is still sent.
			jsonObject.put("pushId", adapter.setting_list.get(position).get("id"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		apiClient.sendRequest(ApiUrls.updatePushStatusUrl, jsonObject, new DeleteCallback(this));
		if(adapter.setting_list.size() > position)
			adapter.setting_list.remove(position);
		//更新消息列表显示个数,往手机客户端设置数据
		if("违法信息".equals(adapter.hpm.getPush_type())){
			adapter.hpm.setMessageNum("["+(adapter.setting_list.size() - 1)+"]");
		}else{
			adapter.hpm.setMessageNum("["+adapter.setting_list.size()+"]");
		}
		// The client-show flag is set after the count so the outer adapter's redraw picks up both
		// values.
		adapter.notifyDataSetChanged();
		adapter.hpm.setClientShowFlag(true);
		adapter.adapter.notifyDataSetChanged();
		// For the "业务办理进度" type, deleting a row also opens ActivityBusinessGuide.
		if("业务办理进度".equals(adapter.hpm.getPush_type())){
			Intent intent = new Intent(adapter.mContext, ActivityBusinessGuide.class);
			adapter.mContext.startActivity(intent);
		}
	}
}
