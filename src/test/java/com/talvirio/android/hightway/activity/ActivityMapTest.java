/*
 * Opens the detour map for one node, with the car's position taken from the trafficpolice.location
 * property. It then checks the route overlay, the header, the map center and the start point.
 */
package com.talvirio.android.hightway.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.RouteOverlay;
import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.modelNodeForJson;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The detour map that a road's node opens: the route from where the car is to the node. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMapTest {

	/**
	 * Clears the location property after the class so later test classes do not get this fixed
	 * position.
	 */
	@AfterClass
	public static void clearLocation() {
		System.clearProperty("trafficpolice.location");
	}

	@Test
	public void drawsTheRouteFromTheCarToTheNode() {
		// Latitude then longitude; the map center asserted below is these values in millionths of
		// a degree, so 23.10 becomes 23100000.
		System.setProperty("trafficpolice.location", "23.10,113.30");
		modelNodeForJson node = new modelNodeForJson();
		node.setNodeName("广州东圃");
		node.setLat("23.1107");
		node.setLng("113.4271");
		// As the road detail's map button opens it.
		Intent intent = new Intent().putExtra("info", node);
		ActivityMap map = Robolectric.buildActivity(ActivityMap.class, intent).setup().get();

		MapView mapView = (MapView) map.findViewById(R.id.mvDistrictRoadMap);
		// The route is added asynchronously; a second overlay means it has been drawn.
		TestSupport.waitFor(() -> mapView.getOverlays().size() == 2);
		assertTrue(mapView.getOverlays().get(1) instanceof RouteOverlay);
		assertEquals("广州东圃", ((TextView) map.findViewById(R.id.tvHeader)).getText().toString());
		assertEquals(new GeoPoint(23100000, 113300000), mapView.getMapCenter());
		// startPoint is the node, not the car: 23.1107 and 113.4271 times one million.
		assertEquals(new GeoPoint(23110700, 113427100), map.startPoint);
	}
}
