package com.talvirio.stubserver;

/** The server stand-in's endpoints that part C4 of the app calls; its records seed from servicehall.json. */
final class ServiceHallEndpoints {

	private ServiceHallEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("servicehall.json");
	}
}
