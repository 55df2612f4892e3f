package com.talvirio.trafficpolice.activity.carManageService;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the pages of an ActivityGroup start in Robolectric as on a device. The group's
 * LocalActivityManager starts them through ActivityThread's own launch, which hands each page its
 * parent (Robolectric's Activity shadow answers getParent from a field of its own: it is set from
 * the page before its onCreate) and, with the SDK-sandbox flag on, asks the system context (null
 * here) about the sandbox: the flag is turned off, as on a device without the SDK sandbox.
 */
final class TabPages {

	private TabPages() {
	}

	/** Call before the group starts its pages. */
	static void allow() throws Exception {
		Object flags = Class.forName("com.android.sdksandbox.flags.FakeFeatureFlagsImpl").getConstructor().newInstance();
		ReflectionHelpers.callInstanceMethod(flags, "setFlag",
				ReflectionHelpers.ClassParameter.from(String.class, "com.android.sdksandbox.flags.sandbox_activity_sdk_based_context"),
				ReflectionHelpers.ClassParameter.from(boolean.class, false));
		ReflectionHelpers.setStaticField(Class.forName("com.android.sdksandbox.flags.Flags"), "FEATURE_FLAGS", flags);
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityPreCreated(Activity activity, Bundle state) {
				Activity parent = ReflectionHelpers.getField(activity, "mParent");
				if (parent != null) {
					shadowOf(activity).setParent(parent);
				}
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle state) {
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}
}
