/*
 * Serves the four booking flows of the vehicle reservation screens (inspection, new-car
 * registration, car change and violation handling) from one shared store that register seeds from
 * reservation.json before adding the routes. Each flow works the same way: it checks the sent car,
 * quota index or violation, offers the five days after today, and lists sites and their time
 * slots. A slot's free places are its seeded capacity minus the open bookings stored for that
 * site, day and slot number, so each new booking lowers the count the next listing shows. A
 * booking adds a record with a time-based serial number and a random six-digit password. Looking
 * up a booking or cancelling it needs that same serial number and password, and cancelling sets
 * the status to "2", which releases the place. An open booking has status "0", except in the car
 * change flow, where it is BOOKED ("8").
 */
package com.talvirio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Random;

/** The server stand-in's endpoints that the vehicle reservation screens call; its records seed from reservation.json. */
final class ReservationEndpoints {

	private static final Random RANDOM = new Random();

	/** The state of an open car change booking, as the inquiry screen reads it. */
	private static final String BOOKED = "8";

	private ReservationEndpoints() {
	}

	static void register(StubServer server) {
		server.store().seed("reservation.json");
		registerInspection(server);
		registerNewCar(server);
		registerCarChange(server);
		registerViolation(server);
	}

	/** The vehicle inspection booking (examinedService): check, dates, stations, times, booking, query, cancel. */
	private static void registerInspection(StubServer server) {
		server.route("/examinedService/checkCarInfo", r -> {
			JsonObject car = findCar(r, decoded(r.param("carNum")), r.param("plateType"));
			JsonObject answer = ok();
			if (car == null || !engineMatches(car, r.param("engine"))) {
				answer.addProperty("status", "0");
				answer.addProperty("statusMsg", "车辆信息不符，请核对后重新输入");
			} else {
				answer.addProperty("status", car.get("status").getAsString());
				answer.addProperty("statusMsg", car.get("statusMsg").getAsString());
			}
			return answer.toString();
		});
		StubServer.Handler dates = r -> {
			JsonObject answer = ok();
			JsonArray list = new JsonArray();
			for (String day : bookableDays()) {
				JsonObject date = new JsonObject();
				date.addProperty("yyrq", day);
				list.add(date);
			}
			answer.add("dates", list);
			return answer.toString();
		};
		server.route("/examinedService/findReservationDate", dates);
		server.route("/examinedService/findUnitReservationDate", dates);
		StubServer.Handler stations = r -> {
			String day = r.param("date");
			JsonArray list = new JsonArray();
			for (JsonElement e : r.store.get("inspectionStations")) {
				JsonObject station = e.getAsJsonObject().deepCopy();
				int left = 0;
				for (JsonElement slot : station.getAsJsonArray("slots")) {
					left += slot.getAsJsonObject().get("capacity").getAsInt() - booked(r.store, station.get("zddh").getAsString(), day, slot.getAsJsonObject().get("xh").getAsString());
				}
				station.remove("slots");
				station.addProperty("sykys", String.valueOf(left));
				station.addProperty("sykyzsmc", left > 0 ? "充足" : "约满");
				list.add(station);
			}
			JsonObject answer = ok();
			answer.add("stationInfos", list);
			return answer.toString();
		};
		server.route("/examinedService/findStationInfo", stations);
		server.route("/examinedService/findUnitInfo", stations);
		StubServer.Handler times = r -> {
			JsonObject station = first(r.store.where("inspectionStations", "zddh", r.param("code")));
			if (station == null) {
				return fail("没有该检测站").toString();
			}
			String day = r.param("date");
			JsonArray list = new JsonArray();
			for (JsonElement e : station.getAsJsonArray("slots")) {
				JsonObject slot = e.getAsJsonObject();
				int left = slot.get("capacity").getAsInt() - booked(r.store, r.param("code"), day, slot.get("xh").getAsString());
				JsonObject time = new JsonObject();
				time.addProperty("xh", slot.get("xh").getAsString());
				time.addProperty("kssj", slot.get("kssj").getAsString());
				time.addProperty("jssj", slot.get("jssj").getAsString());
				time.addProperty("sjd", slot.get("kssj").getAsString() + "-" + slot.get("jssj").getAsString());
				time.addProperty("kyys", String.valueOf(left));
				time.addProperty("kyysmc", left > 0 ? "可预约" : "约满");
				time.addProperty("sfkyy", left > 0 ? "1" : "0");
				time.addProperty("yyrq", day);
				time.addProperty("zddh", r.param("code"));
				list.add(time);
			}
			JsonObject answer = ok();
			answer.add("serviceTimes", list);
			return answer.toString();
		};
		server.route("/examinedService/findStationServiceTime", times);
		server.route("/examinedService/findUnitServiceTime", times);
		StubServer.Handler reserve = r -> {
			String carNum = decoded(r.param("carNum"));
			for (JsonElement e : r.store.where("inspections", "carNum", carNum)) {
				if ("0".equals(e.getAsJsonObject().get("status").getAsString())) {
					return fail("该车辆已有预约，请先取消原预约").toString();
				}
			}
			JsonObject station = first(r.store.where("inspectionStations", "zddh", r.param("zddh")));
			if (station == null || r.param("mobile").length() != 11) {
				return fail("预约信息有误").toString();
			}
			JsonObject record = new JsonObject();
			record.addProperty("serialNum", "NS" + System.currentTimeMillis() % 100000000L);
			record.addProperty("password", String.format("%06d", RANDOM.nextInt(1000000)));
			record.addProperty("carNum", carNum);
			record.addProperty("plateType", r.param("plateType"));
			record.addProperty("mobile", r.param("mobile"));
			record.addProperty("zddh", r.param("zddh"));
			record.addProperty("name", station.get("zdmc").getAsString());
			record.addProperty("data", r.param("date"));
			record.addProperty("sjdxh", r.param("sjdxh"));
			record.addProperty("time", slotTime(station, r.param("sjdxh")));
			record.addProperty("status", "0");
			r.store.add("inspections", record);
			JsonObject answer = ok();
			answer.addProperty("serialNum", record.get("serialNum").getAsString());
			answer.addProperty("password", record.get("password").getAsString());
			return answer.toString();
		};
		server.route("/examinedService/examinedReservation", reserve);
		server.route("/examinedService/exemptionReservation", reserve);
		server.route("/examinedService/findExaminedInfo", r -> {
			JsonObject record = booking(r);
			if (record == null) {
				return fail("流水号或预约密码错误").toString();
			}
			JsonObject answer = ok();
			for (String field : new String[] { "time", "data", "plateType", "status", "name", "carNum" }) {
				answer.addProperty(field, record.get(field).getAsString());
			}
			return answer.toString();
		});
		server.route("/examinedService/cancelReservation", r -> {
			JsonObject record = booking(r);
			if (record == null || !"0".equals(record.get("status").getAsString())) {
				return fail("流水号或预约密码错误，或预约已取消").toString();
			}
			record.addProperty("status", "2");
			return ok().toString();
		});
		server.route("/examinedService/forgotPassword", r -> {
			String carNum = decoded(r.param("carNum"));
			for (JsonElement e : r.store.where("inspections", "carNum", carNum)) {
				JsonObject record = e.getAsJsonObject();
				if ("0".equals(record.get("status").getAsString()) && record.get("mobile").getAsString().equals(r.param("mobile"))
						&& record.get("plateType").getAsString().equals(r.param("plateType"))) {
					// The serial number and password go to the booking's mobile by text message.
					return ok().toString();
				}
			}
			return fail("没有该车辆的有效预约").toString();
		});
	}

	/** The new-car registration booking (newCarRegisterService): the answers carry "body". */
	private static void registerNewCar(StubServer server) {
		server.route("/newCarRegisterService/checkVehInfo", r -> {
			for (JsonElement e : r.store.where("quotaIndexes", "zbbh", r.param("zbbh").trim().toUpperCase())) {
				JsonObject car = e.getAsJsonObject();
				if (car.get("fdjh").getAsString().equals(r.param("fdjh").trim()) && car.get("sfzmhm").getAsString().equalsIgnoreCase(r.param("sfzmhm").trim())) {
					JsonObject body = new JsonObject();
					for (String field : new String[] { "syr", "tsyy", "zbgqrq" }) {
						body.addProperty(field, car.get(field).getAsString());
					}
					return withBody(body).toString();
				}
			}
			return fail("指标编号、发动机号或证件号码有误").toString();
		});
		server.route("/newCarRegisterService/getAvailableDates", r -> {
			JsonArray list = new JsonArray();
			for (String day : bookableDays()) {
				JsonObject date = new JsonObject();
				date.addProperty("yyrq", day);
				list.add(date);
			}
			return withBody(list).toString();
		});
		server.route("/newCarRegisterService/getAvailableVehOffice", r -> {
			JsonArray list = new JsonArray();
			for (JsonElement e : r.store.get("registrationOffices")) {
				JsonObject office = e.getAsJsonObject().deepCopy();
				int left = 0;
				for (JsonElement slot : office.getAsJsonArray("slots")) {
					left += slot.getAsJsonObject().get("capacity").getAsInt() - newCarBooked(r.store, office.get("fsbh").getAsString(), r.param("yyrq"), slot.getAsJsonObject().get("xh").getAsString());
				}
				office.remove("slots");
				office.addProperty("sykys", String.valueOf(left));
				office.addProperty("sykyzsmc", left > 0 ? "充足" : "约满");
				list.add(office);
			}
			return withBody(list).toString();
		});
		server.route("/newCarRegisterService/getVehOfficeServiceTime", r -> {
			JsonObject office = first(r.store.where("registrationOffices", "fsbh", r.param("fsbh")));
			if (office == null) {
				return fail("没有该车管所").toString();
			}
			JsonArray list = new JsonArray();
			for (JsonElement e : office.getAsJsonArray("slots")) {
				JsonObject slot = e.getAsJsonObject();
				int left = slot.get("capacity").getAsInt() - newCarBooked(r.store, r.param("fsbh"), r.param("yyrq"), slot.get("xh").getAsString());
				JsonObject time = new JsonObject();
				time.addProperty("xh", slot.get("xh").getAsString());
				time.addProperty("kssj", slot.get("kssj").getAsString());
				time.addProperty("jssj", slot.get("jssj").getAsString());
				time.addProperty("kyys", String.valueOf(left));
				time.addProperty("sfkyy", left > 0 ? "1" : "0");
				time.addProperty("yyrq", r.param("yyrq"));
				list.add(time);
			}
			return withBody(list).toString();
		});
		server.route("/newCarRegisterService/makeAppointment", r -> {
			String zbbh = r.param("zbbh").trim().toUpperCase();
			for (JsonElement e : r.store.where("newcarAppointments", "zbbh", zbbh)) {
				if ("0".equals(e.getAsJsonObject().get("yyzt").getAsString())) {
					return fail("该指标已有预约").toString();
				}
			}
			JsonObject office = first(r.store.where("registrationOffices", "fsbh", r.param("fsbh")));
			if (office == null) {
				return fail("没有该车管所").toString();
			}
			JsonObject record = new JsonObject();
			record.addProperty("yylsh", "XC" + System.currentTimeMillis() % 100000000L);
			record.addProperty("zbbh", zbbh);
			record.addProperty("fdjh", r.param("fdjh").trim());
			record.addProperty("sfzmhm", r.param("sfzmhm").trim().toUpperCase());
			record.addProperty("clpl", r.param("clpl"));
			record.addProperty("yyrq", r.param("yyrq"));
			record.addProperty("sjdxh", r.param("sjdxh"));
			record.addProperty("yysj", slotTime(office, r.param("sjdxh")));
			record.addProperty("fsbh", r.param("fsbh"));
			record.addProperty("fsmc", office.get("fsmc").getAsString());
			record.addProperty("fsdz", office.get("fsdz").getAsString());
			record.addProperty("sjhm", r.param("sjhm"));
			record.addProperty("dqsj", LocalDate.now().toString() + " 00:00:00");
			record.addProperty("yyzt", "0");
			r.store.add("newcarAppointments", record);
			JsonObject body = new JsonObject();
			body.addProperty("yylsh", record.get("yylsh").getAsString());
			return withBody(body).toString();
		});
		server.route("/newCarRegisterService/getAppointment", r -> {
			JsonObject record = newCarAppointment(r);
			return record == null ? fail("没有预约信息").toString() : withBody(record).toString();
		});
		server.route("/newCarRegisterService/withdrawAppointment", r -> {
			JsonObject record = newCarAppointment(r);
			if (record == null || !record.get("yylsh").getAsString().equals(r.param("yylsh")) || !"0".equals(record.get("yyzt").getAsString())) {
				return fail("没有可取消的预约").toString();
			}
			record.addProperty("yyzt", "2");
			return withBody(record).toString();
		});
	}

	/** The car change booking (vehicleTransferService): its answers carry the fields at the top level. */
	private static void registerCarChange(StubServer server) {
		server.route("/vehicleTransferService/checkVTCarInfo", r -> {
			JsonObject car = findCar(r, r.param("carNum"), r.param("plateType"));
			if (car == null || !engineMatches(car, r.param("engine"))) {
				return fail("车辆信息不符，请核对后重新输入").toString();
			}
			JsonObject answer = ok();
			for (String field : new String[] { "yczsfzmmc", "yczsfzmhm", "yczsjhm", "jdcsyr", "zsdz" }) {
				answer.addProperty(field, car.get(field).getAsString());
			}
			return answer.toString();
		});
		server.route("/vehicleTransferService/checkVTCarIndex", r -> {
			for (JsonElement e : r.store.where("quotaIndexes", "zbbh", r.param("zbbh").trim().toUpperCase())) {
				JsonObject index = e.getAsJsonObject();
				if (index.get("sfzmhm").getAsString().equalsIgnoreCase(r.param("xczsfzmhm").trim())) {
					JsonObject answer = ok();
					answer.addProperty("sfgq", index.get("zbgqrq").getAsString().compareTo(LocalDate.now().toString()) < 0 ? "1" : "0");
					answer.addProperty("zbgqrq", index.get("zbgqrq").getAsString());
					answer.addProperty("sfzmmc", r.param("xczsfzmmc"));
					answer.addProperty("sfzmhm", index.get("sfzmhm").getAsString());
					answer.addProperty("tsyy", index.get("tsyy").getAsString());
					return answer.toString();
				}
			}
			return fail("指标编号与证件号码不符").toString();
		});
		server.route("/vehicleTransferService/queryVehTraAvailableDates", r -> {
			JsonArray list = new JsonArray();
			for (String day : bookableDays()) {
				JsonObject date = new JsonObject();
				date.addProperty("yyrq", day);
				list.add(date);
			}
			JsonObject answer = ok();
			answer.add("dates", list);
			return answer.toString();
		});
		StubServer.Handler offices = r -> {
			JsonArray list = new JsonArray();
			for (JsonElement e : r.store.get("registrationOffices")) {
				JsonObject office = e.getAsJsonObject().deepCopy();
				int left = 0;
				for (JsonElement slot : office.getAsJsonArray("slots")) {
					left += slot.getAsJsonObject().get("capacity").getAsInt() - transferBooked(r.store, office.get("fsbh").getAsString(), r.param("yyrq"), slot.getAsJsonObject().get("xh").getAsString());
				}
				office.remove("slots");
				office.addProperty("sykys", left);
				office.addProperty("sykysmc", left > 0 ? "充足" : "约满");
				list.add(office);
			}
			return withBody(list).toString();
		};
		server.route("/vehicleTransferService/queryVehAllOfficesInfo", offices);
		server.route("/vehicleTransferService/queryVehAvaOffices", offices);
		server.route("/vehicleTransferService/queryVTServiceTime", r -> {
			JsonObject office = first(r.store.where("registrationOffices", "fsbh", r.param("fsbh")));
			if (office == null) {
				return fail("没有该车管所").toString();
			}
			JsonArray list = new JsonArray();
			for (JsonElement e : office.getAsJsonArray("slots")) {
				JsonObject slot = e.getAsJsonObject();
				int left = slot.get("capacity").getAsInt() - transferBooked(r.store, r.param("fsbh"), r.param("yyrq"), slot.get("xh").getAsString());
				JsonObject time = new JsonObject();
				time.addProperty("xh", slot.get("xh").getAsString());
				time.addProperty("kssj", slot.get("kssj").getAsString());
				time.addProperty("jssj", slot.get("jssj").getAsString());
				time.addProperty("kyys", String.valueOf(left));
				time.addProperty("sfkyy", left > 0 ? "1" : "0");
				time.addProperty("kyysmc", left > 0 ? "可预约" : "约满");
				time.addProperty("sjd", slot.get("kssj").getAsString().substring(0, 5) + "-" + slot.get("jssj").getAsString().substring(0, 5));
				time.addProperty("yyrq", r.param("yyrq"));
				time.addProperty("zddh", r.param("fsbh"));
				list.add(time);
			}
			JsonObject answer = ok();
			answer.add("serviceTimes", list);
			return answer.toString();
		});
		server.route("/vehicleTransferService/makeVTAppointment", r -> {
			String hphm = r.param("hphm").trim().toUpperCase();
			for (JsonElement e : r.store.where("transfers", "hphm", hphm)) {
				if (BOOKED.equals(e.getAsJsonObject().get("yyzt").getAsString())) {
					return fail("该车辆已有预约，请先取消原预约").toString();
				}
			}
			JsonObject office = first(r.store.where("registrationOffices", "fsbh", r.param("fsbh")));
			if (office == null) {
				return fail("没有该车管所").toString();
			}
			JsonObject record = new JsonObject();
			record.addProperty("yylsh", "BG" + System.currentTimeMillis() % 100000000L);
			record.addProperty("yymm", String.format("%06d", RANDOM.nextInt(1000000)));
			record.addProperty("hphm", hphm);
			record.addProperty("hpzl", r.param("hpzl"));
			record.addProperty("ywlx", r.param("ywlx"));
			record.addProperty("zbbh", r.param("zbbh"));
			record.addProperty("fdjh", r.param("fdjh"));
			record.addProperty("xczsfzmhm", r.param("xczsfzmhm"));
			record.addProperty("xczsjhm", r.param("xczsjhm"));
			record.addProperty("fsbh", r.param("fsbh"));
			record.addProperty("zdmc", office.get("fsmc").getAsString());
			record.addProperty("yyrq", r.param("yyrq"));
			record.addProperty("sjdxh", r.param("sjdxh"));
			record.addProperty("yysj", slotTime(office, r.param("sjdxh")));
			record.addProperty("yyzt", BOOKED);
			r.store.add("transfers", record);
			JsonObject answer = ok();
			answer.addProperty("serialNum", record.get("yylsh").getAsString());
			answer.addProperty("password", record.get("yymm").getAsString());
			return answer.toString();
		});
		server.route("/vehicleTransferService/getVTAppointment", r -> {
			JsonObject record = transfer(r);
			if (record == null) {
				return fail("预约流水号或预约密码错误").toString();
			}
			JsonObject answer = ok();
			for (String field : new String[] { "yylsh", "zdmc", "hphm", "hpzl", "yyrq", "yysj", "yyzt" }) {
				answer.addProperty(field, record.get(field).getAsString());
			}
			return answer.toString();
		});
		server.route("/vehicleTransferService/cancelVTAppointment", r -> {
			JsonObject record = transfer(r);
			if (record == null || !BOOKED.equals(record.get("yyzt").getAsString())) {
				return fail("没有可取消的预约").toString();
			}
			record.addProperty("yyzt", "2");
			return ok().toString();
		});
		// The first form sends the serial number and password by text message; the second, with
		// the owner's identity, engine and frame numbers, answers them.
		server.route("/vehicleTransferService/getBackVTPassword", r -> {
			JsonObject record = transferOf(r, r.param("sjhm"));
			return record == null ? fail("没有该车辆的有效预约").toString() : ok().toString();
		});
		server.route("/vehicleTransferService/getBackVTPassword2", r -> {
			JsonObject record = transferOf(r, r.param("sjhm"));
			String idno = r.param("idno").trim().toUpperCase();
			String engine = r.param("fdjh").trim();
			// The form sends the last six characters of the identity number and the last four of the engine number.
			if (record == null || idno.length() < 6 || !record.get("xczsfzmhm").getAsString().toUpperCase().endsWith(idno)
					|| engine.length() < 4 || !record.get("fdjh").getAsString().endsWith(engine)) {
				return fail("没有该车辆的有效预约").toString();
			}
			JsonObject answer = ok();
			answer.addProperty("yylsh", record.get("yylsh").getAsString());
			answer.addProperty("yymm", record.get("yymm").getAsString());
			return answer.toString();
		});
	}

	/** The traffic-violation handling booking: the violations, brigades, dates and times, booking, query, cancel. */
	private static void registerViolation(StubServer server) {
		server.route("/checkVioService/checkVioInfo", r -> {
			return violationsOf(r).size() == 0 ? fail("没有需要预约处理的违法记录").toString() : ok().toString();
		});
		server.route("/sceneService/getSceneVio", r -> {
			JsonArray list = violationsOf(r);
			return list.size() == 0 ? fail("没有需要预约处理的违法记录").toString() : withBody(list).toString();
		});
		server.route("/checkVioIntervalService/checkVioInterval", r -> {
			JsonObject violation = first(r.store.where("handlingViolations", "pzbh", r.param("qzcspzbh").trim()));
			if (violation == null) {
				return fail("没有该处罚编号的违法记录").toString();
			}
			JsonObject body = new JsonObject();
			body.addProperty("brigadeNo", violation.get("brigadeNo").getAsString());
			return withBody(body).toString();
		});
		server.route("/availableDateService/getAvailableDate", r -> {
			JsonArray list = new JsonArray();
			for (String day : bookableDays()) {
				JsonObject date = new JsonObject();
				date.addProperty("date", day);
				date.addProperty("zt", "1");
				list.add(date);
			}
			return withBody(list).toString();
		});
		server.route("/brigadeService/getAllBrigade", r -> {
			JsonArray list = new JsonArray();
			for (JsonElement e : r.store.get("violationBrigades")) {
				JsonObject brigade = e.getAsJsonObject();
				JsonObject item = new JsonObject();
				for (String field : new String[] { "brigade_no", "name", "address", "phone" }) {
					item.addProperty(field, brigade.get(field).getAsString());
				}
				list.add(item);
			}
			return withBody(list).toString();
		});
		server.route("/brigadeService/getAvailableBrigade", r -> {
			JsonArray list = new JsonArray();
			for (JsonElement e : r.store.get("violationBrigades")) {
				JsonObject brigade = e.getAsJsonObject();
				String number = brigade.get("brigade_no").getAsString();
				if (!r.param("brigadeNo").isEmpty() && !r.param("brigadeNo").equals(number)) {
					continue;
				}
				int total = 0;
				int left = 0;
				for (JsonElement slot : brigade.getAsJsonArray("slots")) {
					int capacity = slot.getAsJsonObject().get("capacity").getAsInt();
					total += capacity;
					left += capacity - violationBooked(r.store, number, r.param("yyrq"), slot.getAsJsonObject().get("xh").getAsString());
				}
				JsonObject item = new JsonObject();
				item.addProperty("BRIGADE_NO", number);
				item.addProperty("NAME", brigade.get("name").getAsString());
				item.addProperty("ADDRESS", brigade.get("address").getAsString());
				item.addProperty("PHONE", brigade.get("phone").getAsString());
				item.addProperty("LATITUDE", brigade.get("wd").getAsString());
				item.addProperty("LONGITUDE", brigade.get("jd").getAsString());
				item.addProperty("SYKYZS", String.valueOf(left));
				item.addProperty("YYZS", String.valueOf(total));
				list.add(item);
			}
			return withBody(list).toString();
		});
		server.route("/brigadeService/getServiceTime", r -> {
			JsonObject brigade = first(r.store.where("violationBrigades", "brigade_no", r.param("brigadeNo")));
			if (brigade == null) {
				return fail("没有该大队").toString();
			}
			JsonArray list = new JsonArray();
			for (JsonElement e : brigade.getAsJsonArray("slots")) {
				JsonObject slot = e.getAsJsonObject();
				int capacity = slot.get("capacity").getAsInt();
				int left = capacity - violationBooked(r.store, r.param("brigadeNo"), r.param("yyrq"), slot.get("xh").getAsString());
				JsonObject time = new JsonObject();
				time.addProperty("XH", slot.get("xh").getAsInt());
				time.addProperty("KSSJ", slot.get("kssj").getAsString());
				time.addProperty("JSSJ", slot.get("jssj").getAsString());
				time.addProperty("SJD", slot.get("kssj").getAsString() + "-" + slot.get("jssj").getAsString());
				time.addProperty("KYYS", String.valueOf(left));
				time.addProperty("KYYSMC", left > 0 ? "可预约" : "约满");
				time.addProperty("SFKYY", left > 0 ? "1" : "0");
				time.addProperty("KYZS", capacity);
				time.addProperty("YYYS", capacity - left);
				time.addProperty("YYRQ", r.param("yyrq"));
				time.addProperty("DDBH", r.param("brigadeNo"));
				list.add(time);
			}
			return withBody(list).toString();
		});
		server.route("/makeAppointmentService/makeAppointment", r -> {
			JsonObject brigade = first(r.store.where("violationBrigades", "brigade_no", r.param("brigadeNo")));
			if (brigade == null || r.param("sjhm").trim().length() != 11) {
				return fail("预约信息有误").toString();
			}
			JsonObject record = new JsonObject();
			record.addProperty("yylsh", "WF" + System.currentTimeMillis() % 100000000L);
			record.addProperty("yymm", String.format("%06d", RANDOM.nextInt(1000000)));
			record.addProperty("ywlx", r.param("ywlx"));
			record.addProperty("hphm", r.param("hphm"));
			record.addProperty("qzcspzbh", r.param("qzcspzbh"));
			record.addProperty("brigadeNo", r.param("brigadeNo"));
			record.addProperty("name", brigade.get("name").getAsString());
			record.addProperty("yyrq", r.param("yyrq"));
			record.addProperty("sjdxh", r.param("sjdxh"));
			record.addProperty("yysj", slotTime(brigade, r.param("sjdxh")));
			record.addProperty("sjhm", r.param("sjhm").trim());
			record.addProperty("status", "0");
			r.store.add("violationAppointments", record);
			JsonObject body = new JsonObject();
			body.addProperty("yylsh", record.get("yylsh").getAsString());
			body.addProperty("yymm", record.get("yymm").getAsString());
			return withBody(body).toString();
		});
		server.route("/appointmentService/getAppointment", r -> {
			JsonObject record = violationAppointment(r);
			if (record == null) {
				return fail("预约流水号或预约密码错误").toString();
			}
			JsonObject body = new JsonObject();
			body.addProperty("appointment_no", record.get("yylsh").getAsString());
			body.addProperty("appointment_pwd", record.get("yymm").getAsString());
			body.addProperty("biztype", record.get("ywlx").getAsString());
			body.addProperty("plate", record.get("hphm").getAsString());
			body.addProperty("name", record.get("name").getAsString());
			body.addProperty("appointment_date", record.get("yyrq").getAsString());
			body.addProperty("booking_time", record.get("yysj").getAsString());
			body.addProperty("status", record.get("status").getAsString());
			return withBody(body).toString();
		});
		server.route("/withdrawAppointmentService/withdrawAppointment", r -> {
			JsonObject record = violationAppointment(r);
			if (record == null || !"0".equals(record.get("status").getAsString())) {
				return fail("没有可取消的预约").toString();
			}
			record.addProperty("status", "2");
			return ok().toString();
		});
		// Sends the serial number and password of the open booking to its mobile by text message.
		server.route("/serialnumAndPwdService/getSerialnumAndPwd", r -> {
			for (JsonElement e : r.store.where("violationAppointments", "sjhm", r.param("sjhm").trim())) {
				JsonObject record = e.getAsJsonObject();
				String plate = r.param("hphm").trim().toUpperCase();
				boolean same = plate.isEmpty() ? record.get("qzcspzbh").getAsString().equals(r.param("qzcspzbh").trim())
						: record.get("hphm").getAsString().equalsIgnoreCase(plate);
				if (same && "0".equals(record.get("status").getAsString())) {
					return ok().toString();
				}
			}
			return fail("没有该手机号码的有效预约").toString();
		});
	}

	/** The seeded violations that the sent enforcement number, or driver licence and archive numbers, name. */
	private static JsonArray violationsOf(StubServer.Request r) {
		JsonArray out = new JsonArray();
		for (JsonElement e : r.store.get("handlingViolations")) {
			JsonObject violation = e.getAsJsonObject();
			boolean match = "1".equals(r.param("cmctype"))
					? violation.get("driver").getAsString().equalsIgnoreCase(r.param("driver").trim()) && violation.get("dabh").getAsString().equals(r.param("dabh").trim())
					: violation.get("pzbh").getAsString().equals(r.param("qzcspzbh").trim());
			if (!r.param("hphm").isEmpty()) {
				match = violation.get("hphm").getAsString().equalsIgnoreCase(r.param("hphm").trim());
			}
			if (match) {
				JsonObject item = violation.deepCopy();
				item.remove("driver");
				item.remove("dabh");
				out.add(item);
			}
		}
		return out;
	}

	private static JsonObject violationAppointment(StubServer.Request r) {
		for (JsonElement e : r.store.where("violationAppointments", "yylsh", r.param("yylsh").trim())) {
			if (e.getAsJsonObject().get("yymm").getAsString().equals(r.param("yymm").trim())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static int violationBooked(StubServer.Store store, String brigade, String day, String slot) {
		int count = 0;
		for (JsonElement e : store.where("violationAppointments", "brigadeNo", brigade)) {
			JsonObject record = e.getAsJsonObject();
			if (day.equals(record.get("yyrq").getAsString()) && slot.equals(record.get("sjdxh").getAsString()) && "0".equals(record.get("status").getAsString())) {
				count++;
			}
		}
		return count;
	}

	private static JsonObject transfer(StubServer.Request r) {
		for (JsonElement e : r.store.where("transfers", "yylsh", r.param("yylsh").trim())) {
			if (e.getAsJsonObject().get("yymm").getAsString().equals(r.param("yymm").trim())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The open car change booking of the sent business type, plate and mobile number, or null. */
	private static JsonObject transferOf(StubServer.Request r, String mobile) {
		for (JsonElement e : r.store.where("transfers", "hphm", r.param("hphm").trim().toUpperCase())) {
			JsonObject record = e.getAsJsonObject();
			if (BOOKED.equals(record.get("yyzt").getAsString()) && record.get("hpzl").getAsString().equals(r.param("hpzl"))
					&& record.get("ywlx").getAsString().equals(r.param("ywlx")) && record.get("xczsjhm").getAsString().equals(mobile.trim())) {
				return record;
			}
		}
		return null;
	}

	private static int transferBooked(StubServer.Store store, String office, String day, String slot) {
		int count = 0;
		for (JsonElement e : store.where("transfers", "fsbh", office)) {
			JsonObject record = e.getAsJsonObject();
			if (day.equals(record.get("yyrq").getAsString()) && slot.equals(record.get("sjdxh").getAsString()) && BOOKED.equals(record.get("yyzt").getAsString())) {
				count++;
			}
		}
		return count;
	}

	/** The latest new-car appointment of the sent quota number, engine and identity numbers, or null. */
	private static JsonObject newCarAppointment(StubServer.Request r) {
		JsonObject found = null;
		for (JsonElement e : r.store.where("newcarAppointments", "zbbh", r.param("zbbh").trim().toUpperCase())) {
			JsonObject record = e.getAsJsonObject();
			if (record.get("fdjh").getAsString().equals(r.param("fdjh").trim()) && record.get("sfzmhm").getAsString().equalsIgnoreCase(r.param("sfzmhm").trim())) {
				found = record;
			}
		}
		return found;
	}

	private static int newCarBooked(StubServer.Store store, String office, String day, String slot) {
		int count = 0;
		for (JsonElement e : store.where("newcarAppointments", "fsbh", office)) {
			JsonObject record = e.getAsJsonObject();
			if (day.equals(record.get("yyrq").getAsString()) && slot.equals(record.get("sjdxh").getAsString()) && "0".equals(record.get("yyzt").getAsString())) {
				count++;
			}
		}
		return count;
	}

	private static JsonObject withBody(JsonElement body) {
		JsonObject answer = ok();
		answer.add("body", body);
		return answer;
	}

	/** The inspection booking with the sent serial number and password, or null. */
	private static JsonObject booking(StubServer.Request r) {
		for (JsonElement e : r.store.where("inspections", "serialNum", r.param("serialNum").trim())) {
			if (e.getAsJsonObject().get("password").getAsString().equals(r.param("password").trim())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static int booked(StubServer.Store store, String station, String day, String slot) {
		int count = 0;
		for (JsonElement e : store.where("inspections", "zddh", station)) {
			JsonObject record = e.getAsJsonObject();
			if (day.equals(record.get("data").getAsString()) && slot.equals(record.get("sjdxh").getAsString())
					&& "0".equals(record.get("status").getAsString())) {
				count++;
			}
		}
		return count;
	}

	private static String slotTime(JsonObject station, String xh) {
		for (JsonElement e : station.getAsJsonArray("slots")) {
			if (e.getAsJsonObject().get("xh").getAsString().equals(xh)) {
				return e.getAsJsonObject().get("kssj").getAsString() + "-" + e.getAsJsonObject().get("jssj").getAsString();
			}
		}
		return "";
	}

	/** The engine number sent, whole or its last four or more characters, ends the car's. */
	private static boolean engineMatches(JsonObject car, String engine) {
		String sent = engine.trim().toUpperCase();
		return sent.length() >= 4 && car.get("engine").getAsString().endsWith(sent);
	}

	private static JsonObject findCar(StubServer.Request r, String carNum, String plateType) {
		for (JsonElement e : r.store.where("reservationVehicles", "carNum", carNum.trim().toUpperCase())) {
			if (plateType.isEmpty() || plateType.equals(e.getAsJsonObject().get("plateType").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The next five days from today, as yyyy-MM-dd. */
	static String[] bookableDays() {
		String[] days = new String[5];
		for (int i = 0; i < days.length; i++) {
			days[i] = LocalDate.now().plusDays(i + 1).toString();
		}
		return days;
	}

	private static String decoded(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	private static JsonObject first(JsonArray array) {
		return array.size() == 0 ? null : array.get(0).getAsJsonObject();
	}

	/** The code's success: returnCode 1. */
	private static JsonObject ok() {
		JsonObject o = StubServer.ok();
		o.addProperty("returnCode", "1");
		return o;
	}

	/** A failure: returnCode 0 and its message. */
	private static JsonObject fail(String message) {
		return StubServer.fail("0", message);
	}
}
