package com.talvirio.android.hightway.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapView;
import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.modelNodeForJson;

import java.util.List;

/**
 * 地图绕行: the map from where the car is to the freeway node passed in as "info", with the route
 * between them. Once the position is known, MapHandler centres the map on it and searches the
 * route; RouteSearchTask draws it.
 */
public class ActivityMap extends MapActivity implements View.OnClickListener {

	MapView mapView;
	com.amap.mapapi.map.MapController mapController;
	com.amap.mapapi.map.MyLocationOverlay locationOverlay;
	modelNodeForJson nodeInfo;
	GeoPoint startPoint;
	GeoPoint endPoint;
	List<com.amap.mapapi.route.Route> routePoints;
	com.amap.mapapi.route.Route routeResult;
	/** The route search mode (12 drives). */
	int zoomLevel = 12;
	Handler handler = new MapHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_layout_lib);
		nodeInfo = (modelNodeForJson) getIntent().getSerializableExtra("info");
		ImageView backButton = (ImageView) findViewById(R.id.tvHeaderBack);
		backButton.setOnClickListener(this);
		TextView titleView = (TextView) findViewById(R.id.tvHeader);
		titleView.setText(nodeInfo != null ? nodeInfo.getNodeName() : "");
		mapView = (MapView) findViewById(R.id.mvDistrictRoadMap);
		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		mapController.setCenter(new GeoPoint(23125521, 113264151));
		mapController.setZoom(12);
		locationOverlay = new com.amap.mapapi.map.MyLocationOverlay(this, mapView);
		mapView.getOverlays().add(locationOverlay);
		locationOverlay.runOnFirstFix(new MapRefreshRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		locationOverlay.enableMyLocation();
	}

	@Override
	protected void onPause() {
		super.onPause();
		locationOverlay.disableMyLocation();
	}

	/** 查询从当前位置到节点的路线 */
	final void searchRoute(com.amap.mapapi.route.RouteQuery route) {
		new RouteSearchTask(this, route).execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvHeaderBack) {
			finish();
		}
	}
}
