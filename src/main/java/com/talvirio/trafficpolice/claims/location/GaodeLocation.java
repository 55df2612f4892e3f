/*
 * Keeps one GaodeLocation per process. On creation it scans the enabled providers of
 * LocationManagerProxy, takes the first one named gps or network, records that provider's last
 * known fix and registers itself for updates from it. gaodeLocation returns the map built at that
 * moment, keyed by provider name; the map has at most one entry and is empty when no fix was
 * cached. Later fixes go only into the inherited location field through onLocationChanged.
 * getAddressbyGeoPoint turns a Location into addresses with the platform Geocoder.
 */
package com.talvirio.trafficpolice.claims.location;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.amap.mapapi.location.LocationManagerProxy;
import com.talvirio.trafficpolice.claims.common.Constants;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GaodeLocation extends BaseLocation implements LocationListener {
	private static GaodeLocation instance = null;//单例模式
	Map<String, Location> map;
	Context mContext = null;

	private GaodeLocation(Context context) {
		super(context);
		// Provider choice and update registration happen once, here, with this instance as the
		// listener; the map is never rebuilt afterwards.
		map = getLocationObject(context, this);
		mContext = context;
	}

	/**
	 * Only the first caller's context is kept; later calls return the same instance whatever
	 * context they pass.
	 */
	public static GaodeLocation getInstance(Context context) {
		if (instance == null) {
			synchronized (GaodeLocation.class) {
				if (instance == null) {
					instance = new GaodeLocation(context);
				}
			}
		}
		return instance;
	}

	@Override
	public Map<String, Location> gaodeLocation() {
		return map;
	}

	public Map<String, Location> getLocationObject(Context context,
			LocationListener locationListener) {
		Map<String, Location> lMap = new HashMap<String, Location>();
		LocationManagerProxy loctionManager = LocationManagerProxy
				.getInstance(context);
		List<String> prox = loctionManager.getProviders(true);

		// List order decides the provider. With providers ["passive", "network", "gps"], passive
		// is skipped, network matches and the break stops the loop, so gps is not used.
		for (String pro : prox) {
			if (Constants.GPS.equals(pro)) {// 与配置中的定位方式一致 才获取
				Location l = loctionManager.getLastKnownLocation(pro);
				if (l != null) {
					lMap.put(Constants.GPS, l);
				}
				loctionManager.requestLocationUpdates(pro,
						Constants.LOCATIONUPDATEMINTIME,
						Constants.LOCATIONUPDATEMINDISTANCE, locationListener);
				break;
			} else if (Constants.NETWORK.equals(pro)) {// 上同
				Location l = loctionManager.getLastKnownLocation(pro);
				if (l != null) {
					lMap.put(Constants.NETWORK, l);
				}
				loctionManager.requestLocationUpdates(pro,
						Constants.LOCATIONUPDATEMINTIME,
						Constants.LOCATIONUPDATEMINDISTANCE, locationListener);

				break;
			}
		}

		return lMap;
	}

	/**
	 * Same selection as the overload above, but with the caller's interval and distance in place
	 * of the Constants values.
	 */
	public Map<String, Location> getLocationObject(Context context, Criteria cri,
			LocationListener locationListener,
			long mLocationUpdateMinTime, float mLocationUpdateMinDistance) {
		Map<String, Location> lMap = new HashMap<String, Location>();
		LocationManagerProxy loctionManager = LocationManagerProxy
				.getInstance(context);
		List<String> prox = loctionManager.getProviders(true);
		
		for (String pro : prox) {
			if (Constants.GPS.equals(pro)) {// 与配置中的定位方式一致 才获取
				Location l = loctionManager.getLastKnownLocation(pro);
				if (l != null) {
					lMap.put(Constants.GPS, l);
				}
				loctionManager.requestLocationUpdates(pro,
						mLocationUpdateMinTime,
						mLocationUpdateMinDistance, locationListener);
				break;
			} else if (Constants.NETWORK.equals(pro)) {// 上同
				Location l = loctionManager.getLastKnownLocation(pro);
				if (l != null) {
					lMap.put(Constants.NETWORK, l);
				}
				loctionManager.requestLocationUpdates(pro,
						mLocationUpdateMinTime,
						mLocationUpdateMinDistance, locationListener);
				
				break;
			}
		}
		
		return lMap;
	}

	@Override
	public void onLocationChanged(Location location) {
		// Overwrites the inherited field on each update, so it holds only the newest fix.
		this.location = location;
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
	
	/**** 逆编码地址 */
	public List<Address> getAddressbyGeoPoint(Location loacte){ 
		// Returns null for a null location or when the Geocoder throws, for example when no
		// geocoding service is reachable. Otherwise it returns a list of at most one Address.
		List<Address> result = null;
		try {   
			if(loacte!= null ){ 
				Geocoder gc = new Geocoder(mContext, Locale.getDefault());
				result = gc.getFromLocation(loacte.getLatitude(),loacte.getLongitude(),1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result; 
	} 
}
