/*
 * Feeds Baidu SDK callbacks into BaiduLocation: regular fixes and POI results both overwrite the
 * owner's location field, and a null result keeps the previous fix, so getLocation returns the
 * last good one.
 */
package com.talvirio.trafficpolice.claims.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationUpdateListener
    implements BDLocationListener
{

    final BaiduLocation owner;

    LocationUpdateListener(BaiduLocation owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceiveLocation(BDLocation location)
    {
        if (location != null)
        {
            owner.location = location;
        }
    }

    @Override
    public void onReceivePoi(BDLocation location)
    {
        if (location != null)
        {
            owner.location = location;
        }
    }
}
