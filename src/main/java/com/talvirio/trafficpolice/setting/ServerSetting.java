package com.talvirio.trafficpolice.setting;

/**
 * The one setting that points the fixed server addresses that the code names at another server:
 * the system property {@code trafficpolice.server} (for example {@code http://127.0.0.1:8080}).
 * Unset, every address stays the one that the code gives.
 */
public final class ServerSetting {

	public static final String PROPERTY = "trafficpolice.server";

	private ServerSetting() {
	}

	/** The given address (scheme, host and port), or the set server in its place. */
	public static String address(String given) {
		String server = System.getProperty(PROPERTY);
		return server == null || server.isEmpty() ? given : server;
	}
}
