package com.talvirio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * The server stand-in's endpoints of the home page and account screens (home page, login, binding,
 * personal info, push subscriptions, notices, business guides, microblog feed); its records seed
 * from home.json.
 * The app's success code is "1".
 */
final class HomeEndpoints {

	private static final Random RANDOM = new Random();

	private HomeEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("home.json");

		// Login by phone and the SMS code that receiveCaptcha issued to it.
		server.route("/loginService/login", r -> {
			String phone = value(r, "phoneNum");
			if (!checkCaptcha(r, phone, value(r, "captcha"))) {
				return StubServer.fail("300", "验证码错误").toString();
			}
			return ok().toString();
		});
		// Login by phone or account and password; status "0" asks the app to complete the user's info.
		server.route("/loginService/jdlogin", r -> {
			JsonObject user = user(r, value(r, "account"), value(r, "password"));
			if (user == null) {
				return StubServer.fail("0", "账号或密码错误").toString();
			}
			JsonObject body = new JsonObject();
			body.addProperty("phoneNum", text(user, "phoneNum"));
			body.addProperty("account", text(user, "account"));
			body.addProperty("status", r.store.where("personalInfos", "phoneNum", text(user, "phoneNum")).size() > 0 ? "1" : "0");
			JsonObject answer = ok();
			answer.add("body", body);
			return answer.toString();
		});
		// Issues a six-digit code for the phone; login, verifyCaptcha and savePersonalInfo check it.
		server.route("/aideService/receiveCaptcha", r -> {
			String phone = value(r, "phoneNum");
			if (!phone.matches("1\\d{10}")) {
				return StubServer.fail("0", "手机号码有误").toString();
			}
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			JsonObject issued = new JsonObject();
			issued.addProperty("phoneNum", phone);
			issued.addProperty("captcha", code);
			replace(r, "captchas", "phoneNum", phone, issued);
			JsonObject body = new JsonObject();
			body.addProperty("captcha", code);
			JsonObject answer = ok();
			answer.add("body", body);
			return answer.toString();
		});
		server.route("/captchaService/verifyCaptcha", r -> checkCaptcha(r, value(r, "phoneNum"), value(r, "captcha"))
				? ok().toString() : StubServer.fail("0", "验证码错误").toString());

		// Real-name login and the personal-info lookup are answered by CarManageEndpoints.
		// Saving personal info needs the code issued to the phone when one is sent.
		server.route("/personalInfoService/savePersonalInfo", r -> {
			String phone = value(r, "phoneNum");
			String captcha = value(r, "captcha");
			if (!captcha.isEmpty() && !checkCaptcha(r, phone, captcha)) {
				return StubServer.fail("300", "验证码错误").toString();
			}
			JsonObject info = new JsonObject();
			for (String key : new String[] { "phoneNum", "userName", "idno", "email", "address", "drvlicense", "dabh",
					"slbh", "exitEntrySlbh", "idnoSlbh", "hpzl", "hphm", "fdjh", "clsbdh" }) {
				info.addProperty(key, value(r, key));
			}
			replace(r, "personalInfos", "phoneNum", phone, info);
			return ok().toString();
		});

		// Favourites of a phone or user, with the saved routes under collectLine.
		server.route("/userFavoritesServices/findUserFavorites", r -> {
			JsonObject answer = ok();
			answer.add("body", owned(r, "userFavorites"));
			answer.add("collectLine", owned(r, "collectLines"));
			return answer.toString();
		});
		server.route("/userFavoritesServices/delete", r -> remove(r, "userFavorites", "id", value(r, "id"))
				? ok().toString() : StubServer.fail("0", "收藏不存在").toString());
		server.route("/collectLineService/removeLine", r -> remove(r, "collectLines", "content", value(r, "lineId"))
				? ok().toString() : StubServer.fail("0", "路线不存在").toString());

		// The unread vehicle-office messages of a user (push and marketing messages are the shared layer's).
		server.route("/vehicleOfficeMsgService/queryUnReadMsgCount", r -> {
			int count = 0;
			for (JsonElement e : r.store.where("vehicleMessages", "userId", value(r, "userid"))) {
				if (!"1".equals(text(e.getAsJsonObject(), "read"))) {
					count++;
				}
			}
			JsonObject answer = ok();
			answer.addProperty("unreadmsgcount", count);
			return answer.toString();
		});

		// Custom push subscriptions of a phone or user, with the default of each business type.
		server.route("/userCustomService/findCustomStatus", r -> {
			String owner = owner(r);
			JsonArray body = new JsonArray();
			for (JsonElement e : r.store.get("customTypes")) {
				JsonObject type = e.getAsJsonObject().deepCopy();
				for (JsonElement s : r.store.where("customStatus", "owner", owner)) {
					if (text(s.getAsJsonObject(), "customBusType").equals(text(type, "id"))) {
						type.addProperty("clientStatus", text(s.getAsJsonObject(), "clientStatus"));
						type.addProperty("smsStatus", text(s.getAsJsonObject(), "smsStatus"));
					}
				}
				body.add(type);
			}
			JsonObject answer = ok();
			answer.add("body", body);
			return answer.toString();
		});
		server.route("/userCustomService/saveCustomStatus", r -> {
			String owner = owner(r);
			JsonObject status = new JsonObject();
			status.addProperty("owner", owner);
			status.addProperty("customBusType", value(r, "customBusType"));
			status.addProperty("clientStatus", value(r, "clientStatus"));
			status.addProperty("smsStatus", value(r, "smsStatus"));
			synchronized (r.store) {
				for (JsonElement s : r.store.where("customStatus", "owner", owner)) {
					if (text(s.getAsJsonObject(), "customBusType").equals(value(r, "customBusType"))) {
						r.store.get("customStatus").remove(s);
					}
				}
				r.store.add("customStatus", status);
			}
			return ok().toString();
		});

		// Binding a phone, driver licences and vehicles to a real-name account.
		server.route("/bindService/bindPhoneNum", r -> {
			JsonArray users = r.store.where("users", "account", value(r, "account"));
			if (users.size() == 0) {
				return StubServer.fail("0", "账号不存在").toString();
			}
			users.get(0).getAsJsonObject().addProperty("phoneNum", value(r, "phoneNum"));
			return ok().toString();
		});
		server.route("/bindService/findBindDrvlicense", r -> {
			JsonArray found = r.store.where("bindDrvlicenses", "account", value(r, "account"));
			JsonObject answer = ok();
			if (found.size() > 0) {
				answer.addProperty("drvlicense", text(found.get(0).getAsJsonObject(), "drvlicense"));
				answer.addProperty("dabh", text(found.get(0).getAsJsonObject(), "dabh"));
			}
			return answer.toString();
		});
		server.route("/bindService/bindDrvlicense", r -> {
			// The drivers' records (shared with the car-management endpoints) key on the id number.
			JsonArray drivers = r.store.where("drivers", "sfzmhm", value(r, "drvlicense"));
			if (drivers.size() == 0 || !text(drivers.get(0).getAsJsonObject(), "dabh").equals(value(r, "dabh"))) {
				return StubServer.fail("0", "驾驶证号与档案编号不符").toString();
			}
			JsonObject bound = new JsonObject();
			bound.addProperty("account", value(r, "account"));
			bound.addProperty("drvlicense", value(r, "drvlicense"));
			bound.addProperty("dabh", value(r, "dabh"));
			replace(r, "bindDrvlicenses", "account", value(r, "account"), bound);
			JsonObject answer = ok();
			answer.addProperty("drvlicense", value(r, "drvlicense"));
			answer.addProperty("dabh", value(r, "dabh"));
			return answer.toString();
		});
		server.route("/bindService/cancelBindDrvlicense", r -> remove(r, "bindDrvlicenses", "account", value(r, "account"))
				? ok().toString() : StubServer.fail("0", "未绑定驾驶证").toString());
		server.route("/bindService/findBindVehicle", r -> {
			JsonObject answer = ok();
			answer.add("body", r.store.where("bindVehicles", "account", value(r, "account")));
			return answer.toString();
		});
		server.route("/bindService/bindVehicle", r -> {
			JsonObject vehicle = null;
			// The vehicles' records (shared with the car-management endpoints) keep the province
			// character of the plate; the bound list holds the plate as the app shows it, after "粤".
			String plate = value(r, "hphm").toUpperCase().replaceFirst("^粤", "");
			for (JsonElement e : r.store.where("vehicles", "hphm", "粤" + plate)) {
				JsonObject v = e.getAsJsonObject();
				if (text(v, "hpzl").equals(value(r, "hpzl")) && text(v, "clsbdh").endsWith(value(r, "clsbdh").toUpperCase())
						&& text(v, "fdjh").endsWith(value(r, "fdjh").toUpperCase())) {
					vehicle = v;
				}
			}
			if (vehicle == null) {
				return StubServer.fail("0", "车辆信息不符").toString();
			}
			JsonObject bound = vehicle.deepCopy();
			bound.addProperty("hphm", plate);
			bound.addProperty("account", value(r, "account"));
			bound.addProperty("bindVehicleId", String.valueOf(r.store.get("bindVehicles").size() + 1));
			r.store.add("bindVehicles", bound);
			return ok().toString();
		});
		server.route("/bindService/cancelBindVehicle", r -> {
			for (JsonElement e : r.store.where("bindVehicles", "account", value(r, "account"))) {
				JsonObject v = e.getAsJsonObject();
				if (text(v, "hphm").equals(value(r, "hphm")) && text(v, "hpzl").equals(value(r, "hpzl"))) {
					synchronized (r.store) {
						r.store.get("bindVehicles").remove(v);
					}
					return ok().toString();
				}
			}
			return StubServer.fail("0", "未绑定该车辆").toString();
		});

		// Exit-entry and household cases: the real-name records of a user (by id, or by the phone
		// that the household screens send), progress by case number.
		server.route("/personalRealInfo/findPersonalRealInfo", r -> {
			JsonArray body = new JsonArray();
			String user = value(r, "phoneNum").isEmpty() ? "userId" : "phoneNum";
			for (JsonElement e : r.store.where("realInfos", user, value(r, user))) {
				if (text(e.getAsJsonObject(), "catalogy").equals(value(r, "catalogy"))) {
					body.add(e);
				}
			}
			JsonObject answer = ok();
			answer.add("body", body);
			return answer.toString();
		});
		server.route("/exitEntryApplyService/queryApplyProgress4", r -> {
			JsonObject answer = ok();
			answer.add("body", r.store.where("exitEntryCases", "ywbh", value(r, "ywbh")));
			return answer.toString();
		});
		server.route("/passportQueryService/queryBySlh", r -> {
			JsonObject answer = ok();
			answer.add("body", r.store.where("householdCases", "slh", value(r, "slh")));
			return answer.toString();
		});

		// Notices by type and keyword, a page at a time; no body once the pages run out.
		server.route("/aideService/findNotice", r -> {
			String keyword = value(r, "keyword");
			JsonArray matching = new JsonArray();
			for (JsonElement e : r.store.where("aideNotices", "noticeType", value(r, "noticeType"))) {
				JsonObject n = e.getAsJsonObject();
				if (keyword.isEmpty() || text(n, "title").contains(keyword) || text(n, "content").contains(keyword)) {
					matching.add(n);
				}
			}
			int size = number(value(r, "pageSize"), 30);
			int from = (number(value(r, "pageNum"), 1) - 1) * size;
			JsonArray page = new JsonArray();
			for (int i = Math.max(0, from); i < matching.size() && i < from + size; i++) {
				page.add(matching.get(i));
			}
			JsonObject answer = ok();
			if (page.size() > 0) {
				answer.add("body", page);
			}
			return answer.toString();
		});

		// Service points of a kind within the radius (km) of the given position.
		server.route("/aideService/nearSearch", r -> {
			double lat = Double.parseDouble(value(r, "lat").isEmpty() ? "0" : value(r, "lat"));
			double lng = Double.parseDouble(value(r, "lng").isEmpty() ? "0" : value(r, "lng"));
			double radius = Double.parseDouble(value(r, "radius").isEmpty() ? "5" : value(r, "radius"));
			String kind = value(r, "agencyType");
			JsonArray body = new JsonArray();
			for (JsonElement e : r.store.get("geopoints")) {
				JsonObject p = e.getAsJsonObject();
				double dLat = (p.get("lat").getAsDouble() - lat) * 111;
				double dLng = (p.get("lng").getAsDouble() - lng) * 111 * Math.cos(Math.toRadians(lat));
				if ((kind.isEmpty() || text(p, "agencyType").equals(kind)) && Math.hypot(dLat, dLng) <= radius) {
					body.add(p);
				}
			}
			JsonObject answer = ok();
			answer.add("body", body);
			return answer.toString();
		});

		// The microblog timeline of a user, a page at a time (the microblog platform's shape).
		server.route("/2/statuses/user_timeline.json", r -> {
			JsonArray posts = r.store.where("weibo", "uid", value(r, "uid"));
			int count = number(value(r, "count"), 20);
			int from = (number(value(r, "page"), 1) - 1) * count;
			JsonArray statuses = new JsonArray();
			for (int i = Math.max(0, from); i < posts.size() && i < from + count; i++) {
				statuses.add(posts.get(i));
			}
			JsonObject answer = new JsonObject();
			answer.add("statuses", statuses);
			answer.addProperty("total_number", posts.size());
			return answer.toString();
		});
	}

	private static JsonObject ok() {
		JsonObject answer = StubServer.ok();
		answer.addProperty("returnCode", "1");
		return answer;
	}

	/** A parameter of the request, URL-decoded as the app encodes some of them. */
	static String value(StubServer.Request r, String name) {
		String v = r.param(name);
		try {
			return URLDecoder.decode(v, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return v;
		}
	}

	private static String text(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static int number(String v, int otherwise) {
		try {
			return Integer.parseInt(v);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** The user whose phone, account or id card number is given, when the password matches. */
	private static JsonObject user(StubServer.Request r, String login, String password) {
		for (JsonElement e : r.store.get("users")) {
			JsonObject u = e.getAsJsonObject();
			if ((login.equals(text(u, "phoneNum")) || login.equals(text(u, "account")) || login.equals(text(u, "idno")))
					&& password.equals(text(u, "password"))) {
				return u;
			}
		}
		return null;
	}

	private static boolean checkCaptcha(StubServer.Request r, String phone, String captcha) {
		JsonArray issued = r.store.where("captchas", "phoneNum", phone);
		return issued.size() > 0 && !captcha.isEmpty() && captcha.equals(text(issued.get(0).getAsJsonObject(), "captcha"));
	}

	/** "u:" and the user id for a real-name user, else "p:" and the phone. */
	private static String owner(StubServer.Request r) {
		String userId = value(r, "userId");
		return userId.isEmpty() ? "p:" + value(r, "phoneNum") : "u:" + userId;
	}

	/** The records of the collection that belong to the requesting user (userId) or phone. */
	private static JsonArray owned(StubServer.Request r, String collection) {
		String userId = value(r, "userId");
		return userId.isEmpty() ? r.store.where(collection, "phoneNum", value(r, "phoneNum"))
				: r.store.where(collection, "userId", userId);
	}

	private static boolean remove(StubServer.Request r, String collection, String field, String value) {
		synchronized (r.store) {
			JsonArray found = r.store.where(collection, field, value);
			for (JsonElement e : found) {
				r.store.get(collection).remove(e);
			}
			return found.size() > 0;
		}
	}

	private static void replace(StubServer.Request r, String collection, String field, String value, JsonObject record) {
		synchronized (r.store) {
			for (JsonElement e : r.store.where(collection, field, value)) {
				r.store.get(collection).remove(e);
			}
			r.store.add(collection, record);
		}
	}
}
