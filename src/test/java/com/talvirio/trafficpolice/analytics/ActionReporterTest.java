/*
 * Checks that ActionReporter sends a posted action only after a delay timed on the main looper.
 * After 4 seconds of idle time the server's store holds no record. One more second later, exactly
 * one record with the function id appears. The StubServer is kept in a field so its store can be
 * queried.
 */
package com.talvirio.trafficpolice.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;

import com.talvirio.stubserver.StubServer;
import com.talvirio.trafficpolice.TestSupport;

/** A user action is reported to the server a few seconds after it happens. */
@RunWith(RobolectricTestRunner.class)
public class ActionReporterTest {

	private static StubServer server;

	@BeforeClass
	public static void startServer() {
		server = TestSupport.server();
	}

	@Test
	public void actionReachesTheServerAfterItsDelay() {
		ActionReporter.getInstance(RuntimeEnvironment.getApplication()).postUserAction("98117007");
		// Looper time is advanced by hand, so the empty store at the 4-second mark shows nothing
		// was sent before the delay ran out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(0, server.store().where("userActions", "functionId", "98117007").size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The record is waited for rather than asserted at once, since it reaches the store only
		// after the request is handled.
		TestSupport.waitFor(() -> server.store().where("userActions", "functionId", "98117007").size() == 1);
	}
}
