package com.talvirio.trafficpolice.widget;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The screens of one booking flow, closed together when the flow is left. */
public class ExitAlertDialog {

	private static final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public static void addActivity(Activity activity) {
		for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext();) {
			if (it.next().get() == null) {
				it.remove();
			}
		}
		activities.add(new WeakReference<Activity>(activity));
	}

	/** Finishes every registered screen that is still open. */
	public static void finishActivity() {
		for (WeakReference<Activity> ref : activities) {
			Activity activity = ref.get();
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
