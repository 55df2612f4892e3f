/*
 * Handles messages for a HightwayActivity while holding it only through a weak reference, so a
 * queued message never keeps a finished activity alive. A what of 1 carries the server's version
 * list. Each entry of type 1 to 4 is compared with its own stored version, and when the stored one
 * is lower an update is started for that type. A what of 5 shows an error toast and closes the
 * activity, and 6 builds the views and closes the shared progress dialog.
 */
package com.talvirio.android.hightway.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.android.hightway.model.ModelDataVersionInfo;
import com.talvirio.android.hightway.util.ProgressDialogHelper;
import com.talvirio.android.hightway.util.PreferenceUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 使用弱引用处理消息
 * Service服务接口返回信息显示
 *
 */
final class ActivityWeakHandler extends Handler{
	
	private WeakReference<HightwayActivity> activityRef;
	
	public ActivityWeakHandler(HightwayActivity activity) {
		activityRef =new  WeakReference<HightwayActivity>(activity);
	}

	@Override
	public void handleMessage(Message message) {
		// Once the activity has been collected, get returns null and the message is dropped
		// without effect.
		final HightwayActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		switch (message.what) {
		case 1:// 服务器返回的版本信息
			// The cast is unchecked, so the sender must put a List of ModelDataVersionInfo in obj;
			// a wrong element type fails only when an element is read.
			@SuppressWarnings("unchecked")
		    List<ModelDataVersionInfo> list = (List<ModelDataVersionInfo>) message.obj;
		    // A null list skips both the updates and the log.
		    if(list !=null){
		    	// Entries with a type other than 1 to 4 are passed over.
		    	for(int i=0;i<list.size();i++){
					if(list.get(i).getType() == 1){
						// An update is requested when the stored value (-1 when none is saved) is
						// lower than the version the server reports.
						int localVersion = PreferenceUtil.getInt2(activity,"hightway_version");
						// 如果本地高速公路版本号比服务器发送的版本号低，就更新高速版本数据
						if(localVersion < list.get(i).getNewVersion()){
							// The type travels as the string "1" and the server version as text; a
							// stored 3 and a server 5, for example, start an update with "5".
							activity.startUpdateTask("getNewVersion","1",String.valueOf(list.get(i).getNewVersion()));
						}
					}else if(list.get(i).getType() == 2){
						int localVersion = PreferenceUtil.getInt2(activity,"node_version");
						// 如果本地节点版本号比服务器发送的版本号低，就更新节点版本数据
						if(localVersion < list.get(i).getNewVersion()){
							activity.startUpdateTask("getNewVersion","2",String.valueOf(list.get(i).getNewVersion()));
						} 
					}else if(list.get(i).getType() == 3){
						int localVersion = PreferenceUtil.getInt2(activity,"connect_hightway_version");
						// 如果本地连接高速版本号比服务器发送的版本号低，就更新连接高速版本数据
						if(localVersion < list.get(i).getNewVersion()){
							activity.startUpdateTask("getNewVersion","3",String.valueOf(list.get(i).getNewVersion()));
						} 
					}else if(list.get(i).getType() == 4){
						int localVersion = PreferenceUtil.getInt2(activity,"area_version");
						// 如果本地区域版本号比服务器发送的版本号低，就更新区域版本数据
						if(localVersion < list.get(i).getNewVersion()){
							activity.startUpdateTask("getNewVersion","4",String.valueOf(list.get(i).getNewVersion()));
						} 
					}
		    	}
		    	// Logs the four stored versions joined without separators.
		    	Log.i("version_data", "hightway_version="+PreferenceUtil.getInt2(activity,"hightway_version") +
		    			"node_version="+PreferenceUtil.getInt2(activity,"node_version") + 
		    			"connect_hightway_version="+PreferenceUtil.getInt2(activity,"connect_hightway_version") + 
		    			"area_version="+PreferenceUtil.getInt2(activity,"area_version"));
		      }
			break;
		case 5:
			Toast.makeText(activity, "鉴权次信息错误，请更正",
					Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 6:
			activity.initViews();
			ProgressDialogHelper.getInstance(activity).dismiss();
			break;
		}
	}
}
