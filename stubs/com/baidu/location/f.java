package com.baidu.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A plain stand-in of the location SDK's background service for this build: it does no work. */
public class f extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
