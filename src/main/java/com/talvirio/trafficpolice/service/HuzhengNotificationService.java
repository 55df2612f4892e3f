/*
 * Shows a reminder notification built from push records fetched for the signed-in user.
 * checkLoginAndRequest picks the login key and calls requestPushInfo, which starts a PushInfoTask
 * carrying one shared retry counter. Once that task has parsed the reply, it calls back into
 * collectReminders and showReminder. The connectivity receiver is registered only between onCreate
 * and onDestroy.
 */
package com.talvirio.trafficpolice.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.talvirio.trafficpolice.MainActivity;
import com.talvirio.trafficpolice.model.HomePageMessage;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class HuzhengNotificationService extends Service {

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired,
	 * because unregistering a receiver that was never registered throws.
	 */
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(
			this);

	@Override
	public void onCreate() {
		super.onCreate();

		registerReceiver(connectivityReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(connectivityReceiver);

		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Builds the request body from stored session values: login type 3 sends userId, and any other
	 * type sends userTel as phoneNum. An empty value stops here with no request. The counter of 3
	 * is shared by every retry of this one request.
	 */
	final void checkLoginAndRequest() {
		try {
			// 只尝试三次
			final AtomicInteger count = new AtomicInteger(3);

			JSONObject params = new JSONObject();
			if (UserInfoStore.loadUserInfo(this).getLoginType() == 3) {
				String userId = UserInfoStore.getValue(this, "userId");
				if (TextUtils.isEmpty(userId)) {
					Log.d("HuzhengNotificationService", "未登录");
					return;
				}

				params.put("userId", userId);
			} else {// 手机
				String phone = UserInfoStore.getValue(this, "userTel");
				if (TextUtils.isEmpty(phone)) {
					Log.d("HuzhengNotificationService", "未登录");
					return;
				}

				params.put("phoneNum", phone);
			}

			requestPushInfo(params, count);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call, including every retry from PushInfoTask, runs a new task, because an AsyncTask
	 * instance can execute only once.
	 */
	void requestPushInfo(JSONObject params, AtomicInteger count) {
		String url = ApiUrls.baseUrl + "/itms-api/services/pushInfoServices/findPushInfo";
		PushInfoTask task = new PushInfoTask(this, url, params, count);
		task.execute(new Void[] {});
	}

	/**
	 * Appends the non-empty content of each non-null message, in list order, unless it contains
	 * "户政". A null or empty input list adds nothing, while a null output list is rejected.
	 */
	void collectReminders(List<String> reminders, List<HomePageMessage> queryResults) {
		if (reminders == null) {
			throw new IllegalArgumentException("outList must not be null");
		}

		if (queryResults != null && queryResults.size() > 0) {
			for (int i = 0; i < queryResults.size(); i++) {
				HomePageMessage hm = queryResults.get(i);
				if (hm == null) {
					continue;
				}

				// 1002、1003压入outList。
				String content = hm.getContent();
				if (TextUtils.isEmpty(content)) {
					continue;
				}

				// 跳过含“户政”字样的内容
				if (!content.contains("户政")) {
					reminders.add(content);
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	void showReminder(CharSequence title, CharSequence text) {
		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(text)) {
			Log.d("HuzhengNotificationService", "提醒内容为空");
			return;
		}

		// Outside 9-12 and 15-18 the timestamp moves to the next window and keeps its minutes. At
		// 20:30, 24-20+9 = 13 hours gives 09:30 the next day; at 13:10, 15-13 = 2 gives 15:10; at
		// 07:05, 9-7 = 2 gives 09:05. Only the timestamp shifts, and notify still posts at once.
		long time = System.currentTimeMillis();
		Calendar cur = Calendar.getInstance();
		int hour = cur.get(Calendar.HOUR_OF_DAY);
		if (hour < 9 || (hour > 12 && hour < 15) || hour > 18) {
			if (hour > 18) {//晚上
				time += (24 - hour + 9) * 60 * 60 * 1000;
			} else if (hour < 9) {
				time += (9 - hour) * 60 * 60 * 1000;
			} else {
				time += (15 - hour) * 60 * 60 * 1000;
			}
		}
		
		Log.d("HuzhengNotificationService", "currenttime:" + System.currentTimeMillis());
		Log.d("HuzhengNotificationService", "time:" + time);

		NotificationManager notificationm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		Notification notification = new Notification(2130838220,
				"户政提醒", time);
		Intent notificationIntent = new Intent(this, MainActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// setLatestEventInfo is gone from the platform: the same title, text and intent are set directly.
		notification.contentIntent = contentIntent;
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
		// Fixed id 1, so each new reminder replaces the previous one.
		notificationm.notify(1, notification);
	}
}
