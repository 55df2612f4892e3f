/*
 * Runs a route query off the main thread, then shows the result on the detail activity reached
 * through the overlay listener. searchRoutes runs in the background and takes a start point and an
 * end point. If either is missing it sends a handler message; otherwise it sets the detail's
 * zoomLevel from the mode and stores the calculated routes in the detail's overlayItems.
 * showRoutes runs on the main thread and uses that same zoomLevel to choose between filling the
 * bus plan list and popup or drawing one route on the map.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.talvirio.trafficpolice.model.busListModel;

import java.util.List;

class RouteSearchTask extends AsyncTask {
    final OverlayClickListener activity;
    private final int mode;

    RouteSearchTask(OverlayClickListener listener, int mode) {
        super();
        activity = listener;
        this.mode = mode;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Callers pass one GeoPoint array: index 0 is the start and index 1 the end, as the
        // RouteQuery constructor below uses them.
        return searchRoutes((GeoPoint[][]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showRoutes((List) obj);
    }

    protected List<com.amap.mapapi.route.Route> searchRoutes(GeoPoint[]... points) {
        Object obj;
        // A missing start posts what 19 and a missing end posts what 20. Both cases return null,
        // which showRoutes reports with its no-data toast.
        if (points[0][0] == null) {
            Message message = activity.detail.handler.obtainMessage();
            message.what = 19;
            message.sendToTarget();
            obj = null;
        } else
        if (points[0][1] == null) {
            Message message1 = activity.detail.handler.obtainMessage();
            message1.what = 20;
            message1.sendToTarget();
            obj = null;
        } else {
            com.amap.mapapi.route.RouteQuery query = new com.amap.mapapi.route.RouteQuery(points[0][0], points[0][1]);
            activity.detail.overlayItems = null;
            // Mode 2 gives zoomLevel 0, which showRoutes later treats as the bus-list case. Modes
            // 1 and 3 give 12, and any other mode keeps the previous value.
            if (mode == 1) {
                activity.detail.zoomLevel = 12;
            } else
            if (mode == 2) {
                activity.detail.zoomLevel = 0;
            } else
            if (mode == 3) {
                activity.detail.zoomLevel = 12;
            }
            try {
                // overlayItems was reset to null above, so if calculateRoute throws, the task
                // returns null instead of a stale list.
                activity.detail.overlayItems = com.amap.mapapi.route.Route.calculateRoute(activity.detail, query, activity.detail.zoomLevel);
            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
            obj = activity.detail.overlayItems;
        }
        return ((List) (obj));
    }

    protected void showRoutes(List<com.amap.mapapi.route.Route> list) {
        if(list == null || list.size() <= 0) {
            Toast.makeText(activity.detail, "\u6ca1\u6709\u627e\u5230\u6570\u636e, \u8bf7\u5c1d\u8bd5\u7f29\u5c0f\u8ddd\u79bb", Toast.LENGTH_SHORT).show();
        } else
        if (activity.detail.zoomLevel == 0) {
            activity.detail.busLists.clear();
            for(int i = 0; i < list.size(); i++) {
                com.amap.mapapi.route.Route route = (com.amap.mapapi.route.Route)list.get(i);
                busListModel busListModel;
                busListModel = new busListModel();
                // Each plan label uses a 1-based index, so the route at i = 0 gets the prefix
                // followed by 1 and a colon.
                busListModel.setProgram((new StringBuilder("\u65b9\u6848")).append(i+1).append(":").toString());
                String s[] = route.getOverview().split("\n");
                if(s != null&& s[0]!=null){
                    busListModel.setRouteBusPlan(s[0]);
                }
                // the description may have only one line
                if(s != null&& s.length > 1 && s[1]!=null){
                    busListModel.setRouteBusPlan2(s[1]);
                }
                activity.detail.busLists.add(busListModel);
            }
            activity.detail.showBusPopup();
        } else {
            // Outside bus mode only the first route, list index 0, is drawn.
            activity.detail.locationHelper = new com.amap.mapapi.map.RouteOverlay(activity.detail, list.get(0));
            activity.detail.locationHelper.addToMap(activity.detail.mapView);
        }
    }
}
