package com.talvirio.stubserver;

/** The server stand-in's endpoints that part C2 of the app calls; its records seed from carmanage.json. */
final class CarManageEndpoints {

	private CarManageEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("carmanage.json");
	}
}
