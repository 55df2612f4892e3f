/*
 * Applies results to ActivityBusinessGuide's map by message code, on the handler's looper thread.
 * Code 1 recentres on the current fix, 16, 17, 21 and 22 add business markers, and 18 to 20 show
 * toasts. BusinessGuideRouteQueryTask sends 19 and 20 when the start or end point is missing.
 * Unknown codes are ignored.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;
import com.talvirio.trafficpolice.overlay.BusinessOverlay;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 通过弱引用持有Activity的Handler。
 */
public class BusinessGuideHandler extends Handler {
	/**
	 * A weak reference, so queued messages do not keep the activity alive. handleMessage ignores
	 * messages that arrive after the activity has been collected.
	 */
	private WeakReference<Activity> activityRef;
	
	public BusinessGuideHandler(Activity activity) {
		this.activityRef = new WeakReference<Activity>(activity);
	}
	
	/**
	 * 处理界面相关的消息循环
	 */
	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		Object result = msg.obj;
		// The cast assumes the handler was built with an ActivityBusinessGuide.
		ActivityBusinessGuide activity = (ActivityBusinessGuide) activityRef.get();
		if (activity == null) {
			return;
		}
		
		switch (what) {
		case 1:
			/** 运行地图基础设施 */
			activity.mapController.animateTo(activity.locationOverlay.getMyLocation()); // 定位到当前位置
			break;
		case 16:
			/** 添加批量覆盖物 */
			activity.geopoints.addAll((List<ModelBusinessGeopoint>) result);
			activity.placeholderDrawable = activity.getResources().getDrawable(R.drawable.pindicator2);
			// The drawable draws nothing until its bounds are set; here they are its natural size
			// from the top-left corner.
			activity.placeholderDrawable.setBounds(0, 0, activity.placeholderDrawable.getIntrinsicWidth(), activity.placeholderDrawable.getIntrinsicHeight());
			// Each message adds one more BusinessOverlay covering the full geopoints list,
			// including points from earlier messages.
			activity.mapView.getOverlays().add(new BusinessOverlay(activity.placeholderDrawable, activity, activity.clickListener, activity.geopoints, activity.mapView, activity.mapController));
			break;
		case 17:
			/** 添加批量覆盖物 */
			activity.geopoints.addAll((List<ModelBusinessGeopoint>) result);
			activity.placeholderDrawable = activity.getResources().getDrawable(R.drawable.pindicator2);
			activity.placeholderDrawable.setBounds(0, 0, activity.placeholderDrawable.getIntrinsicWidth(), activity.placeholderDrawable.getIntrinsicHeight());
			activity.mapView.getOverlays().add(new BusinessOverlay(activity.placeholderDrawable, activity, activity.clickListener, activity.geopoints, activity.mapView, activity.mapController));
			break;
		case 18:
			/** 显示请求报出的异常 */
			Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
			break;
		case 19:
			/** 提示未获取当前位置 */
			Toast.makeText(activity, activity.getString(R.string.tip_not_get_current_location), Toast.LENGTH_SHORT).show();
			break;
		case 20:
			/** 提示未选择办事网点 */
			Toast.makeText(activity, activity.getString(R.string.tip_not_select_business), Toast.LENGTH_SHORT).show();
			break;
		case 21:
			/** 添加批量覆盖物并定位到当前位置 */
			activity.geopoints.addAll((List<ModelBusinessGeopoint>) result);
			// 高德专用
			activity.placeholderDrawable = activity.getResources().getDrawable(R.drawable.pindicator2);
			activity.placeholderDrawable.setBounds(0, 0, activity.placeholderDrawable.getIntrinsicWidth(), activity.placeholderDrawable.getIntrinsicHeight());
			activity.mapView.getOverlays().add(new BusinessOverlay(activity.placeholderDrawable, activity, activity.clickListener, activity.geopoints, activity.mapView, activity.mapController));
			
			// Skipped while no location has been read, which leaves the map view unchanged.
			if (activity.userPoint != null) {
				activity.mapController.animateTo(activity.userPoint);
			}
			break;
		case 22:
			/** 单独处理一个覆盖物 */
			activity.geopoints.add((ModelBusinessGeopoint) result);
			activity.placeholderDrawable = activity.getResources().getDrawable(R.drawable.pindicator2);
			activity.placeholderDrawable.setBounds(0, 0, activity.placeholderDrawable.getIntrinsicWidth(), activity.placeholderDrawable.getIntrinsicHeight());
			activity.mapView.getOverlays().add(new BusinessOverlay(activity.placeholderDrawable, activity, activity.clickListener, activity.geopoints, activity.mapView, activity.mapController));
			
			if (activity.userPoint != null) {
				activity.mapController.animateTo(activity.userPoint);
			}
			break;
		}
	}
}
