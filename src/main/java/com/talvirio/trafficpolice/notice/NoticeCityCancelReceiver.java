package com.talvirio.trafficpolice.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoticeCityCancelReceiver extends BroadcastReceiver {
		  
	final NoticeCityView noticeView;
	
	public NoticeCityCancelReceiver( NoticeCityView view) {
		super();
		noticeView = view;
	}
    
 	/**
 	 * Stops the view's refresh timer and clears its pending task. The host sends this as it goes
 	 * away, so the receiver is released with it; a later page registers it again.
 	 */
 	@Override
 	public void onReceive(Context context, Intent intent) {
 		if(noticeView.refreshTimer!=null){
			noticeView.refreshTimer.cancel();
			noticeView.refreshTimer=null;
			noticeView.pendingTask=null;
		}
		noticeView.context.unregisterReceiver(this);
		noticeView.cancelReceiver=null;
 	}
}
