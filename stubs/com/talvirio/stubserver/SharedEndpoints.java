package com.talvirio.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's endpoints that the app's shared layer calls: the SOAP services of the
 * favourites and of the users (codes, login, notices), the push and marketing messages that the
 * notification services poll, and the user actions that the app reports. Records seed from
 * shared.json.
 */
final class SharedEndpoints {

	private static final String FAVORITES_NS = "http://com/talvirio/wireless/service/FavoritesService/";
	private static final String USER_NS = "http://com/talvirio/wireless/service/UserService/";
	private static final String ROAD_NS = "http://impl.services.biz.example/";
	private static final Random RANDOM = new Random();

	private SharedEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("shared.json");

		// Favourites of a user (in0): each with its number, service and content.
		server.soap("getNewFavorites", r -> {
			List<Map<String, ?>> items = new ArrayList<Map<String, ?>>();
			for (JsonElement e : r.store.where("favorites", "userMobile", Soap.params(r.body).get("in0"))) {
				JsonObject f = e.getAsJsonObject();
				Map<String, String> item = new LinkedHashMap<String, String>();
				item.put("msgNum", f.get("msgNum").getAsString());
				item.put("FService", f.get("FService").getAsString());
				item.put("FContent", f.get("FContent").getAsString());
				items.add(item);
			}
			Map<String, Object> answer = new LinkedHashMap<String, Object>();
			if (!items.isEmpty()) {
				answer.put("out", Map.of("Favorites", items));
			}
			return Soap.response(FAVORITES_NS, "getNewFavorites", answer);
		});
		server.soap("saveFavorites", r -> {
			Map<String, String> p = Soap.params(r.body);
			JsonObject f = new JsonObject();
			f.addProperty("userMobile", p.get("in0"));
			f.addProperty("msgNum", String.valueOf(r.store.get("favorites").size() + 1));
			f.addProperty("FService", p.get("in1"));
			f.addProperty("FContent", p.get("in2"));
			r.store.add("favorites", f);
			return Soap.response(FAVORITES_NS, "saveFavorites", Map.of("out", f.get("msgNum").getAsString()));
		});
		// Deletes the user's (in0) favourite of number in1; answers how many went.
		server.soap("deleteFavorites", r -> {
			Map<String, String> p = Soap.params(r.body);
			JsonArray all = r.store.get("favorites");
			int deleted = 0;
			for (int i = all.size() - 1; i >= 0; i--) {
				JsonObject f = all.get(i).getAsJsonObject();
				if (f.get("userMobile").getAsString().equals(p.get("in0"))
						&& f.get("msgNum").getAsString().equals(p.get("in1"))) {
					all.remove(i);
					deleted++;
				}
			}
			return Soap.response(FAVORITES_NS, "deleteFavorites", Map.of("out", String.valueOf(deleted)));
		});

		// The notices of a mobile number (in0).
		server.soap("getUserNotice", r -> {
			List<Map<String, ?>> items = new ArrayList<Map<String, ?>>();
			for (JsonElement e : r.store.where("notices", "noticeMobile", Soap.params(r.body).get("in0"))) {
				JsonObject n = e.getAsJsonObject();
				items.add(Map.of("noticeContent", n.get("noticeContent").getAsString(), "noticeMobile",
						n.get("noticeMobile").getAsString()));
			}
			Map<String, Object> answer = new LinkedHashMap<String, Object>();
			if (!items.isEmpty()) {
				answer.put("out", Map.of("Notice", items));
			}
			return Soap.response(USER_NS, "getUserNotice", answer);
		});
		// Issues a six-digit code to the mobile number (in0); userLogin checks it.
		server.soap("getValidCode", r -> {
			String mobile = Soap.params(r.body).get("in0");
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			JsonObject issued = new JsonObject();
			issued.addProperty("mobile", mobile);
			issued.addProperty("code", code);
			r.store.add("validCodes", issued);
			return Soap.response(USER_NS, "getValidCode", Map.of("out", "1"));
		});
		server.soap("userLogin", r -> {
			Map<String, String> p = Soap.params(r.body);
			boolean valid = false;
			for (JsonElement e : r.store.where("validCodes", "mobile", p.get("in0"))) {
				valid |= e.getAsJsonObject().get("code").getAsString().equals(p.get("in1"));
			}
			return Soap.response(USER_NS, "userLogin", Map.of("out", valid ? "1" : "0"));
		});

		// The sections of a freeway (arg1, its code) with their traffic state, for SoapClient.
		server.soap("getRoadSeedStatus", r -> {
			String roadCode = Soap.params(r.body).get("arg1");
			return Soap.response(ROAD_NS, "getRoadSeedStatus",
					Map.of("return", Map.of("resultList", records(r.store.where("roadSections", "roadCode", roadCode)))));
		});
		// The events of a freeway (arg1) between two nodes (arg2, arg3) in one direction (arg4).
		server.soap("getNodeEvent", r -> {
			Map<String, String> p = Soap.params(r.body);
			List<Map<String, String>> events = new ArrayList<Map<String, String>>();
			for (Map<String, String> e : records(r.store.where("roadEvents", "roadCode", p.get("arg1")))) {
				if (e.get("startNodeId").equals(p.get("arg2")) && e.get("endNodeId").equals(p.get("arg3"))
						&& e.get("roadDirection").equals(p.get("arg4"))) {
					Map<String, String> event = new LinkedHashMap<String, String>(e);
					event.remove("roadCode");
					events.add(event);
				}
			}
			return Soap.response(ROAD_NS, "getNodeEvent", Map.of("return", Map.of("resultList", events)));
		});

		// The newest package of the wireless client, in the XML that RemoteService.getUpdateInfo reads.
		server.route("/tsp-wireless/services/update", r -> {
			JsonObject update = r.store.get("clientUpdates").get(0).getAsJsonObject();
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rsp>");
			for (String field : new String[] { "File_Size", "New_Version", "Update_Url", "Update_Date", "Version_Desc", "Update_Type" }) {
				xml.append('<').append(field).append('>').append(update.get(field).getAsString()).append("</").append(field).append('>');
			}
			return xml.append("</rsp>").toString();
		});

		// The push messages of a user (by phone number or, for account users, by user id).
		server.route("/pushInfoServices/findPushInfo", r -> pushInfo(r));
		server.route("/pushInfoServices/findPushInfoAndroid", r -> pushInfo(r));
		server.route("/pushInfoServices/updatePushStatus", r -> {
			for (JsonElement e : r.store.where("pushInfos", "id", r.param("pushId"))) {
				e.getAsJsonObject().addProperty("status", "1");
			}
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			return answer.toString();
		});
		server.route("/marketingService/findMarketingInfo", r -> {
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			answer.add("body", r.store.get("marketing"));
			return answer.toString();
		});
		// The user actions that the app reports: kept, to be seen by later reads.
		server.route("/userActionService/saveUserAction", r -> {
			r.store.add("userActions", r.json());
			JsonObject answer = StubServer.ok();
			answer.addProperty("returnCode", "1");
			return answer.toString();
		});
	}

	/** The records, each as its fields in order. */
	private static List<Map<String, String>> records(JsonArray array) {
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		for (JsonElement e : array) {
			Map<String, String> record = new LinkedHashMap<String, String>();
			for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
				record.put(field.getKey(), field.getValue().getAsString());
			}
			out.add(record);
		}
		return out;
	}

	/** The unread push messages whose phonenum or userId is the one sent. */
	private static String pushInfo(StubServer.Request r) {
		String phone = r.param("phoneNum");
		String userId = r.param("userId");
		JsonArray body = new JsonArray();
		for (JsonElement e : r.store.get("pushInfos")) {
			JsonObject p = e.getAsJsonObject();
			boolean mine = !phone.isEmpty() && phone.equals(p.get("phonenum").getAsString())
					|| !userId.isEmpty() && userId.equals(p.get("userId").getAsString());
			if (mine && !"1".equals(p.get("status").getAsString())) {
				body.add(p);
			}
		}
		JsonObject answer = StubServer.ok();
		answer.addProperty("returnCode", "1");
		answer.add("body", body);
		return answer.toString();
	}
}
