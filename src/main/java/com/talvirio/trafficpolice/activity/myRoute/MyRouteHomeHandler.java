/*
 * Main-thread handler for the route home page. Message 6 closes the progress dialog and toasts its
 * text. Message 9 turns the server's JSONArray of routes into lineId/name maps, pads the list with
 * placeholder rows up to six, and installs a fresh MyRouteItemAdapter on the route list.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talvirio.trafficpolice.adapter.MyRouteItemAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>该类主要用于处理请求外我的路线列表服务器端数据，目前默认支持最多6条路线，
 * ，目前接收主要后台返回方法数据如下：
 * JSONArray</p>
 * 
 *
 */
class MyRouteHomeHandler extends Handler {
	final ActivityMyRouteHomePage activity;
	
	MyRouteHomeHandler(ActivityMyRouteHomePage activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
				// Clearing the field makes later messages skip the dismiss once the dialog is
				// gone.
				activity.progressDialog = null;
			}
			Toast.makeText(activity.getApplicationContext(), msg.obj + "", Toast.LENGTH_SHORT).show();
			break;
		case 9:// 数据解析成功
			// 解除进度条
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			JSONArray arr =(JSONArray)msg.obj;
			//先清空原数据
			activity.routes.clear();
			//遍历后台返回路线，添加至页面路线
			for (int i = 0; i < arr.length(); i++) {
				try {
					// An element missing lineId or name is logged and skipped, and the remaining
					// elements are still added.
					JSONObject object = arr.getJSONObject(i);
					Map<String, String> route = new HashMap<String, String>();
					route.put("lineId", object.getString("lineId"));
					route.put("name", object.getString("name"));
					activity.routes.add(route);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			//遍历本地路线最多6条，如果之前了解数据不足6条，补充剩余条数
			for (int i = 0; i < 6 - arr.length(); i++) {
				Map<String, String> route = new HashMap<String, String>();
				// MyRouteItemClickListener treats an empty lineId as a request to create a route.
				route.put("lineId", "");
				route.put("name", "创建我的路线");
				activity.routes.add(route);
			}
			MyRouteItemAdapter adapter = new MyRouteItemAdapter(activity.getApplicationContext(), activity.routes);
			activity.routeList.setAdapter(adapter);
			
			break;
		}
	}
}
