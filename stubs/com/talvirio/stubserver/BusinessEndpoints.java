package com.talvirio.stubserver;

/** The server stand-in's endpoints that part C3 of the app calls; its records seed from business.json. */
final class BusinessEndpoints {

	private BusinessEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("business.json");
	}
}
