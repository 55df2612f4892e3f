package com.talvirio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server stand-in's endpoints that the online vehicle and driver-licence
 * businesses call; its records seed from business.json. Success is returnCode "1", the
 * code that the business screens check.
 */
final class BusinessEndpoints {

	private static final Pattern FILE_NAME = Pattern.compile("name=\"photo\"; filename=\"([^\"]*)\"");

	private BusinessEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("business.json");
		// A photo posted as multipart form data: it is kept and its stored name is returned.
		server.route("/itms-api/PutFileServlet", r -> {
			Matcher m = FILE_NAME.matcher(r.body);
			if (!m.find() || m.group(1).isEmpty()) {
				return StubServer.fail("0", "未收到照片").toString();
			}
			int number = r.store.get("uploads").size() + 1;
			String stored = "02_" + String.format("%032d", number) + extension(m.group(1));
			JsonObject upload = new JsonObject();
			upload.addProperty("name", stored);
			upload.addProperty("original", m.group(1));
			r.store.add("uploads", upload);
			JsonObject answer = success();
			JsonArray body = new JsonArray();
			body.add(stored);
			answer.add("body", body);
			answer.addProperty("returnMessage", stored);
			return answer.toString();
		});
		// Whether the vehicle may be handled online: not with unhandled violations or a state other
		// than 正常.
		server.route("/officeValidateService/checkOfficeConstraint", r -> {
			// A driver-licence business checks the user's licence (by id number): its state.
			if ("JSZ".equals(r.param("bizType"))) {
				JsonArray drivers = r.store.where("drivers", "sfzmhm", r.param("sfzmhm"));
				if (drivers.size() == 0) {
					return StubServer.fail("0", "未找到该驾驶人").toString();
				}
				String state = drivers.get(0).getAsJsonObject().get("ztmc").getAsString();
				return "正常".equals(state) ? success().toString()
						: StubServer.fail("0", "驾驶证状态为" + state + "，不能网上办理").toString();
			}
			// The app sends the plate number without its province character (粤).
			for (JsonElement e : r.store.get("bindVehicles")) {
				JsonObject vehicle = e.getAsJsonObject();
				if (!vehicle.get("hphm").getAsString().endsWith(r.param("hphm")) || r.param("hphm").isEmpty()) {
					continue;
				}
				if (!r.param("hpzl").isEmpty() && !r.param("hpzl").equals(vehicle.get("hpzl").getAsString())) {
					continue;
				}
				if (vehicle.has("wfwcl") && vehicle.get("wfwcl").getAsInt() > 0) {
					return StubServer.fail("0", "该车有未处理的交通违法记录，不能网上办理").toString();
				}
				if (!"正常".equals(vehicle.get("ztmc").getAsString())) {
					return StubServer.fail("0", "该车状态为" + vehicle.get("ztmc").getAsString() + "，不能网上办理").toString();
				}
				return success().toString();
			}
			return StubServer.fail("0", "未找到该机动车").toString();
		});
		// The bound vehicles and licence and the driver's details that these businesses show are
		// answered by the home page's and the car-management service's endpoints; business.json adds
		// these businesses' records to them.
		// A driver-licence business application (biztype 02xx).
		server.route("/drvBizService/addDrvBizApply", r -> apply(r, "drvBizApplies", "D", "driverimage"));
		// A motor-vehicle business application (biztype 01xx and 03xx).
		server.route("/vehBizService/addVehBizApply", r -> apply(r, "vehBizApplies", "V", null));
	}

	/**
	 * Checks the application, refuses a second open one of the same business for the same account
	 * (and plate), stores it and answers its apply number.
	 */
	private static String apply(StubServer.Request r, String collection, String prefix, String photoField) {
		String account = r.param("account");
		String biztype = r.param("biztype");
		if (account.isEmpty()) {
			return StubServer.fail("0", "请先登录").toString();
		}
		if (biztype.isEmpty()) {
			return StubServer.fail("600", "业务类型不能为空").toString();
		}
		if (photoField != null && !r.param(photoField).isEmpty() && !uploaded(r, r.param(photoField))) {
			return StubServer.fail("600", "照片未上传，请重新上传").toString();
		}
		for (JsonElement e : r.store.where(collection, "account", account)) {
			JsonObject old = e.getAsJsonObject();
			if (biztype.equals(old.get("biztype").getAsString()) && r.param("hphm").equals(old.get("hphm").getAsString())) {
				return StubServer.fail("0", "该业务已有申请正在办理，请勿重复申请").toString();
			}
		}
		String applyNo = prefix + biztype + String.format("%06d", r.store.where(collection, "biztype", biztype).size() + 1);
		JsonObject record = r.json();
		record.addProperty("account", account);
		record.addProperty("biztype", biztype);
		record.addProperty("hphm", r.param("hphm"));
		record.addProperty("applyno", applyNo);
		// What the progress queries show of it.
		record.addProperty("applytime", StubServer.now());
		record.addProperty("status", "1");
		record.addProperty("statusInfo", "等待审核");
		r.store.add(collection, record);
		JsonObject answer = success();
		answer.addProperty("applyno", applyNo);
		return answer.toString();
	}

	private static boolean uploaded(StubServer.Request r, String name) {
		return r.store.where("uploads", "name", name).size() > 0;
	}

	private static String extension(String fileName) {
		int dot = fileName.lastIndexOf('.');
		return dot < 0 ? ".jpg" : fileName.substring(dot).toLowerCase();
	}

	private static JsonObject success() {
		JsonObject answer = StubServer.ok();
		answer.addProperty("returnCode", "1");
		answer.addProperty("returnMsg", "成功");
		return answer;
	}
}
