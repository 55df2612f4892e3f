/*
 * Applies results to ActivityArticleDetail's views by message code, on the thread of the looper
 * the handler was created on: 1 recentres the map on the current fix, 16 and 17 replace the
 * article list, 21 and 22 add map markers, 18 to 20 show toasts, and 23 only closes the loading
 * dialog. Producers put the payload in obj, so every view change happens on that one thread.
 * Unknown codes are ignored.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.AdapterArticleDetail;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;
import com.talvirio.trafficpolice.overlay.BusinessOverlay;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 通过弱引用持有Activity的Handler。
 */
public class ArticleDetailHandler extends Handler {
	/**
	 * A weak reference, so a queued message does not keep the activity alive. handleMessage
	 * ignores a message that arrives after the reference has been cleared.
	 */
	private WeakReference<Activity> activityRef;
	
	public ArticleDetailHandler(Activity activity) {
		this.activityRef = new WeakReference<Activity>(activity);
	}
	
	/**
	 * 处理界面相关的消息循环
	 */
	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		Object result = msg.obj;
		// The cast assumes the handler was built with an ActivityArticleDetail; any other activity
		// type throws ClassCastException here.
		ActivityArticleDetail activity = (ActivityArticleDetail) activityRef.get();
		if (activity == null) {
			return;
		}
		
		switch (what) {
		case 1:
			/** 运行地图基础设施 */
			activity.mapController.animateTo(activity.locationOverlay.getMyLocation()); // 定位到当前位置
			break;
		case 16:
			/** 列出批量文章 */
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			// Clearing first makes the list show exactly this batch; obj must be a List, and its
			// elements are not checked until the adapter reads them.
			activity.articleInfos.clear();
			activity.articleInfos.addAll((List<BusinessGuideArticleInfo>) result);
			// A new adapter is set on each message instead of notifying the old one, and row 0 is
			// then checked so the first article starts selected.
			activity.itemListView.setAdapter(new AdapterArticleDetail(activity, activity.articleInfos));
			activity.itemListView.setItemChecked(0, true);
			break;
		case 17:
			/** 单独处理一篇文章 */
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			activity.articleInfos.clear();
			// The list ends up with exactly this one article.
			activity.articleInfos.add((BusinessGuideArticleInfo) result);
			activity.itemListView.setAdapter(new AdapterArticleDetail(activity, activity.articleInfos));
			activity.itemListView.setItemChecked(0, true);
			break;
		case 18:
			/** 显示请求报出的异常 */
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			// The toast text is result.toString(), so obj must be non-null for this code.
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
			/** 列出批量覆盖物列表 */
			activity.dataLoaded = true;
			activity.geopoints.addAll((List<ModelBusinessGeopoint>) result);
			
			// 高德专用
			activity.placeholderDrawable = activity.getResources().getDrawable(R.drawable.pindicator2);
			// A Drawable draws nothing until its bounds are set; a 40x60 pin, for example, gets
			// bounds 0,0,40,60.
			activity.placeholderDrawable.setBounds(0, 0, activity.placeholderDrawable.getIntrinsicWidth(), activity.placeholderDrawable.getIntrinsicHeight());
			// Each message adds one more BusinessOverlay over the whole geopoints list, and
			// earlier overlays stay on the map.
			activity.mapView.getOverlays().add(new BusinessOverlay(activity.placeholderDrawable, activity, activity.clickListener, activity.geopoints, activity.mapView, activity.mapController));
			// userPoint stays null until a location has been read; until then the map keeps its
			// current view.
			if (activity.userPoint != null) {
				activity.mapController.animateTo(activity.userPoint);
			}
			break;
		case 22:
			/** 单独处理一个覆盖物 */
			activity.dataLoaded = true;
			// obj must be a single ModelBusinessGeopoint here.
			activity.geopoints.add((ModelBusinessGeopoint) result);
			
			// 高德专用
			activity.placeholderDrawable = activity.getResources().getDrawable(R.drawable.pindicator2);
			activity.placeholderDrawable.setBounds(0, 0, activity.placeholderDrawable.getIntrinsicWidth(), activity.placeholderDrawable.getIntrinsicHeight());
			activity.mapView.getOverlays().add(new BusinessOverlay(activity.placeholderDrawable, activity, activity.clickListener, activity.geopoints, activity.mapView, activity.mapController));
			if (activity.userPoint != null) {
				activity.mapController.animateTo(activity.userPoint);
			}
			break;
		case 23:
			/** 关闭加载对话框 */
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			break;
		}
	}
}
