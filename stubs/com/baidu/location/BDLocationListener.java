package com.baidu.location;

/** A plain stand-in of the location SDK's listener for this build. */
public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
