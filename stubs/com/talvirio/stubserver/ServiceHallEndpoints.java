package com.talvirio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's endpoints that the service hall calls (household-affairs
 * halls and queues, bookings, business consultation, police offices and cases, vehicle messages);
 * its records seed from servicehall.json. The screens read returnCode 1 as success.
 */
final class ServiceHallEndpoints {

	private ServiceHallEndpoints() {
	}

	/** An answer with returnCode 1, the code that these screens read as success. */
	static JsonObject success() {
		JsonObject o = new JsonObject();
		o.addProperty("returnCode", 1);
		o.addProperty("returnMsg", "成功");
		return o;
	}

	static JsonObject failure(String message) {
		JsonObject o = new JsonObject();
		o.addProperty("returnCode", 0);
		o.addProperty("returnMsg", message);
		return o;
	}

	/** A body of the form {"data": [...]}, as the consultation screens read it. */
	static String data(JsonArray rows) {
		JsonObject body = new JsonObject();
		body.add("data", rows);
		JsonObject answer = success();
		answer.add("body", body);
		return answer.toString();
	}

	/** The records of a collection whose fields equal all the given values. */
	static JsonArray where(StubServer.Store store, String collection, String... fieldsAndValues) {
		JsonArray out = new JsonArray();
		for (JsonElement e : store.get(collection)) {
			JsonObject o = e.getAsJsonObject();
			boolean match = true;
			for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
				if (!o.has(fieldsAndValues[i]) || !o.get(fieldsAndValues[i]).getAsString().equals(fieldsAndValues[i + 1])) {
					match = false;
				}
			}
			if (match) {
				out.add(o);
			}
		}
		return out;
	}

	static void register(StubServer server) {
		server.store().seed("servicehall.json");

		// Household-affairs halls: a top-level array in body, as a string.
		server.route("/passportBookingService/hallList", r -> {
			JsonObject answer = success();
			answer.addProperty("body", r.store.get("halls").toString());
			return answer.toString();
		});

		// Waiting and served counts of each business in a hall.
		server.route("/passportBookingService/bookingSituation", r -> {
			JsonArray rows = where(r.store, "bookingSituations", "hallCode", r.param("hallCode"));
			if (rows.size() == 0) {
				return failure("未查询到该大厅的办理情况").toString();
			}
			JsonObject body = new JsonObject();
			body.add("bookingSituations", rows);
			JsonObject answer = success();
			answer.addProperty("body", body.toString());
			return answer.toString();
		});

		// Queue numbers of one business in a hall.
		server.route("/passportBookingService/bookingSituationDetails", r -> {
			JsonObject body = new JsonObject();
			body.add("bookingSituationDetails", where(r.store, "queueDetails", "hallCode", r.param("hallCode"),
					"businessTypeCode", r.param("businessTypeCode")));
			JsonObject answer = success();
			answer.addProperty("body", body.toString());
			return answer.toString();
		});

		// Business consultation, household affairs (passportOnlineService) and exit-entry
		// (exitEntryOnlineService): the businesses, each one's process tree, materials and rules.
		server.route("/exitEntryOnlineService/getInforBisList", r -> data(r.store.get("exitEntryConsults")));
		for (String service : new String[] { "/passportOnlineService", "/exitEntryOnlineService" }) {
			registerConsultation(server, service);
		}

		// Police offices whose name holds the keyword, a page at a time; no body past the last page.
		server.route("/policeOfficeService/findPoliceOfficePageList", r -> {
			String keyword = r.param("keyword");
			JsonArray matching = new JsonArray();
			for (JsonElement e : r.store.get("policeOffices")) {
				if (e.getAsJsonObject().get("policeName").getAsString().contains(keyword)) {
					matching.add(e);
				}
			}
			int size = r.param("pageSize").isEmpty() ? 30 : Integer.parseInt(r.param("pageSize"));
			int from = ((r.param("pageNum").isEmpty() ? 1 : Integer.parseInt(r.param("pageNum"))) - 1) * size;
			JsonArray page = new JsonArray();
			for (int i = Math.max(0, from); i < matching.size() && i < from + size; i++) {
				page.add(matching.get(i));
			}
			JsonObject answer = success();
			if (page.size() > 0) {
				answer.add("body", page);
			}
			return answer.toString();
		});

		// A reported case, found by its receipt number, the reporter, the ID card, the time and the office.
		server.route("/policeOfficeService/findPoliceCase", r -> {
			JsonArray found = where(r.store, "policeCases", "hzh", r.param("hzh"), "bjr", r.param("bjr"), "sfz", r.param("sfz"),
					"bjsj", r.param("bjsj"), "jjdw", r.param("jjdw"));
			if (found.size() == 0) {
				return failure("未查询到该案件，请核对回执号、报警人、身份证号与报警时间").toString();
			}
			JsonObject answer = success();
			answer.add("body", found.get(0));
			return answer.toString();
		});
		// The check of a Hong Kong and Macau pass before an endorsement is applied for: the pass, the
		// birth date and the name (sent URL-encoded) must match a pass that the office holds.
		server.route("/exitEntryApplyService/checkApply4", r -> {
			String name = java.net.URLDecoder.decode(r.param("ZWXM"), java.nio.charset.StandardCharsets.UTF_8);
			JsonArray found = where(r.store, "passes", "ZJHM", r.param("ZJHM"), "CSRQ", r.param("CSRQ"), "ZWXM", name);
			if (found.size() == 0) {
				return failure("证件信息不符，请核对通行证号、姓名和出生日期").toString();
			}
			JsonObject pass = found.get(0).getAsJsonObject();
			JsonObject body = new JsonObject();
			body.addProperty("RCODE", pass.get("RCODE").getAsString());
			body.addProperty("togetherGoHKGMAC", pass.get("togetherGoHKGMAC").getAsString());
			JsonObject answer = success();
			answer.addProperty("body", body.toString());
			return answer.toString();
		});
		// An endorsement application (putApply4) and an exit-entry booking (bookApply4), kept as sent
		// under a number of their own, which the progress query (queryApplyProgress4) finds.
		server.route("/exitEntryApplyService/putApply4", r -> {
			JsonObject body = new JsonObject();
			body.addProperty("CLBH", exitEntryCase(r, "已受理"));
			JsonObject answer = success();
			answer.addProperty("body", body.toString());
			return answer.toString();
		});
		server.route("/exitEntryBookingService/bookApply4", r -> {
			JsonObject body = new JsonObject();
			body.addProperty("YYYWBH", exitEntryCase(r, "已预约"));
			body.addProperty("BOOKINGCODE", String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000)));
			body.addProperty("WSYYRQ", r.param("WSYYRQ"));
			body.addProperty("WSYYSJ", r.param("WSYYSJ"));
			JsonObject answer = success();
			answer.addProperty("body", body.toString());
			return answer.toString();
		});
		// The check of a Guangzhou resident before a booking: the ID card and the (URL-encoded)
		// surname and given name must match a registered resident, whose RCODE and HKSZD are answered.
		// The exit-entry booking's free slots: a unit's code, a date and a time each.
		server.route("/exitEntryBookingService/queryBookDate4", r -> {
			JsonObject answer = success();
			answer.addProperty("body", r.store.get("bookDates").toString());
			return answer.toString();
		});
		server.route("/exitEntryBookingService/checkUser4", r -> {
			java.nio.charset.Charset utf8 = java.nio.charset.StandardCharsets.UTF_8;
			JsonArray found = where(r.store, "registeredResidents", "SFZH", r.param("SFZH"),
					"ZWX", java.net.URLDecoder.decode(r.param("ZWX"), utf8), "ZWM", java.net.URLDecoder.decode(r.param("ZWM"), utf8));
			if (found.size() == 0) {
				return failure("未查询到您的广州户籍信息，请核对身份证号和姓名").toString();
			}
			JsonObject resident = found.get(0).getAsJsonObject();
			JsonObject body = new JsonObject();
			body.addProperty("RCODE", resident.get("RCODE").getAsString());
			body.addProperty("HKSZD", resident.get("HKSZD").getAsString());
			JsonObject answer = success();
			answer.addProperty("body", body.toString());
			return answer.toString();
		});
		// A user's exit-entry certificates for the validity reminders: requestType 1 binds a
		// certificate that the office holds, 2 lists the user's bound certificates (of a number and
		// kind, when sent) with their validity, 3 removes a binding.
		server.route("/exitEntryApplyService/queryzjyxq4", r -> {
			String user = r.param("userID");
			String number = r.param("ZJHM");
			if ("1".equals(r.param("requestType"))) {
				JsonArray held = where(r.store, "certificates", "ZJHM", number, "ZJZL", r.param("ZJZL"));
				if (held.size() == 0) {
					return failure("未查询到该证件，请核对证件号码").toString();
				}
				JsonObject binding = held.get(0).getAsJsonObject().deepCopy();
				binding.addProperty("userID", user);
				r.store.get("certificateBindings").add(binding);
				JsonObject answer = success();
				answer.addProperty("returnMsg", "绑定成功，证件到期前将提醒您");
				return answer.toString();
			}
			if ("3".equals(r.param("requestType"))) {
				JsonArray bound = where(r.store, "certificateBindings", "userID", user, "ZJHM", number);
				if (bound.size() == 0) {
					return failure("该证件未绑定").toString();
				}
				r.store.get("certificateBindings").remove(bound.get(0));
				JsonObject answer = success();
				answer.addProperty("returnMsg", "已解除绑定");
				return answer.toString();
			}
			JsonArray bound = where(r.store, "certificateBindings", "userID", user);
			if (!number.isEmpty()) {
				bound = where(r.store, "certificateBindings", "userID", user, "ZJHM", number, "ZJZL", r.param("ZJZL"));
			}
			JsonObject body = new JsonObject();
			body.addProperty("data", bound.toString());
			JsonObject answer = success();
			answer.add("body", body);
			return answer.toString();
		});
		// The traffic events of the city that the city-traffic map shows (the request sends nothing).
		server.route("/eventService/findEventInfo", r -> {
			JsonObject answer = success();
			answer.add("body", r.store.get("cityEvents"));
			return answer.toString();
		});
		// Vehicle-office messages of a user by read state (0 unread, 1 read); opening marks one read.
		server.route("/vehicleOfficeMsgService/queryMessage", r -> {
			JsonObject answer = success();
			answer.add("body", where(r.store, "vehicleMessages", "userId", r.param("userid"), "read", r.param("read")));
			return answer.toString();
		});
		server.route("/vehicleOfficeMsgService/updateMsgRead", r -> {
			JsonArray found = where(r.store, "vehicleMessages", "userId", r.param("userid"), "msgId", r.param("msg_id"));
			if (found.size() == 0) {
				return failure("消息不存在").toString();
			}
			found.get(0).getAsJsonObject().addProperty("read", "1");
			return success().toString();
		});
		server.route("/vehicleOfficeMsgService/deleteMsg", r -> {
			JsonArray found = where(r.store, "vehicleMessages", "userId", r.param("userid"), "msgId", r.param("msg_id"));
			if (found.size() == 0) {
				return failure("消息不存在").toString();
			}
			r.store.get("vehicleMessages").remove(found.get(0));
			return success().toString();
		});
		// The bank's payment pages that the payment step opens: billing is not rebuilt, an order
		// stays unpaid.
		server.route("/WeiXin/noSession_CRJPay_0_0.do", r -> unpaidPage(r.param("orderid")));
		server.route("/corporbank/GZCRJZFB_Index.do", r -> unpaidPage(r.param("thirdCustID")));

		// The household-affairs consultation page.
		server.route("/hzzx/index.html", r -> page("户政业务咨询",
				"<ul><li>居民身份证办理</li><li>户籍迁移</li><li>新生儿入户</li></ul>"));
		// The pre-trial meeting bookings of lawyers and of families, and immigration's endorsement guide.
		server.route("/Wx/Lawyer/appointment", r -> page("律师会见预约申请",
				"<p>请携带律师执业证、律师事务所证明和委托书，按预约时间到看守所办理会见。</p>"));
		server.route("/Wx/Family/appointment", r -> page("家属会见预约申请",
				"<p>请携带本人身份证和亲属关系证明，按预约时间到看守所办理会见。</p>"));
		server.route("/crjzx/maph5.do", r -> page("签注易",
				"<ul><li>越秀区出入境办证大厅自助签注机</li><li>天河区出入境办证大厅自助签注机</li></ul>"));
		// Household-affairs bookings: business types, time slots, booking, the booking of a person,
		// and cancelling it.
		server.route("/passportBookingService/businessTypeList", r -> {
			JsonObject answer = success();
			answer.addProperty("body", r.store.get("businessTypes").toString());
			return answer.toString();
		});
		server.route("/passportBookingService/businessTimeCodeList", r -> {
			JsonArray types = where(r.store, "businessTypes", "businessTypeCode", r.param("businessTypeCode"));
			if (types.size() == 0) {
				return failure("该业务暂不提供预约").toString();
			}
			JsonObject body = new JsonObject();
			// Each slot a one-key object ({"sj":"08:30-09:30"}), the form that the app's parser cuts the slot from.
			body.addProperty("timeCodes", r.store.get("timeCodes").toString());
			body.add("businessTypes", types);
			JsonObject answer = success();
			answer.add("body", body);
			return answer.toString();
		});
		server.route("/passportBookingService/bookingTransact", r -> {
			String idCard = r.param("idCard");
			if (where(r.store, "bookings", "idCard", idCard).size() > 0) {
				return failure("您已有一个预约，请勿重复预约").toString();
			}
			JsonObject booking = new JsonObject();
			for (String field : new String[] { "areaCode", "hallCode", "hallName", "businessTypeCode", "businessTypeName",
					"name", "idCard", "mobile", "timeCode" }) {
				booking.addProperty(field, java.net.URLDecoder.decode(r.param(field), java.nio.charset.StandardCharsets.UTF_8));
			}
			// The slot's code is the hour it ends; the hall books the next day, in the yyyyMMddHHmm
			// form that the state screen parses.
			String day = java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
			int end = Integer.parseInt(r.param("timeCode").isEmpty() ? "9" : r.param("timeCode"));
			booking.addProperty("startTime", day + String.format("%02d30", end - 1));
			booking.addProperty("endTime", day + String.format("%02d30", end));
			booking.addProperty("bookingNo", "YY" + (1000 + r.store.get("bookings").size()));
			booking.addProperty("statusDesc", "已预约");
			r.store.add("bookings", booking);
			return success().toString();
		});
		server.route("/passportBookingService/queryBookingTransact", r -> {
			JsonArray found = where(r.store, "bookings", "name", r.param("name"), "idCard", r.param("idCard"));
			JsonObject body = new JsonObject();
			body.addProperty("bookingTransact", found.size() == 0 ? "" : found.get(0).toString());
			JsonObject answer = success();
			answer.addProperty("body", body.toString());
			return answer.toString();
		});
		server.route("/passportBookingService/bookingCancel", r -> {
			JsonArray found = r.param("bookingNo").isEmpty()
					? where(r.store, "bookings", "name", r.param("name"), "idCard", r.param("idCard"))
					: where(r.store, "bookings", "bookingNo", r.param("bookingNo"), "bookingCode", r.param("bookingCode"));
			if (found.size() == 0) {
				return failure("未查询到您的预约记录").toString();
			}
			r.store.get("bookings").remove(found.get(0));
			return success().toString();
		});

		// The household receipt numbers whose progress is texted to a user (by phone): a save replaces
		// the user's record, which findPersonalRealInfo answers; empty numbers end the texts.
		server.route("/personalRealInfo/savaPersonalRealInfo", r -> {
			JsonObject info = new JsonObject();
			for (String field : new String[] { "phoneNum", "catalogy", "ZJHM", "ZJLX", "CSRQ", "XM", "SLBH", "HKSLBH" }) {
				info.addProperty(field, r.param(field));
			}
			synchronized (r.store) {
				for (JsonElement e : where(r.store, "realInfos", "phoneNum", r.param("phoneNum"))) {
					r.store.get("realInfos").remove(e);
				}
				r.store.add("realInfos", info);
			}
			JsonObject answer = success();
			answer.addProperty("returnMsg", r.param("SLBH").isEmpty() && r.param("HKSLBH").isEmpty()
					? "已取消办理进度短信通知" : "设置成功，办理进度将以短信通知您");
			return answer.toString();
		});

		// Household-affairs progress by ID card and receipt number, and the count of a newborn's name.
		server.route("/passportQueryService/query", r -> {
			JsonArray found = where(r.store, "householdProgress", "sfz", r.param("sfzh"), "slbh", r.param("slbh"));
			if (found.size() == 0) {
				return failure("未查询到办理进度，请核对身份证号与受理编号").toString();
			}
			JsonObject answer = success();
			answer.addProperty("body", found.get(0).toString());
			return answer.toString();
		});
		server.route("/passportQueryService/queryxset", r -> {
			String name = r.param("xm");
			if (name.isEmpty()) {
				return failure("请输入姓名").toString();
			}
			int count = where(r.store, "residents", "xm", name).size();
			JsonObject body = new JsonObject();
			body.addProperty("status", "全市同名人数" + String.format("%04d", count) + "人");
			JsonObject answer = success();
			answer.addProperty("body", body.toString());
			return answer.toString();
		});
	}


	private static void registerConsultation(StubServer server, String service) {
		server.route(service + "/getProcessInfo", r -> {
			JsonArray nodes = where(r.store, "consultNodes", "processId", r.param("bisTypeId"));
			return nodes.size() == 0 ? failure("暂无该业务的办理指南").toString() : data(nodes);
		});
		server.route(service + "/getProcessMaterialList", r -> {
			JsonArray rows = where(r.store, "consultMaterials", "processId", r.param("processId"), "nodeId", r.param("nodeId"));
			return rows.size() == 0 ? failure("暂无所需材料").toString() : data(rows);
		});
		server.route(service + "/getProcessModeRuleList", r -> {
			JsonArray rows = where(r.store, "consultRules", "processId", r.param("processId"), "nodeId", r.param("nodeId"));
			return rows.size() == 0 ? failure("暂无办理规则").toString() : data(rows);
		});
	}

	/** Keeps the request as an exit-entry case in the given state; returns its new number. */
	private static String exitEntryCase(StubServer.Request r, String state) {
		JsonObject kept = r.json();
		synchronized (r.store) {
			String number = "CRJ" + (30000001 + r.store.get("exitEntryCases").size());
			kept.addProperty("ywbh", number);
			kept.addProperty("state", state);
			kept.addProperty("clzt", state);
			r.store.add("exitEntryCases", kept);
			return number;
		}
	}

	static String page(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body
				+ "</body></html>";
	}

	static String unpaidPage(String order) {
		return "<html><head><meta charset=\"utf-8\"><title>在线支付</title></head><body><p>缴费单号：" + order
				+ "</p><p>状态：未支付</p></body></html>";
	}
}
