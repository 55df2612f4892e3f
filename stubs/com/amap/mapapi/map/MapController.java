package com.amap.mapapi.map;

/** A plain stand-in of the map SDK's controller for this build, under its long class name. */
public class MapController extends c {

	MapController(MapView mapView) {
		super(mapView);
	}
}
