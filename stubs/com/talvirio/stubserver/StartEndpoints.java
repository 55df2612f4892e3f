package com.talvirio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The server stand-in's endpoints that the program's start calls; its records seed from start.json. */
final class StartEndpoints {

	private StartEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("start.json");
		// The current version of the platform that the app names ("android"; the settings screen
		// names none), its fields at the top level (the app reads the whole answer as the entry).
		server.route("/versionService/findVersion", r -> {
			JsonArray versions = r.param("systemPlatform").isEmpty() ? r.store.get("versions")
					: r.store.where("versions", "systemPlatform", r.param("systemPlatform"));
			if (versions.size() == 0) {
				return StubServer.fail("0", "没有版本信息").toString();
			}
			JsonObject answer = versions.get(versions.size() - 1).getAsJsonObject().deepCopy();
			answer.addProperty("returnCode", "1");
			return answer.toString();
		});
		// The business guide articles: the children of the article "id" at menu level "level", and
		// those whose title holds "keyword", when sent; else every article.
		server.route("/aideService/findGuide", r -> {
			JsonArray guides = new JsonArray();
			for (JsonElement e : r.store.get("guides")) {
				JsonObject g = e.getAsJsonObject();
				if ((r.param("id").isEmpty() || r.param("id").equals(g.get("parentId").getAsString()))
						&& (r.param("level").isEmpty() || r.param("level").equals(g.get("meunLevel").getAsString()))
						&& g.get("title").getAsString().contains(r.param("keyword"))) {
					guides.add(g);
				}
			}
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.add("body", guides);
			return answer.toString();
		});
	}
}
