package com.talvirio.stubserver;

/** The server stand-in's endpoints that part C6 of the app calls; its records seed from freeway.json. */
final class FreewayEndpoints {

	private FreewayEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("freeway.json");
	}
}
