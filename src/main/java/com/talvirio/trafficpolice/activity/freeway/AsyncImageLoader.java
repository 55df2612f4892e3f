/*
 * Finds a road segment's status and event type by id in a fixed list on a background thread. Each
 * match is stored in a map keyed by that id, and the pair is handed to a callback.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.model.SpeedRoadSchemaModel;

import java.util.HashMap;
import java.util.List;

/**
 * 异步查找路段的状态和事件类型
 */
public class AsyncImageLoader {
	private List<SpeedRoadSchemaModel> roadModels = null;
	 
	private HashMap<String, String[]> imageCache;

	public AsyncImageLoader(List<SpeedRoadSchemaModel> roadModels) {
		this.roadModels = roadModels;
		imageCache = new HashMap<String, String[]>();
	}

	public String[] loadDrawable(final String roadid,
			final ImageCallback imageCallback) {
		// Created on the calling thread, so that thread needs a Looper, and the callback runs on
		// that thread.
		final Handler handler = new Handler() {
			public void handleMessage(Message message) {
				imageCallback.imageLoaded((String[]) message.obj, roadid);
			}
		};
		// 在新线程中查找路段，结果通过handler回调
		new Thread() {
			@Override
			public void run() {
				for (int i = 0; i < roadModels.size(); i++) {
					SpeedRoadSchemaModel model=roadModels.get(i);
					 // The loop does not stop at a match, so each model with this id sends its own
					 // callback, and the map keeps the last one.
					 if(model.getId()==Integer.valueOf(roadid)){
						 String roStatus=model.getRoStatus()+"";
						 String eventType=model.getEventType();
						 String str[]={roStatus,eventType};
						 synchronized (imageCache) {
							 imageCache.put(roadid, str);
						 }
						 Message message = handler.obtainMessage(0, str);
							handler.sendMessage(message); 
					 }
				}
				
			}
		}.start();
		// The result arrives only through the callback.
		return null;
	}

	// 对外界开放的回调接口
	public interface ImageCallback {
		// 参数为 {路段状态, 事件类型} 和路段id
		public void imageLoaded(String[] imageDrawable, String imageUrl);
	}
}
