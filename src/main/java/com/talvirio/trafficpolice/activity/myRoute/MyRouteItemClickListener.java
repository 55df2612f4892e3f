/*
 * Routes a tap on the home route list by the map stored as the tapped row's tag. A non-empty
 * lineId opens that route's detail screen for a result. An empty or missing one opens the naming
 * screen to create a route.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

  /**
   * <p>用于处理ListView的item点击事件，会执行编辑指定id路线、创建新建路线UI
   * 如果是编辑已存在路线，传递地址：ActivityMyLRouteInfo.class</p>
   * 如果是创建路线，直接命名为主要地址：ActivityMyRouteNamed
   */
class MyRouteItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityMyRouteHomePage activity;
	
	MyRouteItemClickListener(ActivityMyRouteHomePage activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Relies on each row view being tagged with a map holding lineId and name.
		Map<String, String> routes = (Map<String, String>)view.getTag();
		
		if(routes.get("lineId") != null && !"".equals(routes.get("lineId"))) {
			Intent intent = new Intent(activity.getApplicationContext(), ActivityMyLRouteInfo.class);
			intent.putExtra("lineId", routes.get("lineId"));
			intent.putExtra("name", routes.get("name"));
			intent.putExtra("index", position);
			// Request code 40 lets the home page react when the detail screen returns; the create
			// branch below expects no result.
			activity.startActivityForResult(intent, 40);
		} else {
			Intent intent = new Intent(activity.getApplicationContext(), ActivityMyRouteNamed.class);
			intent.putExtra("lineId", routes.get("lineId"));
			intent.putExtra("name", routes.get("name"));
			intent.putExtra("tv_title", "创建我的路线");
			activity.startActivity(intent);
		}
	}
}
