package com.amap.mapapi.map;

import android.app.Activity;

/** A plain stand-in of the map SDK's screen base for this build: an activity that hosts a map view. */
public class MapActivity extends Activity {
}
