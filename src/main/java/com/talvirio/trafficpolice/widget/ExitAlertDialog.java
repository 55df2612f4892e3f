package com.talvirio.trafficpolice.widget;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The screens of one booking flow, closed together when the flow is left. */
public class ExitAlertDialog {

	private static final List<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** Finishes every registered screen that is still open. */
	public static void finishActivity() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
