package com.talvirio.trafficpolice.claims.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Copies every non-null fix, including POI results, into the owner. A null callback keeps the
 * previous fix.
 */
class LocationUpdateListener
    implements BDLocationListener
{

    final BaiduLocation owner;

    LocationUpdateListener(BaiduLocation baidulocation)
    {
        super();
        owner = baidulocation;
    }

    @Override
    public void onReceiveLocation(BDLocation bdlocation)
    {
        if (bdlocation != null)
        {
            owner.location = bdlocation;
        }
    }

    @Override
    public void onReceivePoi(BDLocation bdlocation)
    {
        if (bdlocation != null)
        {
            owner.location = bdlocation;
        }
    }
}
