package com.talvirio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The server stand-in's endpoints that the program's start calls; its records seed from start.json. */
final class StartEndpoints {

	private StartEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("start.json");
		// The version list of the platform that the app names ("android").
		server.route("/versionService/findVersion", r -> {
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.add("body", r.store.where("versions", "systemPlatform", r.param("systemPlatform")));
			return answer.toString();
		});
		// The guide articles that the version list's update-type 3 entry announces.
		server.route("/aideService/findGuide", r -> {
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			JsonArray guides = r.store.get("guides");
			answer.add("body", guides);
			return answer.toString();
		});
	}
}
