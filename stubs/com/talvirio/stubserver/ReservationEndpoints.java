package com.talvirio.stubserver;

/** The server stand-in's endpoints that part C5 of the app calls; its records seed from reservation.json. */
final class ReservationEndpoints {

	private ReservationEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("reservation.json");
	}
}
