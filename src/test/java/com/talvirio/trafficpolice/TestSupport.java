package com.talvirio.trafficpolice;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.talvirio.stubserver.StubServer;
import com.talvirio.trafficpolice.setting.ServerSetting;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in once, in-process on a free port, and waits for the app's threads. */
public final class TestSupport {

	private static StubServer server;

	private TestSupport() {
	}

	/**
	 * Starts the server (once per class loader) and points the app's addresses at it. Call it
	 * before the app's code runs: from a {@code @BeforeClass} method.
	 */
	public static synchronized StubServer server() {
		if (server == null) {
			try {
				server = new StubServer();
				System.setProperty(ServerSetting.PROPERTY, server.start(0));
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}

	/**
	 * Lets an ActivityGroup (the main screen's tabs) start its pages as on a device: launching an
	 * activity in-process asks, behind a platform flag, for the SDK sandbox that Robolectric's host
	 * does not have (the flag is turned off), and Robolectric's activity answers getParent from a
	 * field of its own (set from the page's parent before its onCreate). Call it before such a
	 * screen is built.
	 */
	public static void hostActivityGroups() {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ParentHandOver());
	}

	private static final class ParentHandOver implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityPreCreated(Activity activity, Bundle state) {
			Activity parent = ReflectionHelpers.getField(activity, "mParent");
			if (parent != null) {
				shadowOf(activity).setParent(parent);
			}
		}

		public void onActivityCreated(Activity activity, Bundle state) {
		}

		public void onActivityStarted(Activity activity) {
		}

		public void onActivityResumed(Activity activity) {
		}

		public void onActivityPaused(Activity activity) {
		}

		public void onActivityStopped(Activity activity) {
		}

		public void onActivitySaveInstanceState(Activity activity, Bundle state) {
		}

		public void onActivityDestroyed(Activity activity) {
		}
	}

	/** Runs the main looper and lets background threads work until the condition holds (10 s at most). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("condition not met in 10 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Taps a control as a user would: once the screen is laid out, the control must be shown and
	 * have a size, else a user could not reach it.
	 */
	public static void tap(View control) {
		shadowOf(Looper.getMainLooper()).idle();
		String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
		assertTrue(name + " is not shown", control.isShown());
		assertTrue(name + " has no size: " + control.getWidth() + "x" + control.getHeight(), control.getWidth() > 0 && control.getHeight() > 0);
		control.performClick();
	}
}
