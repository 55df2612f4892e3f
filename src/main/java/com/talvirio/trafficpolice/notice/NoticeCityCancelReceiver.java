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
 	 * Stops the view's refresh timer and clears its pending task. Once the timer is null, further
 	 * broadcasts have no effect.
 	 */
 	@Override
 	public void onReceive(Context context, Intent intent) {
 		if(noticeView.refreshTimer!=null){
			noticeView.refreshTimer.cancel();
			noticeView.refreshTimer=null;
			noticeView.pendingTask=null;
		}
 	}
}
