/*
 * Keeps the device's latest location fix and a sliding window of the last three positions. The
 * constructor registers a listener for the gps provider and for the best enabled provider matching
 * fine accuracy and low power, with a 3000 ms minimum interval and 50 m minimum distance.
 * TrackerLocationListener then feeds each fix back through setLastLocation and the three info
 * points. getCurrentPoint returns a new point built from the last fix, while getInfoList hands out
 * the window objects themselves and appends them to a text log on external storage.
 */
package com.talvirio.android.hightway.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Environment;
import android.widget.Toast;

import com.talvirio.android.hightway.model.GeoPoint2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationTracker {

	static double earthRadius = 6378137.000000;
	private Location lastLocation;

	private Criteria criteria;
	private String provider;
	private Context context;
	/**
	 * info1 is the oldest and info3 the newest point; the listener shifts values between these
	 * three objects instead of replacing them, so references handed out stay the same objects but
	 * their contents change.
	 */
	GeoPoint2 info1 = new GeoPoint2();
	GeoPoint2 info2 = new GeoPoint2();
	GeoPoint2 info3 = new GeoPoint2();
	private LocationManager locationManager;
	LocationListener listener = new TrackerLocationListener(this);

	private static LocationTracker instance = null;

	public LocationTracker(Context context) {
		this.context = context;
		startLocationUpdates();
	}

	/**
	 * Unlike the DAOs this method is not synchronized; the inner block guards creation, and only
	 * the first context is kept.
	 */
	public static LocationTracker getInstance(Context context) {
		if (LocationTracker.instance == null) {
			synchronized (LocationTracker.class) {
				if (LocationTracker.instance == null) {
					LocationTracker.instance = new LocationTracker(context);
				}
			}
		}
		return LocationTracker.instance;
	}

	final void startLocationUpdates() {
		criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);

		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		locationManager.requestLocationUpdates("gps", 3000, 50, listener);

		// With enabledOnly true this may return null when nothing suitable is enabled, and then
		// only the gps request stands.
		provider = locationManager.getBestProvider(criteria, true);
		if (provider != null) {
			locationManager.requestLocationUpdates(provider, 3000, 50, listener);
			setLastLocation(locationManager.getLastKnownLocation(provider));
		}
	}

	/**
	 * Null fixes are ignored so lastLocation keeps its previous value, e.g. when
	 * getLastKnownLocation has nothing.
	 */
	public void setLastLocation(Location location) {
		if (location != null) {
			this.lastLocation = location;
		}
	}

	public boolean appendToLogFile(String logInfo, Context context) {
		boolean b = false;
		FileOutputStream outputStream = null;

		// 文件路径
		String path = Environment.getExternalStorageDirectory() + "/";
		// 如果SDcard可用
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// 日志文件
			String logPath = path + "mylocationtest.txt";
			try {

				// The true flag opens the file in append mode, so each call adds to
				// mylocationtest.txt instead of overwriting it.
				outputStream = new FileOutputStream(new File(logPath), true);
				String logContext = new String(logInfo);
				outputStream.write(logContext.getBytes("UTF-8"));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return b;
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			} finally {
				if (outputStream != null) {
					try {
						outputStream.flush();
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}
			// 仅在文件无法打开时返回false
			b = true;

		} else {
			Toast.makeText(context, "SD 卡不可用", Toast.LENGTH_SHORT).show();
		}
		return b;
	}

	/**
	 * 根据Location获取GeoPoint,将值赋给GeoPoint中的X和Y
	 */

	void setPointFromLocation(Location loc, GeoPoint2 geoPoint) {

		geoPoint.setLongitude(loc.getLongitude());
		geoPoint.setLatitude(loc.getLatitude());
	}

	void copyPoint(GeoPoint2 geoPoint, GeoPoint2 geoPoint2) {

		geoPoint.setLongitude(geoPoint2.getLongitude());
		geoPoint.setLatitude(geoPoint2.getLatitude());
	}

	/**
	 * 获取当前的点
	 */
	public List<GeoPoint2> getInfoList() {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd   HH:mm:ss");
		// 经纬度列表
		List<GeoPoint2> buf = new ArrayList<GeoPoint2>();

		// The list holds the live info objects rather than copies, so later fixes change what the
		// caller sees; every call also writes one log entry.
		if (info1 != null && info2 != null && info3 != null) {
			buf.add(info1);
			buf.add(info2);
			buf.add(info3);
			appendToLogFile(
					"\n"
							+ formatter.format(new Date()) + "\n" + "mInfo1:"
							+ info1.toString() + "\n" + " mInfo2"
							+ info2.toString() + "\n" + " mInfo3"
							+ info3.toString() + "\n"
							+ "+++++++++++++++++++++++++++++++++", context);
		}

		return buf;

	}

	public GeoPoint2 getCurrentPoint() {
		GeoPoint2 point = new GeoPoint2();
		// Without any fix yet, the returned point keeps GeoPoint2's default values.
		if (lastLocation != null) {
			
		setPointFromLocation(lastLocation, point);
		}
		
		return point;
	}

	public void stopLocationUpdates() {
		// Removes this listener from every provider, so provider callbacks stop too and updates
		// stay off until startLocationUpdates runs again.
		locationManager.removeUpdates(listener);
	}

}
