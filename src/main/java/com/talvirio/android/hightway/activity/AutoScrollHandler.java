package com.talvirio.android.hightway.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handler处理信息
 *
 */
class AutoScrollHandler extends Handler {
	
	final ActivityHome home;
	
	//构造函数
	AutoScrollHandler(ActivityHome home){
		this.home = home;
	}
	
	@Override
	// handleMessage为处理消息函数
	public void handleMessage(Message msg) {
		try {
			// currentPage runs from 0 to size and then wraps. With 3 pages the shown sequence is
			// 0,1,2,0,1,2…, so each page is shown on one tick.
			if (home.currentPage == home.pageViews.size()) {
				home.viewPager.setCurrentItem(0, true);
				home.currentPage = Math.min(1, home.pageViews.size());
			} else {
				home.viewPager.setCurrentItem(home.currentPage, true);
				home.currentPage++;
				Log.i("time run", String.valueOf(home.currentPage));
			}
		} catch (Exception e) {

		}
	}
}
