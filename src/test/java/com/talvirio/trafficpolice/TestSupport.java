package com.talvirio.trafficpolice;

import android.os.Looper;

import com.talvirio.stubserver.StubServer;
import com.talvirio.trafficpolice.setting.ServerSetting;

import java.util.function.BooleanSupplier;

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
}
