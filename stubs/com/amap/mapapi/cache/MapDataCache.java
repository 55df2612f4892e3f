package com.amap.mapapi.cache;

import android.content.Context;

/** A plain stand-in of the map SDK's map data cache for this build: nothing is cached, so there is nothing to free. */
public class MapDataCache {

	private static MapDataCache instance;

	private MapDataCache() {
	}

	public static synchronized MapDataCache getInstance(Context context) {
		if (instance == null) {
			instance = new MapDataCache();
		}
		return instance;
	}

	/** Frees the cache. */
	public void free() {
	}
}
