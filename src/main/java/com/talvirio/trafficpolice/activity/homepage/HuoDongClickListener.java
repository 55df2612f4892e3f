/*
 * Opens WebViewActivity for the activity entry stored as the clicked view's tag, passing it under
 * the "hd" extra. Views without a tag are ignored. The handler sets these tags in its carousel
 * cases 38 and 39.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.WebViewActivity;
import com.talvirio.trafficpolice.model.HuoDongInfoModel;

/**
 * 跳转到活动的界面
 */
class HuoDongClickListener implements View.OnClickListener {

	final HomePageActivity activity;

	HuoDongClickListener(HomePageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		HuoDongInfoModel tag = (HuoDongInfoModel) view.getTag();
		if (null != tag) {
			Intent intent = new Intent(activity.appContext, WebViewActivity.class);
			intent.putExtra("hd", tag);
			activity.startActivity(intent);
		}
	}
}
