/*
 * When the sliding drawer closes, sends an empty message with code 24 to the activity's handler,
 * so the reaction runs on the handler's thread.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.Message;
import android.widget.SlidingDrawer;

class BusinessGuideDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	final ActivityBusinessGuide activity;
	
	BusinessGuideDrawerCloseListener(ActivityBusinessGuide activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDrawerClosed() {
		Message msg = activity.handler.obtainMessage();
    	msg.what = 24;
    	activity.handler.sendMessage(msg);
	}

}
