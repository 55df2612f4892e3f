/*
 * On a locate click, it closes the popup, records an analytics event and converts the location
 * tracker's recent points into strings. The activity's handler receives these as message 9 while a
 * progress dialog is shown. With fewer than three points, a short toast is shown instead and
 * nothing is sent.
 */
package com.talvirio.android.hightway.activity;

import android.app.ProgressDialog;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.location.LocationTracker;
import com.talvirio.android.hightway.model.GeoPoint2;

import java.util.ArrayList;
import java.util.List;

class LocateClickListener implements android.view.View.OnClickListener {
	final ActivityRoadInfoDetail activity;

	LocateClickListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popup.dismiss();
		
		// 统计点击定位按钮事件
		MobileAgent.onEventRT(activity.context, "", "UserAction@@" + AppConfig.moduleId + AppConfig.categoryCode + "0160");
		// The log rebuilds the event code sent above: "01" followed by 60 gives the same "0160"
		// suffix.
		Log.i("MobileAgent", new StringBuilder(String.valueOf(AppConfig.moduleId)).append(AppConfig.categoryCode).append("01").append(60).toString());
		List<GeoPoint2> locationInfo = LocationTracker.getInstance(activity.context).getInfoList();
		Log.i("locationInfo", locationInfo.toString());
		if (locationInfo.size() >= 3) {
			List list = new ArrayList();
			for (int i = 0; i < locationInfo.size(); i++) {
				StringBuffer sb = new StringBuffer();
				// Each point becomes "x|y" in tracker order; a point with x 120.5 and y 30.2
				// yields "120.5|30.2".
				sb.append(locationInfo.get(i).getX()).append("|").append(locationInfo.get(i).getY());
				list.add(sb.toString());
			}
					
			// The dialog is created lazily on the activity context and reused on later clicks.
			if (activity.progressDialog == null) {
				activity.progressDialog = new ProgressDialog(activity.context);
			}
			activity.progressDialog.setMessage("定位中，请耐心等候...");
			activity.progressDialog.show();
			Message msg = activity.roadInfoHelper.obtainMessage();
			msg.what = 9;
			msg.obj = list;
			activity.roadInfoHelper.sendMessage(msg);
		} else {
			Toast toast = Toast.makeText(activity.context, "定位不成功，请稍后再试!", Toast.LENGTH_SHORT);
			toast.show();
		}
	}

}
