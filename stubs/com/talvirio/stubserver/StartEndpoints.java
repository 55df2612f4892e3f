package com.talvirio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The server stand-in's endpoints that the program's start calls; its records seed from start.json. */
final class StartEndpoints {

	private StartEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("start.json");
		// The current versions of the platform that the app names ("android"; the settings screen
		// names none): in "body", the newest of each update type (1 the app, 3 the business guide).
		server.route("/versionService/findVersion", r -> {
			JsonArray versions = r.param("systemPlatform").isEmpty() ? r.store.get("versions")
					: r.store.where("versions", "systemPlatform", r.param("systemPlatform"));
			if (versions.size() == 0) {
				return StubServer.fail("0", "没有版本信息").toString();
			}
			Map<String, JsonElement> newest = new LinkedHashMap<String, JsonElement>();
			for (JsonElement e : versions) {
				newest.put(e.getAsJsonObject().get("updateType").getAsString(), e);
			}
			JsonArray body = new JsonArray();
			newest.values().forEach(body::add);
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.add("body", body);
			return answer.toString();
		});
		// The business guide articles: the children of the article "id" (the app sends under
		// "level" the level of the id or of its children, so it is not read), or the article itself
		// when it has none; those whose title holds "keyword", when sent; with no id, every article.
		server.route("/aideService/findGuide", r -> {
			JsonArray guides = new JsonArray();
			for (JsonElement e : r.store.get("guides")) {
				JsonObject g = e.getAsJsonObject();
				if ((r.param("id").isEmpty() || r.param("id").equals(g.get("parentId").getAsString()))
						&& g.get("title").getAsString().contains(r.param("keyword"))) {
					guides.add(g);
				}
			}
			JsonArray itself = r.param("id").isEmpty() ? guides : r.store.where("guides", "id", r.param("id"));
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.add("body", guides.size() == 0 && itself.size() > 0 ? itself.get(0) : guides);
			return answer.toString();
		});
	}
}
