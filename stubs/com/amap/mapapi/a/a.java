package com.amap.mapapi.a;

import android.content.Context;

/** A plain stand-in of the map SDK's map data cache for this build: nothing is cached, so there is nothing to free. */
public class a {

	private static a instance;

	private a() {
	}

	public static synchronized a a(Context context) {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}

	/** Frees the cache. */
	public void a() {
	}
}
