/*
 * Calculates routes from the user's location to a tapped marker off the UI thread, then on the UI
 * thread lists bus plans in a popup or draws the first route. queryRoutes reports a missing start
 * or end through messages 19 and 20 and returns null. The marker index sets the activity's
 * zoomLevel, which both calculateRoute and showRoutes read.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.talvirio.trafficpolice.model.busListModel;

import java.util.List;

class BusinessGuideRouteQueryTask extends AsyncTask<GeoPoint[], Integer, List<com.amap.mapapi.route.Route>> {
	final BusinessGuideMarkerClickListener listener;
	private final int index;
	
	BusinessGuideRouteQueryTask(BusinessGuideMarkerClickListener listener, int index) {
		this.listener = listener;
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
			Message m = listener.guide.handler.obtainMessage();
			m.what = 19;
			m.sendToTarget();
			
			return null;
		} 
		
		if (params[0][1] == null) {
			Message m = listener.guide.handler.obtainMessage();
			m.what = 20;
			m.sendToTarget();
			
			return null;
		} 
		
		com.amap.mapapi.route.RouteQuery query = new com.amap.mapapi.route.RouteQuery(params[0][0], params[0][1]);
		
		// Index 1 and 3 give 12 and index 2 gives 0; any other index keeps the previous zoomLevel.
		if (index == 1) {
			listener.guide.zoomLevel = 12;
		} else if (index == 2) {
			listener.guide.zoomLevel = 0;
		} else if (index == 3) {
			listener.guide.zoomLevel = 12;
		}
		
		try {
			// On an exception overlayItems keeps its earlier value, and null is returned.
			listener.guide.overlayItems = com.amap.mapapi.route.Route.calculateRoute(listener.guide, query, listener.guide.zoomLevel);		
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return listener.guide.overlayItems;
	}
	
	/**
	 * 根据计算完成的结果绘制路线
	 * @param result
	 */
	protected void showRoutes(List<com.amap.mapapi.route.Route> result) {
		// A null result from a missing point or a failed calculation lands here, as does an empty
		// list.
		if (result == null || result.size() <= 0) {
			Toast.makeText(listener.guide, "没有找到数据, 请尝试缩小距离", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// zoomLevel 0 selects the plan list; any other value draws only result.get(0).
		if (listener.guide.zoomLevel == 0) {
			// 公交
			listener.guide.busLists.clear();
			for (int i = 0; i < result.size(); i++) {
				com.amap.mapapi.route.Route route = result.get(i);
				
				busListModel list = new busListModel();
				list.setProgram("方案" + (i+1) + ":");
				
				// Only the first two overview lines are kept: "A\nB\nC" gives plan A and second
				// plan B. split always yields at least one element.
				String[] strBus = route.getOverview().split("\n");
				if (strBus != null && strBus[0] != null)
					list.setRouteBusPlan(strBus[0]);
				if (strBus != null && strBus.length > 1 && strBus[1] != null)
					list.setRouteBusPlan2(strBus[1]);
					
				
				listener.guide.busLists.add(list);
			}
			listener.guide.showBusPopup();
		} else {
			// The new RouteOverlay replaces the locationHelper reference, and an overlay added
			// earlier is not removed here.
			listener.guide.locationHelper = new com.amap.mapapi.map.RouteOverlay(listener.guide, result.get(0));
			listener.guide.locationHelper.addToMap(listener.guide.mapView);
		}
	}
}
