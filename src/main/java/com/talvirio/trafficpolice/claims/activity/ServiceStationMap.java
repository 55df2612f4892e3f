/*
 * Map of one service station, received as the serializable serviceStation extra, together with the
 * user's own location. onCreate turns the station into a one-item ModelBusinessGeopoint list that
 * BusinessOverlay draws as a marker. The MyLocationOverlay runs ServiceStationMapLoader on its
 * first fix, and location updates are switched on in onResume and off in onPause. The locate
 * button animates to currentLocation when it is set and shows a toast otherwise.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapView;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.claims.entity.ServiceStation;
import com.talvirio.trafficpolice.claims.overlay.BusinessOverlay;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;

import java.util.ArrayList;
import java.util.List;

public class ServiceStationMap extends MapActivity implements View.OnClickListener {
     private MapView mapView;
     private GeoPoint centerPoint;
     com.amap.mapapi.map.MapController  mapController;
     com.amap.mapapi.map.MyLocationOverlay overlay;
     private RelativeLayout backLayout;
     private TextView titleView;
     private ImageView locateButton;
     GeoPoint currentLocation;
 	 private Drawable markerIcon;
     ServiceStation station;
  	/**
  	 * Holds one point, the received station. It must be filled before initViews builds
  	 * BusinessOverlay from it.
  	 */
  	private List<ModelBusinessGeopoint> geoPoints = new ArrayList<ModelBusinessGeopoint>();

 	Handler handler = new ServiceStationMapHandler(this);
 	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.kuaichelipei_map);
		station = (ServiceStation) getIntent().getSerializableExtra("serviceStation");
		ModelBusinessGeopoint geoPoint = new ModelBusinessGeopoint();
		geoPoint.setAddress(station.getAddress());
		geoPoint.setName(station.getName());
		geoPoint.setTelephone(station.getPhone());
		geoPoint.setLat(Double.valueOf(station.getLatitude()));
		geoPoint.setLng(Double.valueOf(station.getLongitude()));
		geoPoints.add(geoPoint);
		// initViews must run after geoPoints has been filled, because it passes the list to the
		// overlay.
		initViews();
		super.onCreate(savedInstanceState);
	}
	
	private void initViews(){
		locateButton = (ImageView)findViewById(R.id.location);
		locateButton.setOnClickListener(this);
		mapView = (MapView) this.findViewById(R.id.mapView);
		mapView.setBuiltInZoomControls(true); // 设置启用内置的缩放控件
		mapController = mapView.getController(); // 得到mapView的控制权,可以用它控制和驱动平移和缩放
		// The starting center is fixed and does not depend on the station. The map opens here at
		// zoom 15.
		centerPoint = new GeoPoint(23125521, 113264151);
		mapController.setCenter(centerPoint); // 设置地图中心点
		mapController.setZoom(15); // 设置地图zoom级别
		overlay = new com.amap.mapapi.map.MyLocationOverlay(this, this.mapView);
		this.mapView.getOverlays().add(overlay);
		// The loader runs only once the overlay gets its first location fix, which happens after
		// enableMyLocation in onResume.
		overlay.runOnFirstFix(new ServiceStationMapLoader(this));
		backLayout = (RelativeLayout) findViewById(R.id.top_view_back);
		backLayout.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.barTitle);
		titleView.setText(R.string.claims_quickpay_header);
		if (station != null) {
			((TextView)findViewById(R.id.serviceStationSubName)).setText(station.getName() + "");
			((TextView)findViewById(R.id.serviceStationAddress)).setText("地址：" + station.getAddress());
			((TextView)findViewById(R.id.telephone)).setText("联系电话：" + station.getPhone());
		}
		markerIcon = this.getResources().getDrawable(R.drawable.marker);
		// Bounds are set to the drawable's own size because a Drawable with empty bounds draws
		// nothing.
		markerIcon.setBounds(0, 0, markerIcon.getIntrinsicWidth(),
				markerIcon.getIntrinsicHeight());
		mapView.getOverlays().add(
				new BusinessOverlay(markerIcon, this, null, geoPoints,
						mapView, mapController));		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Location updates run only while the screen is in the foreground; onPause switches them
		// off again.
		overlay.enableMyLocation();
		super.onResume();
	}

	@Override
	protected void onPause() {
		overlay.disableMyLocation();
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.location:
			// Until a location has been stored in currentLocation, tapping this shows a toast
			// instead of moving the map.
			if (currentLocation != null) {
				mapController.animateTo(currentLocation);
			} else {
				Toast.makeText(this, getString(R.string.business_no_location),Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.top_view_back:
			finish();
			break;
		
		default:
			break;
		}
		
	}
}
