package com.talvirio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's endpoints of the freeway services (SOAP) and
 * the freeway HTTP server, the quick claims and the routes; its records seed from freeway.json.
 */
final class FreewayEndpoints {

	/** The freeway services answer in this namespace; the app reads the answer by element names. */
	private static final String NS = "http://impl.services.biz.example/";

	private FreewayEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("freeway.json");
		registerClaimsAndRoutes(server);

		// The versions of the four local data sets (1 freeways, 2 nodes, 3 service areas, 4
		// connecting roads).
		// A request whose signature does not match its account answers 108.
		server.soap("checkVersion", r -> signed(r.body)
				? answer("checkVersion", status("0"), "versionInfos", items("item", r.store.get("freewayVersions")))
				: answer("checkVersion", status("108")));
		// One data set of the newest version, as the JSON text that the app saves locally.
		server.soap("getNewVersion", r -> {
			Map<String, String> p = Soap.params(r.body);
			String table = dataSet(p.get("arg1"));
			if (table == null) {
				return answer("getNewVersion", status("101"));
			}
			Map<String, Object> ret = status("0");
			ret.put("updateData", r.store.get(table).toString());
			return Soap.response(NS, "getNewVersion", single(ret));
		});
		// The ads of a module (the home's, and the road detail's picture strip).
		for (String op : new String[] { "queryAdInfos", "queryAdInfos2" }) {
			server.soap(op, r -> {
				Map<String, String> p = Soap.params(r.body);
				JsonArray ads = r.store.where("freewayAds", "moduleId", p.get("arg1"));
				return answer(op, status("0"), "adList", items("item", ads));
			});
		}
		// The events of a road (all roads when no road code is sent), one resultList each.
		server.soap("getEventByRoadCode", r -> {
			Map<String, String> p = Soap.params(r.body);
			String road = p.getOrDefault("arg3", "");
			JsonArray events = road.isEmpty() ? r.store.get("freewayEvents")
					: r.store.where("freewayEvents", "roadCode", road);
			Map<String, Object> ret = status("0");
			ret.put("resultList", rows(events));
			return Soap.response(NS, "getEventByRoadCode", single(ret));
		});
		// The status of a road's sections, one resultList each.
		server.soap("getRoadSeedStatusNew", r -> {
			Map<String, String> p = Soap.params(r.body);
			Map<String, Object> ret = status("0");
			ret.put("resultList", rows(r.store.where("freewaySections", "roadCode", p.get("arg1"))));
			return Soap.response(NS, "getRoadSeedStatusNew", single(ret));
		});
		// A road's cameras.
		server.soap("findSpeedRoadSnapshotByRoadCode", r -> {
			Map<String, String> p = Soap.params(r.body);
			return answer("findSpeedRoadSnapshotByRoadCode", status("0"), "data",
					items("item", r.store.where("freewayCameras", "roadCode", last(p))));
		});
		// The merchants along a road (its yanbian information).
		server.soap("findGatewayYanBianInfo", r -> {
			Map<String, String> p = Soap.params(r.body);
			return answer("findGatewayYanBianInfo", status("0"), "body",
					items("item", r.store.where("freewayMerchants", "roadCode", last(p))));
		});
		// The snapshot pictures of a camera.
		server.soap("findSpeedRoadSnapshotByCctvId", r -> {
			Map<String, String> p = Soap.params(r.body);
			return answer("findSpeedRoadSnapshotByCctvId", status("0"), "data",
					items("item", r.store.where("freewaySnapshots", "cctvId", last(p))));
		});
		// A user's report (type, road, text, direction) is kept; the answer is "0", or "1" when
		// the text is empty.
		server.soap("addUserRoadInfo", r -> {
			Map<String, String> p = Soap.params(r.body);
			String text = p.getOrDefault("arg4", "");
			if (!text.isEmpty()) {
				JsonObject event = new JsonObject();
				event.addProperty("type", p.getOrDefault("arg1", ""));
				event.addProperty("roadCode", p.getOrDefault("arg2", ""));
				event.addProperty("messageContent", text);
				event.addProperty("direction", p.getOrDefault("arg5", ""));
				r.store.add("freewayReports", event);
			}
			Map<String, Object> body = new LinkedHashMap<String, Object>();
			body.put("return", text.isEmpty() ? "1" : "0");
			return Soap.response(NS, "addUserRoadInfo", body);
		});

		// The freeway HTTP server: one script, the action in the query.
		server.route("/CLWGDE/index.php", r -> {
			String action = r.query == null ? "" : r.query;
			if (action.endsWith("/toll/fetchTollByStations")) {
				JsonObject answer = new JsonObject();
				JsonArray plans = new JsonArray();
				for (JsonElement e : r.store.where("freewayPlans", "instationid", r.param("instationid"))) {
					JsonObject p = e.getAsJsonObject();
					if (p.get("outstationid").getAsString().equals(r.param("outstationid"))) {
						plans.addAll(p.getAsJsonArray("plan"));
					}
				}
				answer.add("plan", plans);
				return answer.toString();
			}
			// The freeway at a position (lng, lat): the road of the nearest node, 0 for none.
			if (action.endsWith("/event/locateHighway")) {
				JsonObject answer = new JsonObject();
				JsonObject node = null;
				try {
					node = nearestNode(r.store, Double.parseDouble(r.param("lng")), Double.parseDouble(r.param("lat")));
				} catch (NumberFormatException e) {
					// no position: no road
				}
				answer.addProperty("roadCode", node == null ? 0 : node.get("roadCode").getAsInt());
				return answer.toString();
			}
			// The car on a freeway from its last positions ("lng,lat;..."): the road of the node
			// nearest the last one ("0" for none), the section between the nodes nearest the first
			// and the last (by seq), direction 1 when it runs against the seq, and the road's events.
			if (action.endsWith("/event/locateAndFetchEventLists")) {
				JsonObject answer = new JsonObject();
				List<JsonObject> nodes = new ArrayList<JsonObject>();
				for (String point : r.param("coordinates").split(";")) {
					String[] lngLat = point.split(",");
					try {
						nodes.add(nearestNode(r.store, Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])));
					} catch (RuntimeException e) {
						nodes.add(null);
					}
				}
				JsonObject first = nodes.get(0);
				JsonObject last = nodes.get(nodes.size() - 1);
				if (last == null) {
					answer.addProperty("roadCode", "0");
					return answer.toString();
				}
				if (first == null || !first.get("roadCode").equals(last.get("roadCode"))) {
					first = last;
				}
				boolean back = last.get("seq").getAsInt() < first.get("seq").getAsInt();
				answer.addProperty("roadCode", last.get("roadCode").getAsString());
				answer.addProperty("direction", back ? 1 : 0);
				answer.addProperty("start", (back ? last : first).get("nodeCode").getAsString());
				answer.addProperty("end", (back ? first : last).get("nodeCode").getAsString());
				answer.add("eventList", r.store.where("freewayEvents", "roadCode", last.get("roadCode").getAsString()));
				return answer.toString();
			}
			return StubServer.fail("404", "no such action: " + action).toString();
		});
	}

	/** The claims and the routes: JSON over HTTP, success is returnCode 1. */
	static void registerClaimsAndRoutes(StubServer server) {
		// An accident uploaded with its two photos: it is kept, and its report number and pass code
		// are issued.
		server.route("/quickpayInfoService/uploadQuickpayInfo", r -> {
			if (r.param("mobile").isEmpty() || r.param("imagedata1").isEmpty() || r.param("imagedata2").isEmpty()) {
				return StubServer.fail("0", "请填写手机号并上传两张照片").toString();
			}
			JsonArray claims = r.store.get("quickpayClaims");
			JsonObject claim = new JsonObject();
			claim.addProperty("reportno", String.format("KP%06d", claims.size() + 1));
			claim.addProperty("passcode", String.format("%04d", 1000 + (claims.size() * 7919) % 9000));
			claim.addProperty("mobile", r.param("mobile"));
			// The app sends the address percent-encoded (UTF-8).
			claim.addProperty("address", java.net.URLDecoder.decode(r.param("address"), java.nio.charset.StandardCharsets.UTF_8));
			claim.addProperty("latitude", r.param("lat"));
			claim.addProperty("longitude", r.param("lng"));
			claim.addProperty("imageurl1", "/quickpay/" + claims.size() + "-1.jpg");
			claim.addProperty("imageurl2", "/quickpay/" + claims.size() + "-2.jpg");
			claim.addProperty("type", "1");
			claim.addProperty("created", StubServer.now());
			r.store.add("quickpayClaims", claim);
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.addProperty("reportno", claim.get("reportno").getAsString());
			answer.addProperty("passcode", claim.get("passcode").getAsString());
			return answer.toString();
		});
		// A claim by its report number and pass code.
		server.route("/quickpayInfoService/findQuickpayInfo", r -> {
			for (JsonElement e : r.store.where("quickpayClaims", "reportno", r.param("reportno"))) {
				if (e.getAsJsonObject().get("passcode").getAsString().equals(r.param("passcode"))) {
					JsonObject answer = StubServer.ok();
					answer.addProperty("returnCode", "1");
					answer.add("body", e);
					return answer.toString();
				}
			}
			return StubServer.fail("0", "报案号或查询码错误").toString();
		});
		// The service stations nearest to a position (all of them, nearest first; in the
		// stations' order when no position is sent).
		server.route("/quickpayInfoService/findNearbyServicePosition", r -> {
			List<JsonObject> stations = new ArrayList<JsonObject>();
			for (JsonElement e : r.store.get("serviceStations")) {
				stations.add(e.getAsJsonObject());
			}
			try {
				double lat = Double.parseDouble(r.param("lat"));
				double lng = Double.parseDouble(r.param("lng"));
				stations.sort(java.util.Comparator.comparingDouble(o -> Math.hypot(
						o.get("latitude").getAsDouble() - lat, o.get("longitude").getAsDouble() - lng)));
			} catch (NumberFormatException e) {
				// no position: all stations as they are
			}
			JsonArray body = new JsonArray();
			stations.forEach(body::add);
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.add("body", body);
			return answer.toString();
		});
		// The saved routes of a phone (the home page's collectLines: the line id is its content, the name its title).
		server.route("/collectLineService/listLine", r -> {
			JsonArray body = new JsonArray();
			for (JsonElement e : r.store.where("collectLines", "phoneNum", r.param("phone"))) {
				JsonObject line = new JsonObject();
				line.addProperty("lineId", e.getAsJsonObject().get("content").getAsString());
				line.addProperty("name", e.getAsJsonObject().get("title").getAsString());
				body.add(line);
			}
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.add("body", body);
			return answer.toString();
		});
		// A route saved under its name with its cameras; line id "0" makes a new one.
		server.route("/collectLineService/saveLine", r -> {
			String name = java.net.URLDecoder.decode(r.param("name"), java.nio.charset.StandardCharsets.UTF_8);
			if (name.isEmpty()) {
				return StubServer.fail("0", "路线名称不能为空").toString();
			}
			String lineId = r.param("lineId");
			JsonObject line = null;
			for (JsonElement e : r.store.where("collectLines", "content", lineId)) {
				line = e.getAsJsonObject();
			}
			if (line == null) {
				line = new JsonObject();
				lineId = "L" + (100 + r.store.get("collectLines").size());
				line.addProperty("content", lineId);
				line.addProperty("phoneNum", r.param("phone"));
				line.addProperty("userId", r.param("userid"));
				line.addProperty("favorites_type", "5");
				r.store.add("collectLines", line);
			}
			line.addProperty("title", name);
			if (!r.param("poiid").isEmpty()) {
				line.addProperty("poiid", r.param("poiid"));
			}
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.addProperty("lineId", lineId);
			return answer.toString();
		});
		// A saved route's cameras, in the route's order.
		server.route("/collectLineService/getLine", r -> {
			for (JsonElement e : r.store.where("collectLines", "content", r.param("lineId"))) {
				JsonElement poiids = e.getAsJsonObject().get("poiid");
				JsonArray body = new JsonArray();
				for (String poiid : (poiids == null ? "" : poiids.getAsString()).split(",")) {
					r.store.where("routeCameras", "poiid", poiid).forEach(c -> body.add(pictured(server, c)));
				}
				JsonObject answer = StubServer.ok();
				answer.addProperty("returnCode", "1");
				answer.add("body", body);
				return answer.toString();
			}
			return StubServer.fail("0", "路线不存在").toString();
		});
		// The cameras of a region (all regions when none is sent): city traffic sends its short name
		// URL-encoded ("天河" for 天河区).
		server.route("/areaVideoService/findCameraInfo", r -> {
			String region = java.net.URLDecoder.decode(r.param("region"), java.nio.charset.StandardCharsets.UTF_8);
			JsonArray cameras = new JsonArray();
			for (JsonElement e : r.store.get("routeCameras")) {
				if (e.getAsJsonObject().get("region").getAsString().startsWith(region)) {
					cameras.add(pictured(server, e));
				}
			}
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.add("body", cameras);
			return answer.toString();
		});
		// The area pictures of the simple map (the map sends no filter: all of them).
		server.route("/simpleImageService/findSimpleImageInfo", r -> {
			JsonArray body = new JsonArray();
			r.store.get("simpleImages").forEach(e -> body.add(pictured(server, e)));
			return withBody(body);
		});
		// The electronic eyes of city traffic (it sends no filter: all of them).
		server.route("/elecEyeService/findElecEyeInfo", r -> withBody(r.store.get("elecEyes")));
		// A favourite of the phone or user (a camera of city traffic, a picture of the simple map),
		// with the title URL-encoded; the favourites lists (findUserFavorites) show it.
		server.route("/userFavoritesServices/add", r -> {
			JsonObject favorite = new JsonObject();
			favorite.addProperty("id", String.valueOf(FAVORITE_IDS.incrementAndGet()));
			favorite.addProperty("phoneNum", r.param("phoneNum"));
			favorite.addProperty("userId", r.param("userId"));
			favorite.addProperty("favorites_type", r.param("favoritesType"));
			favorite.addProperty("title", java.net.URLDecoder.decode(r.param("title"), java.nio.charset.StandardCharsets.UTF_8));
			favorite.addProperty("content", r.param("content"));
			favorite.addProperty("img_url", r.param("img_url"));
			r.store.add("userFavorites", favorite);
			return withBody(favorite);
		});
		// The speed roads of a region, for the freeway road list.
		server.route("/api-service-json/fetchData", r -> {
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.add("speedRoadInfoList", r.store.where("speedRoads", "regionId", r.param("regionId")));
			return answer.toString();
		});
	}

	private static final java.util.concurrent.atomic.AtomicInteger FAVORITE_IDS = new java.util.concurrent.atomic.AtomicInteger(100);

	/** A success (returnCode 1) with its body. */
	private static String withBody(JsonElement body) {
		JsonObject answer = StubServer.ok();
		answer.addProperty("returnCode", "1");
		answer.add("body", body);
		return answer.toString();
	}

	/** A camera or picture record with its picture addresses on this server, which serves each. */
	private static JsonObject pictured(StubServer server, JsonElement record) {
		JsonObject pictured = record.getAsJsonObject().deepCopy();
		for (String key : new String[] { "imagepathfull", "imagepathsimple" }) {
			pictured.addProperty(key, server.base + pictured.get(key).getAsString());
		}
		return pictured;
	}

	/** The freeway node nearest to the position (within 0.05 degrees), or null. */
	private static JsonObject nearestNode(StubServer.Store store, double lng, double lat) {
		JsonObject nearest = null;
		double best = 0.05;
		for (JsonElement e : store.get("freewayNodes")) {
			JsonObject node = e.getAsJsonObject();
			double d = Math.hypot(node.get("lng").getAsDouble() - lng, node.get("lat").getAsDouble() - lat);
			if (d < best) {
				best = d;
				nearest = node;
			}
		}
		return nearest;
	}

	/** The key that the freeway module's account signs its requests with. */
	private static final String API_KEY = "YOUR_API_KEY";

	/**
	 * Whether the request's signature is the upper-case MD5 of its account name, its secret, its
	 * time stamp and the account's key.
	 */
	static boolean signed(String envelope) {
		String expected = md5(field(envelope, "opCode") + field(envelope, "opPass") + field(envelope, "timeStamp") + API_KEY);
		return expected.equals(field(envelope, "signature"));
	}

	private static String field(String envelope, String name) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(?:\\w+:)?" + name + "[^>]*>([^<]*)<").matcher(envelope);
		return m.find() ? m.group(1) : "";
	}

	private static String md5(String text) {
		try {
			byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02X", b));
			}
			return sb.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The table of a data set type, or null for an unknown type. */
	private static String dataSet(String type) {
		switch (type == null ? "" : type) {
		case "1":
			return "freewayRoads";
		case "2":
			return "freewayNodes";
		case "3":
			return "freewayServiceAreas";
		case "4":
			return "freewayConnectRoads";
		default:
			return null;
		}
	}

	/** The value of the last parameter (the road code or camera id that a query ends with). */
	private static String last(Map<String, String> params) {
		String value = "";
		for (String v : params.values()) {
			value = v;
		}
		return value;
	}

	private static Map<String, Object> status(String code) {
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("returnCode", code);
		info.put("returnMsg", "0".equals(code) ? "ok" : "error");
		Map<String, Object> ret = new LinkedHashMap<String, Object>();
		ret.put("returnInfo", info);
		return ret;
	}

	private static Map<String, Object> single(Map<String, Object> ret) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("return", ret);
		return body;
	}

	private static String answer(String operation, Map<String, Object> ret) {
		return Soap.response(NS, operation, single(ret));
	}

	private static String answer(String operation, Map<String, Object> ret, String name, Object value) {
		ret.put(name, value);
		return Soap.response(NS, operation, single(ret));
	}

	/** The records as one element holding a repeated child. */
	private static Map<String, Object> items(String child, JsonArray records) {
		Map<String, Object> list = new LinkedHashMap<String, Object>();
		list.put(child, rows(records));
		return list;
	}

	/** The records as repeated elements, each with its fields as text. */
	private static List<Object> rows(JsonArray records) {
		List<Object> out = new ArrayList<Object>();
		for (JsonElement e : records) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
				if (f.getValue().isJsonPrimitive()) {
					row.put(f.getKey(), f.getValue().getAsString());
				}
			}
			out.add(row);
		}
		return out;
	}
}
