/*
 * Base for location sources: location(int) dispatches LOCATIONTYPE_BAIDU (1) or LOCATIONTYPE_GAODE
 * (2) to the matching hook. The default hooks do nothing and return null, so a subclass overrides
 * only the source it supports. openGPSSettings sends the user to the system location settings when
 * the GPS provider is off.
 */
package com.talvirio.trafficpolice.claims.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;

import java.util.Map;

public abstract class LocationProvider
{

    public static final int LOCATIONTYPE_BAIDU = 1;
    public static final int LOCATIONTYPE_GAODE = 2;
    public Location location;
    private int locationType;
    private Context mContext;

    /**
     * The Context argument is not kept here; BaiduLocation stores its own copy.
     */
    public LocationProvider(Context context)
    {
    }

    public void baiduLocation()
    {
    }

    public BDLocation getLocation()
    {
        Log.d("BaseLocation", "------");
        return null;
    }

    public Map<String, Location> gaodeLocation()
    {
        return null;
    }

    public void location(int i)
    {
        // Any value other than 1 or 2 does nothing, and the map that gaodeLocation returns is
        // dropped.
        if (i == 1)
        {
            baiduLocation();
            return;
        }
        if (i == 2)
        {
            gaodeLocation();
            return;
        } else
        {
            return;
        }
    }

    public void openGPSSettings(Context context)
    {
        LocationManager locationmanager = (LocationManager)context.getSystemService("location");
        // When GPS is already on, nothing is shown; otherwise a short toast appears and the
        // location settings screen opens.
        if (locationmanager.isProviderEnabled("gps"))
        {
            return;
        } else
        {
            Toast.makeText(context, "\u8BF7\u5F00\u542FGPS\uFF01", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            return;
        }
    }
}
