package com.amap.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain stand-in of the map SDK's layer of markers for this build. The subclass gives the items
 * (count and each item) and gets the taps on them; the layer draws each item's marker at its point.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	/** How near, in pixels, a tap must fall to a marker to tap it. */
	private static final int TAP_RADIUS = 24;

	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();
	private Item focus;

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/** Sets the marker's bounds so that its bottom centre stands on the point. */
	protected static Drawable boundCenterBottom(Drawable marker) {
		if (marker != null) {
			int w = marker.getIntrinsicWidth();
			int h = marker.getIntrinsicHeight();
			marker.setBounds(-w / 2, -h, w - w / 2, 0);
		}
		return marker;
	}

	/** Reads the items from the subclass (after they are all made). */
	protected void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	protected Item createItem(int i) {
		return null;
	}

	public int size() {
		return 0;
	}

	public final Item getItem(int i) {
		return items.get(i);
	}

	protected int getIndexToDraw(int drawingOrder) {
		return drawingOrder;
	}

	public void setFocus(Item item) {
		focus = item;
	}

	public Item getFocus() {
		return focus;
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow) {
			return;
		}
		Projection projection = mapView.getProjection();
		for (int n = 0; n < items.size(); n++) {
			Item item = items.get(getIndexToDraw(n));
			Drawable marker = item.getMarker(0) != null ? item.getMarker(0) : defaultMarker;
			if (marker == null) {
				continue;
			}
			Point p = projection.toPixels(item.getPoint(), null);
			canvas.save();
			canvas.translate(p.x, p.y);
			marker.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Projection projection = mapView.getProjection();
		Point tap = projection.toPixels(point, null);
		int nearest = -1;
		double best = TAP_RADIUS;
		for (int i = 0; i < items.size(); i++) {
			Point p = projection.toPixels(items.get(i).getPoint(), null);
			double d = Math.hypot(p.x - tap.x, p.y - tap.y);
			if (d <= best) {
				best = d;
				nearest = i;
			}
		}
		return nearest >= 0 && onTap(nearest);
	}
}
