package com.talvirio.stubserver;

/** The server stand-in's endpoints that part B of the app calls; its records seed from shared.json. */
final class SharedEndpoints {

	private SharedEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("shared.json");
	}
}
