/*
 * Process-wide location source built on the Baidu location SDK's LocationClient. Building the
 * single instance configures the client and issues a first request; LocationUpdateListener stores
 * each non-null fix in the package-visible location field, which getLocation returns as is, null
 * until the first fix arrives. stopLocation tears the client down, and the next baiduLocation call
 * rebuilds it through initConfig.
 */
package com.talvirio.trafficpolice.claims.location;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.f;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;

public class BaiduLocation extends LocationProvider
{

    /**
     * Created lazily by getInstance with double-checked locking; the Context of the first caller
     * is the one kept for starting and stopping the service.
     */
    private static BaiduLocation instance = null;
    BDLocation location;
    private Context mContext;
    private LocationClient mClient;
    private BDLocationListener mLocationListener;

    private BaiduLocation(Context context)
    {
        super(context);
        mLocationListener = new LocationUpdateListener(this);
        mContext = context;
        initConfig();
        baiduLocation();
    }

    public static BaiduLocation getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (BaiduLocation.class)
            {
                if (instance == null)
                {
                    instance = new BaiduLocation(context);
                }
            }
        }
        return instance;
    }

    private void initConfig()
    {
        mClient = new LocationClient(TrafficPoliceApplication.getInstance().getApplicationContext());
        mClient.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        // The SDK takes this span in milliseconds, so 300000 asks for a periodic fix every five
        // minutes.
        option.setScanSpan(300000);
        option.setPoiNumber(5);
        option.setPoiExtraInfo(true);
        mClient.setLocOption(option);
        // Starts a service through an explicit Intent for f.class; stopLocation stops it with an
        // equal Intent.
        mContext.startService(new Intent(TrafficPoliceApplication.getInstance().getApplicationContext(), f.class));
    }

    @Override
    public BDLocation getLocation()
    {
        Log.d("BaiduLocation", "---BaiduLocation---");
        return location;
    }

    @Override
    public void baiduLocation()
    {
        // After stopLocation has cleared mClient, this rebuilds the client and registers the
        // listener again before requesting.
        if (mClient == null)
        {
            initConfig();
        }
        // requestLocation is called in both branches; start is called only when the client is not
        // already running.
        if (mClient.isStarted())
        {
            mClient.requestLocation();
            return;
        } else
        {
            mClient.start();
            mClient.requestLocation();
            return;
        }
    }

    public void stopLocation()
    {
        if (mClient != null && mClient.isStarted())
        {
            mClient.stop();
            mClient.unRegisterLocationListener(mLocationListener);
            // Clearing mClient makes the next baiduLocation call run initConfig again, and the
            // guard above turns a second stop into a no-op.
            mClient = null;
            mContext.stopService(new Intent(TrafficPoliceApplication.getInstance().getApplicationContext(), f.class));
        }
    }
}
