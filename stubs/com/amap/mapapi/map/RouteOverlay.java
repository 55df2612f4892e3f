package com.amap.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.amap.mapapi.route.Route;

/** A plain stand-in of the map SDK's route layer for this build: draws the route as a line. */
public class RouteOverlay extends Overlay {

	private final Route route;

	public RouteOverlay(Context context, Route route) {
		this.route = route;
	}

	/** Adds the route to the map and moves the map to its start. */
	public void addToMap(MapView mapView) {
		mapView.getOverlays().add(this);
		mapView.getController().setCenter(route.getStartPos());
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow) {
			return;
		}
		Point from = mapView.getProjection().toPixels(route.getStartPos(), null);
		Point to = mapView.getProjection().toPixels(route.getTargetPos(), null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.rgb(0x20, 0x70, 0xE0));
		paint.setStrokeWidth(6);
		canvas.drawLine(from.x, from.y, to.x, to.y, paint);
	}
}
