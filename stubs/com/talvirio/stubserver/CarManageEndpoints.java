package com.talvirio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's endpoints that the car-management service calls (real-name
 * sign-in, queries, violations and fines, payment settings); its records seed from
 * carmanage.json. Success is returnCode "1", the code that these screens check. The users, their
 * sign-in and personal information (which the home page's screens read too) are here; the bound
 * vehicles, licences and drivers are the businesses' (business.json). Payment answers unpaid.
 */
final class CarManageEndpoints {

	/** Where the applications are kept: seeded, and sent by the vehicle and licence businesses. */
	private static final String[] APPLIES = { "applyInfos", "vehBizApplies", "drvBizApplies" };

	private CarManageEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("carmanage.json");
		// Sign-in by account, phone or id number and password: the user's fields at the top level.
		server.route("/loginService/realLogin", r -> {
			JsonObject user = null;
			for (String field : new String[] { "account", "phoneNum", "idno" }) {
				JsonObject u = user(r, field, r.param("account"));
				if (u != null && user == null) {
					user = u;
				}
			}
			if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
				return StubServer.fail("0", "账号或密码错误").toString();
			}
			JsonObject answer = success();
			for (String key : new String[] { "phoneNum", "userRealName", "userId", "userCode", "idno" }) {
				answer.add(key, user.get(key));
			}
			return answer.toString();
		});
		// A new phone number for the user.
		server.route("/realUserInfoService/modifyPhoneNum", r -> {
			JsonObject user = user(r, "userId", r.param("userId"));
			if (user == null) {
				return StubServer.fail("0", "用户不存在").toString();
			}
			if (!r.param("phoneNum").matches("1\\d{10}")) {
				return StubServer.fail("600", "手机号码格式错误").toString();
			}
			// Every copy of the user's record (several parts seed the same users) gets the number.
			for (JsonElement e : r.store.where("users", "userId", r.param("userId"))) {
				e.getAsJsonObject().addProperty("phoneNum", r.param("phoneNum"));
			}
			return success().toString();
		});
		// The user's personal information by phone number, in "body": what the user saved, else
		// the user with the first bound licence and vehicle; none (no body) for a phone that has neither.
		server.route("/personalInfoService/findPersonalInfo", r -> {
			JsonArray saved = r.store.where("personalInfos", "phoneNum", r.param("phoneNum"));
			if (saved.size() > 0) {
				JsonObject answer = success();
				answer.add("body", saved.get(0));
				return answer.toString();
			}
			JsonObject user = user(r, "phoneNum", r.param("phoneNum"));
			if (user == null) {
				return success().toString();
			}
			JsonObject info = new JsonObject();
			info.add("phoneNum", user.get("phoneNum"));
			info.add("idno", user.get("idno"));
			info.add("userName", user.get("userRealName"));
			info.add("account", user.get("account"));
			String account = user.get("account").getAsString();
			for (JsonElement e : r.store.where("bindDrvlicenses", "account", account)) {
				info.add("drvlicense", e.getAsJsonObject().get("drvlicense"));
				info.add("dabh", e.getAsJsonObject().get("dabh"));
				break;
			}
			for (JsonElement e : r.store.where("bindVehicles", "account", account)) {
				for (String key : new String[] { "hphm", "hpzl", "clsbdh", "fdjh" }) {
					info.add(key, e.getAsJsonObject().get(key));
				}
				break;
			}
			JsonObject answer = success();
			answer.add("body", info);
			return answer.toString();
		});
		// The driver's licence by licence (id) number, and by file number when one is sent: the
		// licence screen sends only the licence number. (BusinessEndpoints answers the same path.)
		server.route("/driverService/findDriver", r -> {
			for (JsonElement e : r.store.where("drivers", "sfzmhm", r.param("sfzmhm"))) {
				JsonObject driver = e.getAsJsonObject();
				if (r.param("dabh").isEmpty() || driver.get("dabh").getAsString().equals(r.param("dabh"))) {
					JsonObject answer = driver.deepCopy();
					answer.addProperty("returnCode", "1");
					answer.addProperty("returnMsg", "成功");
					return answer.toString();
				}
			}
			return StubServer.fail("0", "未找到驾驶人信息").toString();
		});
		// Applications, those seeded and those the businesses sent: the account's list, or one by its number.
		server.route("/applyService/findApplyInfoList", r -> list(where(r, "account", r.param("account"), APPLIES)));
		server.route("/applyService/findApplyInfo", r -> {
			JsonArray found = where(r, "applyno", r.param("applyno"), APPLIES);
			return found.size() == 0 ? StubServer.fail("0", "未查询到该业务的办理进度").toString() : list(found);
		});
		// A vehicle's details by plate and one of its numbers, at the top level.
		server.route("/vehicleService/findVehicle", r -> {
			JsonObject vehicle = vehicle(r);
			if (vehicle == null) {
				return StubServer.fail("0", "没有查询到机动车信息").toString();
			}
			JsonObject answer = vehicle.deepCopy();
			answer.addProperty("returnCode", "1");
			answer.addProperty("returnMsg", "成功");
			return answer.toString();
		});
		// A vehicle's violations (plate and type, or plate and a vehicle number), clbj filters.
		server.route("/vehicleService/findVehicleViolationList", r -> {
			String hphm = plate(r.param("hphm"));
			JsonArray out = new JsonArray();
			for (JsonElement e : r.store.where("vehicleViolations", "hphm", hphm)) {
				JsonObject v = e.getAsJsonObject();
				if (!r.param("clbj").isEmpty() && !r.param("clbj").equals(v.get("clbj").getAsString())) {
					continue;
				}
				out.add(v);
			}
			if (out.size() == 0) {
				JsonObject answer = success();
				answer.addProperty("returnMsg", "您没有违法信息");
				return answer.toString();
			}
			return list(out);
		});
		// A driver's violations by licence number and file number; jkbj filters.
		server.route("/vehicleService/findDriverViolationList", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : r.store.where("driverViolations", "jszh", r.param("jszh"))) {
				JsonObject v = e.getAsJsonObject();
				if (!r.param("dabh").isEmpty() && !r.param("dabh").equals(v.get("dabh").getAsString())) {
					continue;
				}
				if (!r.param("jkbj").isEmpty() && !r.param("jkbj").equals(v.get("jkbj").getAsString())) {
					continue;
				}
				out.add(v);
			}
			return list(out);
		});
		// The photo of a violation, as base64 in "body".
		server.route("/vehicleService/findVehicleViolationImage", r -> {
			for (JsonElement e : r.store.where("vehicleViolations", "xh", r.param("xh"))) {
				JsonObject v = e.getAsJsonObject();
				if (!v.has("viophotostr1")) {
					break;
				}
				JsonObject image = new JsonObject();
				image.add("viophotostr1", v.get("viophotostr1"));
				JsonObject answer = success();
				answer.add("body", image);
				return answer.toString();
			}
			return StubServer.fail("0", "该违法记录没有图片").toString();
		});
		// Whether the violations may be confirmed online: at most 12 points in all.
		server.route("/officeValidateService/violationConfirmCheck", r -> {
			if (r.param("sfzmhm").isEmpty()) {
				return StubServer.fail("0", "请先绑定驾驶证").toString();
			}
			int points = r.param("wfjfs").isEmpty() ? 0 : Integer.parseInt(r.param("wfjfs"));
			if (points >= 12) {
				return StubServer.fail("0", "记分达到12分，请到窗口办理").toString();
			}
			JsonObject answer = success();
			answer.addProperty("returnMsg", "可以网上确认");
			return answer.toString();
		});
		// Confirms a violation: issues the decision number, kept on the violation; once only. The
		// user's fine, unpaid, is kept for the payment list.
		server.route("/violationService/violationAffirm", r -> {
			for (JsonElement e : r.store.where("vehicleViolations", "xh", r.param("xh"))) {
				JsonObject v = e.getAsJsonObject();
				if (v.has("jdsbh")) {
					return StubServer.fail("0", "该违法已确认，决定书编号" + v.get("jdsbh").getAsString()).toString();
				}
				String jdsbh = "4401" + String.format("%011d", 10000 + r.store.get("affirmed").size());
				v.addProperty("jdsbh", jdsbh);
				String dsr = java.net.URLDecoder.decode(r.param("dsr"), java.nio.charset.StandardCharsets.UTF_8);
				JsonObject fine = new JsonObject();
				fine.addProperty("userId", r.param("userId"));
				fine.add("VIOSN", v.get("xh"));
				fine.add("PLATENUM", v.get("hphm"));
				fine.add("PLATENUMTYPE", v.get("hpzl"));
				fine.addProperty("PARTYNAME", dsr);
				fine.addProperty("DECISIONNUM", jdsbh);
				fine.add("FINESUM", v.get("fkje"));
				fine.addProperty("CONFIRMTIME", StubServer.now());
				fine.add("ILLEGALTIME", v.get("wfsj"));
				fine.add("ILLEGALADDRESS", v.get("wfdz"));
				fine.addProperty("USERPAYTIME", "");
				fine.addProperty("PAYSTATUS", "未缴款");
				fine.addProperty("BANKPAYRESULTINFO", "");
				r.store.add("affirmed", fine);
				JsonObject answer = success();
				answer.addProperty("returnMsg", "违法确认成功");
				answer.addProperty("jdsbh", jdsbh);
				answer.addProperty("dsr", dsr);
				answer.add("fkje", v.get("fkje"));
				return answer.toString();
			}
			return StubServer.fail("0", "未找到该违法记录").toString();
		});
		// The fines of the user (seeded and confirmed) and their payment state.
		server.route("/violationService/findViolationPayment", r -> list(where(r, "userId", r.param("userId"), "violationPayments", "affirmed")));
		// Paying a fine through the bound bank account: the bank is not reached, the fine stays unpaid.
		server.route("/violationService/submitViolationPayment", r -> {
			if (r.store.where("bankBindings", "userId", r.param("userId")).size() == 0) {
				return StubServer.fail("0", "请先绑定银行账户").toString();
			}
			return StubServer.fail("0", "缴款未成功，该罚款仍为未缴款").toString();
		});
		// The pay page of a fine: the address of a page that shows it unpaid.
		server.route("/payTraffic/payJmt.do", r -> r.path.replace("payJmt.do", "payPage.do") + "?xh=" + r.param("xh"));
		server.route("/payTraffic/payPage.do", r -> "<html><body>未缴款：" + r.param("xh") + "</body></html>");
		// The banks that accept payments.
		server.route("/bankService/findbankInfoList", r -> list(r.store.get("banks")));
		// The user's bound bank account, at the top level; a failing code when unbound.
		server.route("/bindService/findBindBankAccount", r -> {
			JsonArray bound = r.store.where("bankBindings", "userId", r.param("userId"));
			if (bound.size() == 0) {
				return StubServer.fail("0", "尚未绑定银行账户").toString();
			}
			JsonObject answer = success();
			for (JsonElement e : bound) {
				for (String key : new String[] { "bankname", "banktype", "bankaccount" }) {
					answer.add(key, e.getAsJsonObject().get(key));
				}
			}
			return answer.toString();
		});
		server.route("/bindService/bindBankAccount", r -> {
			if (!r.param("bankaccount").matches("\\d{12,19}")) {
				return StubServer.fail("600", "银行账号格式错误").toString();
			}
			if (r.store.where("bankBindings", "userId", r.param("userId")).size() > 0) {
				return StubServer.fail("0", "您已绑定银行账户，请先解除绑定").toString();
			}
			JsonObject binding = new JsonObject();
			binding.addProperty("userId", r.param("userId"));
			binding.addProperty("bankname", r.param("bankname"));
			binding.addProperty("bankaccount", r.param("bankaccount"));
			for (JsonElement e : r.store.where("banks", "bankName", r.param("bankname"))) {
				binding.add("banktype", e.getAsJsonObject().get("bankType"));
			}
			r.store.add("bankBindings", binding);
			JsonObject answer = success();
			answer.addProperty("returnMsg", "绑定银行账户成功");
			return answer.toString();
		});
		server.route("/bindService/cancelBindBankAccount", r -> {
			JsonArray all = r.store.get("bankBindings");
			for (JsonElement e : r.store.where("bankBindings", "userId", r.param("userId"))) {
				if (e.getAsJsonObject().get("bankaccount").getAsString().equals(r.param("bankaccount"))) {
					all.remove(e);
					return success().toString();
				}
			}
			return StubServer.fail("0", "未找到绑定的银行账户").toString();
		});
		// Postal addresses of the user.
		server.route("/postAddressService/findPostAddressList", r -> list(r.store.where("postAddresses", "userId", r.param("userId"))));
		server.route("/postAddressService/addPostAddress", r -> {
			JsonObject address = new JsonObject();
			address.addProperty("userId", r.param("userId"));
			address.addProperty("postAddressId", String.valueOf(100 + r.store.get("postAddresses").size()));
			address.addProperty("postAddress", r.param("postAddress"));
			address.addProperty("postCode", r.param("postCode"));
			r.store.add("postAddresses", address);
			return success().toString();
		});
		server.route("/postAddressService/updatePostAddress", r -> {
			JsonObject address = address(r);
			if (address == null) {
				return StubServer.fail("0", "地址不存在").toString();
			}
			address.addProperty("postAddress", r.param("postAddress"));
			address.addProperty("postCode", r.param("postCode"));
			return success().toString();
		});
		server.route("/postAddressService/delPostAddress", r -> {
			JsonObject address = address(r);
			if (address == null) {
				return StubServer.fail("0", "地址不存在").toString();
			}
			r.store.get("postAddresses").remove(address);
			return list(r.store.where("postAddresses", "userId", r.param("userId")));
		});
		// The default postal address of the account's user, in a list of one.
		server.route("/postAddressService/findPostAddressByDefault", r -> {
			JsonObject user = user(r, "account", r.param("account"));
			for (JsonElement e : user == null ? new JsonArray() : r.store.where("postAddresses", "userId", user.get("userId").getAsString())) {
				if (e.getAsJsonObject().has("isDefault") && "1".equals(e.getAsJsonObject().get("isDefault").getAsString())) {
					JsonArray found = new JsonArray();
					found.add(e);
					return list(found);
				}
			}
			return StubServer.fail("0", "没有默认邮寄地址").toString();
		});
		server.route("/postAddressService/setDefaultPostAddress", r -> {
			JsonObject address = address(r);
			if (address == null) {
				return StubServer.fail("0", "地址不存在").toString();
			}
			for (JsonElement e : r.store.where("postAddresses", "userId", r.param("userId"))) {
				e.getAsJsonObject().addProperty("isDefault", e == address ? "1" : "0");
			}
			return success().toString();
		});
	}

	/** The records of the collections whose field equals the value. */
	private static JsonArray where(StubServer.Request r, String field, String value, String... collections) {
		JsonArray out = new JsonArray();
		for (String name : collections) {
			out.addAll(r.store.where(name, field, value));
		}
		return out;
	}

	private static JsonObject user(StubServer.Request r, String field, String value) {
		JsonArray found = r.store.where("users", field, value);
		return value.isEmpty() || found.size() == 0 ? null : found.get(0).getAsJsonObject();
	}

	private static JsonObject address(StubServer.Request r) {
		for (JsonElement e : r.store.where("postAddresses", "postAddressId", r.param("postAddressId"))) {
			if (e.getAsJsonObject().get("userId").getAsString().equals(r.param("userId"))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The plate with its province character, as the records keep it. */
	private static String plate(String hphm) {
		return hphm.startsWith("粤") ? hphm.toUpperCase() : "粤" + hphm.toUpperCase();
	}

	/** The vehicle of the plate whose vehicle, engine or type given matches. */
	private static JsonObject vehicle(StubServer.Request r) {
		for (JsonElement e : r.store.where("vehicles", "hphm", plate(r.param("hphm")))) {
			JsonObject v = e.getAsJsonObject();
			boolean match = false;
			for (String key : new String[] { "clsbdh", "fdjh" }) {
				String given = r.param(key);
				String kept = v.get(key).getAsString();
				// The screens send the last digits of these numbers.
				match |= !given.isEmpty() && kept.toUpperCase().endsWith(given.toUpperCase());
			}
			if (match && (r.param("hpzl").isEmpty() || r.param("hpzl").equals(v.get("hpzl").getAsString()))) {
				return v;
			}
		}
		return null;
	}

	private static String list(JsonArray records) {
		JsonObject answer = success();
		answer.add("body", records);
		return answer.toString();
	}

	private static JsonObject success() {
		JsonObject answer = StubServer.ok();
		answer.addProperty("returnCode", "1");
		answer.addProperty("returnMsg", "成功");
		return answer;
	}
}
