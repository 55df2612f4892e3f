/*
 * Runs on the UI thread of FreewayRoadItemActivity and turns message codes into screen actions: 1
 * opens the Intent in obj for a result with request code 0, 2 redraws the adapter, 3 shows a
 * load-failed toast and 4 a network-error message. Each handled case dismisses the activity's
 * progress dialog if it is showing; other codes are ignored.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.NetworkUtils;

/** 道路条目画面消息处理 */
class RoadItemHandler extends Handler {

	final FreewayRoadItemActivity activity;

	RoadItemHandler(FreewayRoadItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 道路详细信息画面跳转
			Intent intent = (Intent) msg.obj;
			// The next screen is started before the dialog is dismissed, and its result returns
			// with request code 0.
			activity.startActivityForResult(intent, 0);
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			break;
		case 2:
			// 刷新列表
			activity.adapter.notifyDataSetChanged();
			// 消除加载中
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			break;
		case 3:
			// 消除加载中
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, activity.getResources().getString(R.string.loadFailed),
					Toast.LENGTH_SHORT).show();
			break;
		case 4:
			// 消除加载中并提示网络错误
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			NetworkUtils.showMessage(activity,activity.getResources().getString(R.string.netError));
			break;
		default:
			break;
		}
	}
}
