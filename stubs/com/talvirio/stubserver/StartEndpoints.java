package com.talvirio.stubserver;

/** The server stand-in's endpoints that part A of the app calls; its records seed from start.json. */
final class StartEndpoints {

	private StartEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("start.json");
	}
}
