/*
 * Runs the same route flow as BusinessGuideRouteQueryTask, driven by ArticleOverlayClickListener.
 * It reports a missing start or end by sending messages 23 and 24 to outer.activity's handler. The
 * marker index picks zoomLevel, which calculateRoute uses as its mode and showRoutes uses to
 * choose between the bus plan popup and drawing the first route.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.talvirio.trafficpolice.model.busListModel;

import java.util.List;

class GuideRouteQueryTask extends AsyncTask<GeoPoint[], Integer, List<com.amap.mapapi.route.Route>> {
	final ArticleOverlayClickListener outer;
	private final int index;
	
	GuideRouteQueryTask(ArticleOverlayClickListener outer, int index) {
		this.outer = outer;
		this.index = index;
	}
	@Override
	protected List<com.amap.mapapi.route.Route> doInBackground(GeoPoint[]... params) {
    	return queryRoutes(params);
    }
    
    @Override
    protected void onPostExecute(List<com.amap.mapapi.route.Route> result) {
    	showRoutes(result);
    }
    
    /**
	 * 路线计算
	 */
	protected List<com.amap.mapapi.route.Route> queryRoutes(GeoPoint[]... params) {
		if (params[0][0] == null) {
			Message m = outer.activity.handler.obtainMessage();
			m.what = 23;
			m.sendToTarget();
			
			return null;
		} 
		
		if (params[0][1] == null) {
			Message m = outer.activity.handler.obtainMessage();
			m.what = 24;
			m.sendToTarget();
			
			return null;
		} 
		
		com.amap.mapapi.route.RouteQuery query = new com.amap.mapapi.route.RouteQuery(params[0][0], params[0][1]);
		// Cleared before calculating, so a failed calculation returns null instead of routes left
		// over from an earlier query.
		outer.activity.overlayItems = null;
		// Index 1 and 3 give 12 and index 2 gives 0; any other index keeps the earlier zoomLevel.
		if (index == 1) {
			outer.activity.zoomLevel = 12;
		} else if (index == 2) {
			outer.activity.zoomLevel = 0;
		} else if (index == 3) {
			outer.activity.zoomLevel = 12;
		}
		
		try {
			outer.activity.overlayItems = com.amap.mapapi.route.Route.calculateRoute(outer.activity, query, outer.activity.zoomLevel);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return outer.activity.overlayItems;
	}
	
	/**
	 * 根据计算完成的结果绘制路线
	 * @param result
	 */
	protected void showRoutes(List<com.amap.mapapi.route.Route> result) {
		// Null here comes from a missing point or a failed calculation.
		if (result == null || result.size() <= 0) {
			Toast.makeText(outer.activity, "没有找到数据, 请尝试缩小距离", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (outer.activity.zoomLevel == 0) {
			// 公交
			outer.activity.busLists.clear();
			for (int i = 0; i < result.size(); i++) {
				com.amap.mapapi.route.Route route = result.get(i);
				
				busListModel list = new busListModel();
				list.setProgram("方案" + (i+1) + ":");
				
				// Keeps the first two overview lines as the two plan texts; a one-line overview
				// sets only the first.
				String[] strBus = route.getOverview().split("\n");
				if (strBus != null && strBus[0] != null)
					list.setRouteBusPlan(strBus[0]);
				if (strBus != null && strBus.length > 1 && strBus[1] != null)
					list.setRouteBusPlan2(strBus[1]);
					
				
				outer.activity.busLists.add(list);
			}
			outer.activity.showBusPopup();
		} else {
			// Only result.get(0) is drawn, even when several routes come back.
			outer.activity.locationHelper = new com.amap.mapapi.map.RouteOverlay(outer.activity, result.get(0));
			outer.activity.locationHelper.addToMap(outer.activity.mapView);
		}
	}
}
