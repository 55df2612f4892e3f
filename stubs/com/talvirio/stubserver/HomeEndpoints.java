package com.talvirio.stubserver;

/** The server stand-in's endpoints that part C1 of the app calls; its records seed from home.json. */
final class HomeEndpoints {

	private HomeEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("home.json");
	}
}
