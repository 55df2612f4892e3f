package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The screens that host tabs (ActivityGroup) start each tab through LocalActivityManager, which
 * Robolectric cannot launch on SDK 35; this shadow builds each tab as a Robolectric activity.
 */
@Implements(LocalActivityManager.class)
public class LocalActivityShadow {

	private final Map<String, Activity> started = new LinkedHashMap<String, Activity>();
	private Activity current;

	@Implementation
	protected Window startActivity(String id, Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			current = Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		started.put(id, current);
		return current.getWindow();
	}

	@Implementation
	protected Activity getActivity(String id) {
		return started.get(id);
	}

	@Implementation
	protected Activity getCurrentActivity() {
		return current;
	}
}
