package com.amap.mapapi.core;

import android.graphics.drawable.Drawable;

/** A plain stand-in of the map SDK's marker item for this build: a point with a title and a snippet. */
public class OverlayItem {

	private final GeoPoint point;
	private final String title;
	private final String snippet;
	private Drawable marker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	/** The marker set on this item, or null when the overlay's default marker is drawn. */
	public Drawable getMarker(int state) {
		return marker;
	}

	public void setMarker(Drawable marker) {
		this.marker = marker;
	}
}
