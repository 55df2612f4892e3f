/*
 * Polls the server from a Timer and turns the replies into status-bar notifications.
 * NoticeCheckTask runs on the timer thread, fills calendar, hour and phoneNum, and starts the
 * notice and activity requests. NoticeCallback and ActivityCallback parse the replies and call
 * showNotices and showActivityNotifications. Activities are compared with the last id stored under
 * "hdId", and only higher ids are notified, while notices are posted each time they arrive.
 */
package com.talvirio.trafficpolice.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.talvirio.trafficpolice.MainActivity;
import com.talvirio.trafficpolice.model.HuoDongInfoModel;
import com.talvirio.trafficpolice.model.NoticeVO;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.welcome.prefs.WelcomePageStore;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class NotificationService extends Service {
	/**
	 * calendar, hour and phoneNum are written by NoticeCheckTask on the timer thread and read only
	 * there.
	 */
	Calendar calendar;
	String phoneNum = "";
	/**
	 * Set in onCreate, which runs before onStart schedules the timer that reads it.
	 */
	Context appContext;
	ApiClient apiClient = ApiClient.getInstance();

	private Timer timer;
	/**
	 * One task instance per service, and a TimerTask can be scheduled only once; this is why
	 * onStart checks whether timer is null.
	 */
	private TimerTask checkTask = new NoticeCheckTask(this);
	int hour = 0;

	@Override
	public void onCreate() {
		appContext = getApplicationContext();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// onStart can run many times for one service, and this check keeps a single schedule: the
		// first run comes after 3 s, then one every 30 minutes (1000*60*30 ms).
		if (timer == null) {
			timer = new Timer();
			timer.schedule(checkTask, 3000, 1000 * 60 * 30);
		}
		super.onStart(intent, startId);
	}

	/**
	 * Reads the stored "hdId" again for every item, so an id saved earlier in the loop raises the
	 * bar. With 5 stored and ids 7, 6, only 7 is notified; with ids 6, 7, both are. An empty store
	 * counts as 0. A stored value that is not a number resets the store to "0" and ends this pass.
	 */
	void showActivityNotifications(List<HuoDongInfoModel> hdInfoModels) {
		try {
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			for (HuoDongInfoModel hdInfoModel : hdInfoModels) {
				String sId = WelcomePageStore.getWelcome(appContext,
						"hdId").toString();
				if ("".equals(sId)) {
					lastActivityId = 0;
				} else {
					lastActivityId = Integer.parseInt(sId);
				}
				if (hdInfoModel.id > lastActivityId) {
					notifyActivity(notificationManager, hdInfoModel,
							lastActivityId);

					WelcomePageStore.putWelcome(appContext,
							"hdId",
							new StringBuilder(String.valueOf(hdInfoModel.id))
									.toString());
				}
			}
		} catch (NumberFormatException nfe) {
			WelcomePageStore.putWelcome(appContext,
					"hdId", "0");
			nfe.printStackTrace();
		}
	}

	/**
	 * 显示活动
	 */
	public void notifyActivity(NotificationManager manager,
			HuoDongInfoModel hdInfoModel, int i) {
		Notification notification = new Notification();
		notification.tickerText = hdInfoModel.title;
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.icon = 2130838220;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.audioStreamType = -1;

		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("currentTab", 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// notifyNotice uses request code 1, so activity and notice notifications keep separate
		// PendingIntents, and each opens its own "currentTab".
		PendingIntent contentIntent = PendingIntent.getActivity(
				getApplicationContext(), 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// setLatestEventInfo is gone from the platform: the same title, text and intent are set directly.
		notification.contentIntent = contentIntent;
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, hdInfoModel.title);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, "");
		// i is used as the notification id; a later notify with the same id replaces this one.
		manager.notify(i, notification);
	}

	final void showNotices(final List<NoticeVO> array) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		for (int i = 0; i < array.size(); i++) {
			NoticeVO vo = array.get(i);

			notifyNotice(manager, vo, i);
		}
	}

	/**
	 * The title comes from push_type: 1001, 1002 and 1003 get a bracketed label, while 1004 and
	 * any other type leave it empty, so the ticker is just the content.
	 */
	public void notifyNotice(NotificationManager manager, NoticeVO vo, int index) {
		Notification notification = new Notification();
		// 通知消息
		String msg = vo.content;
		String type = vo.push_type;
		String title = "";
		if (type.equals("1001")) {// 违法信息
			title = "【违法信息】";
		} else if (type.equals("1002")) {// 办理进度
			title = "【办理进度】";
		} else if (type.equals("1003")) {
			title = "【到期提醒】";
		} else if (type.equals("1004")) {
		}

		notification.tickerText = title + msg;
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.icon = 2130838220;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.audioStreamType = -1;

		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("currentTab", 1);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(
				getApplicationContext(), 1, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// setLatestEventInfo is gone from the platform: the same title, text and intent are set directly.
		notification.contentIntent = contentIntent;
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, msg);

		// The id is the item's position in the list, so the notice at index 0 replaces any earlier
		// notice posted with index 0.
		manager.notify(index, notification);
	}

	@Override
	public void onDestroy() {
		// Cancelling stops further runs of NoticeCheckTask once the service is destroyed.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	void requestNotices(String phone) {
		JSONObject params = new JSONObject();
		try {
			params.put("phoneNum", phone);

			apiClient.postAsync(ApiUrls.findPushInfoAndroidUrl, params,
					new NoticeCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int lastActivityId = 0;

	void requestActivities() {
		JSONObject params = new JSONObject();
		try {
			apiClient.postAsync(ApiUrls.findMarketingInfoUrl, params,
					new ActivityCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
