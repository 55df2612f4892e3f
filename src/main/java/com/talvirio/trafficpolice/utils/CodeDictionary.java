/*
 * Translates the labels of a passport, permit and visa application form into the short codes sent
 * with it, and supplies the option lists those labels come from. Most methods hold no state: each
 * list method builds a new ArrayList on every call, and each code method walks a chain of equals
 * tests, returning an empty string or null when nothing matches. Three loaders read the city,
 * country and issuing-unit tables from assets into static lists of one-entry maps. lookupCityCode
 * and lookupCountryCode later scan those lists, so a loader must run before its lookup.
 * parseAppointmentJson replaces the static appointment records and sends a broadcast, after which
 * appointmentUnits and appointmentTimes read those records.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so the loaded tables and the appointment records are shared by every
 * caller in the process and persist between calls.
 */
public class CodeDictionary {
	
	/**
	 * Action of the broadcast sent by parseAppointmentJson once every record has been stored;
	 * receivers registered for it can then call appointmentUnits and appointmentTimes. The field
	 * is neither final nor private, so reassigning it changes the action of later broadcasts.
	 */
	public static String jsonIntentAction = "parser_json_intent";
	
	/**
	 * 护照申请中的旅游目的转代码
	 * @param visitPurpose
	 * @return
	 */
	public static String travelPurposeCode(String visitPurpose) {
		// Because the literal is compared first, a null or unknown purpose falls through and the
		// empty code is returned. Every entry of travelPurposeList has a branch here, e.g. 团队旅游
		// gives 12.
		String newPurposeCode = "";
		
		if ("商务".equals(visitPurpose)) {
			newPurposeCode = "13";
		} else if ("个人旅游".equals(visitPurpose) ) {
			newPurposeCode = "1B";
		} else if ("团队旅游".equals(visitPurpose)) {
			newPurposeCode = "12";
		} else if ("夫妻探亲".equals(visitPurpose)) {
			newPurposeCode = "11";
		}

		return newPurposeCode;
	}
	
	/**
	 * 护照申请中的旅游子类型代码
	 * @param visitPurpose
	 * @param subtypeCode 未使用
	 * @return
	 */
	public static String travelSubtypeCode(String visitPurpose, int subtypeCode) {
		String travelSubtypeCode = "";
		// Only the two tourism purposes get a subtype code; 商务 and 夫妻探亲 have purpose codes in
		// travelPurposeCode but yield an empty string here.
		if ("个人旅游".equals(visitPurpose)) {
			travelSubtypeCode = "2B";
		} else if ("团队旅游".equals(visitPurpose)) {
			travelSubtypeCode = "25";
		}
		return travelSubtypeCode;
	}
	/**
	 * 转换大区代码
	 * @param regionName
	 * @return
	 */
	public static String regionCode(String regionName) {
		
		// Returns a three-letter region code; any other name, or null, gives the empty string.
		if ("香港".equals(regionName) ) {
			return "HKG";
		} else if ("澳门".equals(regionName)) {
			return "MAC";
		} else if ("台湾".equals(regionName)) {
			return "TWN";
		} else {
			return "";
		}
	}
	/**
	 * @param frequencyName 签注出入境频率转换为代码
	 * @return
	 */
	public static String entryFrequencyCode(String frequencyName) {
		
		// Codes follow the chain, e.g. 一年二次 gives 05 and 六个月一次有效, the only entry of
		// extraValidityOptions, gives 07. Every option built by entryFrequenciesForType and
		// extraValidityOptions has a code here, and null or unmatched names give the empty string.
		if ("三个月一次".equals(frequencyName)) {
			return "01";
		} else if ("三个月二次".equals(frequencyName)) {
			return "02";
		} else if ("一年一次".equals(frequencyName)) {
			return "04";
		} else if ("一年二次".equals(frequencyName)) {
			return "05";
		} else if ("三个月多次".equals(frequencyName)) {
			return "03";
		} else if ("一年多次".equals(frequencyName)) {
			return "06";
		} else if ("六个月一次有效".equals(frequencyName)) {
			return "07";
		}
		
		return "";
	}
	
	public static List<String> entryFrequenciesForType(String type) {
		List<String> visaValidityList = new ArrayList<String>();
    	// equals is called on the argument, so a null type throws NullPointerException, and an
    	// unknown type returns an empty list. Business and spousal visits share 三个月一次 and 三个月多次,
    	// and only 商务 adds 一年多次.
    	if (type.equals("个人旅游") || type.equals("团队旅游")) {
			visaValidityList.add("三个月一次");
			visaValidityList.add("三个月二次");
			visaValidityList.add("一年一次");
			visaValidityList.add("一年二次");
		} else if (type.equals("商务")) {
			visaValidityList.add("三个月一次");
			visaValidityList.add("三个月多次");
			visaValidityList.add("一年多次");
		} else if (type.equals("夫妻探亲") ) {
			visaValidityList.add("三个月一次");
			visaValidityList.add("三个月多次");
		}
    	return visaValidityList;
	}
	
	public static List<String> extraValidityOptions(String type, Boolean isGroup) {
		List<String> validityList = new ArrayList<String>();
		// The && short-circuits: for 个人旅游 isGroup is never read, but for 团队旅游 a null isGroup
		// throws NullPointerException when it is unboxed. A tour gets the six-month option only
		// when isGroup is true.
		if (type.equals("个人旅游") || (type.equals("团队旅游") && isGroup)) {
		    validityList.add("六个月一次有效");
		}
		return validityList;
	}
	
	public static List<String> entryFrequencyOptions(String visitPurpose) {
		List<String> frequencies = new ArrayList<String>();
    	// The 商务 branch is empty, so a business visit returns an empty list, as does any unknown
    	// purpose; a null purpose throws NullPointerException.
    	if (visitPurpose.equals("个人旅游") || visitPurpose.equals("团队旅游")) {
			frequencies.add("三个月一次");
			frequencies.add("一年一次");
		} else if (visitPurpose.equals("商务")) {
		} else if (visitPurpose.equals("夫妻探亲")) {
			frequencies.add("三个月一次");
			frequencies.add("三个月多次");
		}
		return frequencies;
	}
	
	/**
	 * 护照派送方式转代码
	 * @param deliveryName
	 * @return
	 */
	public static String deliveryMethodCode(String deliveryName) {
		
		String deliveryCode = "";
		// Two delivery choices map to 0 and 1; anything else, null included, gives the empty
		// string.
		if ("到公安机关领取".equals(deliveryName)) {
			deliveryCode = "0";
		} else if ("特快速递".equals(deliveryName)) {
			deliveryCode = "1";
		}

		return deliveryCode;
	}
	
	/**
	 * @return 旅游目的列表
	 */
	public static List<String> travelPurposeList() {
		
		List<String> travelPurposes = new ArrayList<String>();
		
		// The order here is the display order, and every entry has a code in travelPurposeCode.
		travelPurposes.add("个人旅游");
		travelPurposes.add("夫妻探亲");
		travelPurposes.add("团队旅游");
		travelPurposes.add("商务");
		
		return travelPurposes;
	}
	
	public static List<String> individualAndTeamPurposesFor(String cardType) {
		List<String> purposes = new ArrayList<String>();
			// Builds the same two entries, in the same order, as individualAndTeamPurposes, as a
			// new list on each call.
			purposes.add("个人旅游");
			purposes.add("团队旅游");
		return purposes;
	}
	
	 public static List<String> individualAndTeamPurposes() {
		List<String> items = new ArrayList<String>();
		items.add("个人旅游");
		items.add("团队旅游");
		return items;
	}

	public static List<String> allVisitPurposes( ) {
			List<String> items = new ArrayList<String>();
			// Nine purposes in display order. visitPurposesWithoutSettle is this list without 定居,
			// and groupVisitPurposes also leaves out 个人旅游.
			items.add("商务");
			items.add("学习");
			items.add("个人旅游");
			items.add("团队旅游");
			items.add("探亲");
		
			items.add("乘务");
			items.add("定居");
			items.add("应邀");
			items.add("其它");
		
		return items;
	}
	
	public static List<String> visitPurposesWithoutSettle( ) {
		List<String> items = new ArrayList<String>();
		items.add("商务");
		items.add("学习");
		items.add("个人旅游");
		items.add("团队旅游");
		items.add("探亲");
		items.add("乘务");
		items.add("应邀");
		items.add("其它");
		
		return items;
	}

	public static List<String> groupVisitPurposes( ) {
		List<String> items = new ArrayList<String>();
		items.add("商务");
		items.add("学习");
		items.add("团队旅游");
		items.add("探亲");
		items.add("乘务");
		items.add("应邀");
		items.add("其它");
		return items;
	}
	
	/**
	 * @param index 目的名称
	 * @return 目的对应的代码
	 */
	public static String visitPurposeName(String index, boolean canTravel) {
		String name = "";
		// Maps a purpose name to its two-digit purpose code, and several names share a code, e.g.
		// 探亲访友 and 探亲 both give 10. Because equals is called on index, a null name throws
		// NullPointerException; unmatched names give the empty string.
		if (index.equals("培训")) {
			name = "01";
		} else if (index.equals("商务")) {
			// 商务 is the only name whose code depends on canTravel: false gives 02 and true gives
			// 04, the same code as 文体交流 and 经贸交流. purposeNameFromCode maps both 02 and 04 back to
			// 商务.
			if (!canTravel) {
				name = "02";
			} else {
				name = "04";
			}
		} else if (index.equals("劳务")) {
			name = "03";
		} else if (index.equals("文体交流") || index.equals("经贸交流")) {
			name = "04";
		} else if (index.equals("国家公派留学")) {
			name = "05";
		} else if (index.equals("自费留学") || index.equals("就学")) {
			name = "06";
		} else if (index.equals("单位公派留学")) {
			name = "07";
		} else if (index.equals("个人旅游（短期出境）") || index.equals("个人旅游")) {
			name = "08";
		} else if (index.equals("团队旅游")) {
			name = "09";
		} else if (index.equals("探亲访友") || index.equals("探亲")) {
			name = "10";
		} else if (index.equals("处理财产") || index.equals("乘务")) {
			name = "11";
		} else if (index.equals("就业")) {
			name = "12";
		} else if (index.equals("定居")) {
			name = "13";
		} else if (index.equals("应邀赴台") || index.equals("应邀")) {
			name = "14";
		} else if (index.equals("采访")) {
			name = "15";
		} else if (index.equals("结婚")) {
			name = "16";
		} else if (index.equals("居留") || index.equals("逗留")) {
			name = "17";
		} else if (index.equals("其它")) {
			name = "99";
		}

		return name;
	}
	
	public static List<String> guangzhouReceptionPoints() {
		List<String> mReceptionPoints = new ArrayList<String>();
		// The explicit indices 0 to 17 match the append order, so the list has 18 entries.
		// stationAddress and stationCode each have a branch for every name and match it by exact
		// string.
		mReceptionPoints.add(0, "广州市公安局");
		mReceptionPoints.add(1, "广州荔湾分局荔湾受理点");
		mReceptionPoints.add(2, "广州荔湾分局芳村受理点");
		mReceptionPoints.add(3, "广州越秀分局越秀受理点");
		mReceptionPoints.add(4, "广州越秀分局东山受理点");
		mReceptionPoints.add(5, "广州海珠分局");
		mReceptionPoints.add(6, "广州天河分局");
		mReceptionPoints.add(7, "广州白云分局");
		mReceptionPoints.add(8, "广州黄埔分局港湾路办证点");
		mReceptionPoints.add(9, "广州番禺分局大北受理点");
		mReceptionPoints.add(10, "广州番禺分局富华受理点");
		mReceptionPoints.add(11, "广州花都分局");
		mReceptionPoints.add(12, "广州南沙分局");
		mReceptionPoints.add(13, "广州黄埔分局香雪三路办证点");
		mReceptionPoints.add(14, "广州增城分局荔城受理点");
		mReceptionPoints.add(15, "广州增城分局新塘受理点");
		mReceptionPoints.add(16, "广州从化分局");
		mReceptionPoints.add(17, "广州港公安局");
		return mReceptionPoints;
	}
	
	/**
	 * @param pointName
	 * @return 受理点地址
	 */
	public static String stationAddress(String pointName) {
		// Returns the display text for a reception point named as in guangzhouReceptionPoints. An
		// unlisted name gives the empty string, and a null name throws NullPointerException.
		if (pointName.equals("广州市公安局")) {
			return "广州市公安局出入境管理支队(解放南路155号)";
		} else if (pointName.equals("广州荔湾分局荔湾受理点")) {
			return "荔湾分局出入境办证大厅（荔湾点）(光复中路245号)";
		} else if (pointName.equals("广州荔湾分局芳村受理点")) {
			return "荔湾分局出入境办证大厅（芳村点）(鹤洞路42号)";
		} else if (pointName.equals("广州越秀分局越秀受理点")) {
			return "越秀分局出入境办证大厅（越秀点）(海珠中路72号)";
		} else if (pointName.equals("广州越秀分局东山受理点")) {
			return "越秀分局出入境办证大厅（东山点）(东华东路367号)";
		} else if (pointName.equals("广州海珠分局")) {
			return "海珠分局出入境办证大厅(海珠区江南西路紫龙大街18号)";
		} else if (pointName.equals("广州天河分局")) {
			return "天河区政务服务中心（天河区软件路13号2楼）";
		} else if (pointName.equals("广州白云分局")) {
			return "白云分局出入境办证大厅(白云大道北331号)";
		} else if (pointName.equals("广州黄埔分局港湾路办证点")) {
			return "黄埔区分局办证中心(港湾路83号二楼)";
		} else if (pointName.equals("广州番禺分局大北受理点")) {
			return "番禺分局出入境办证大厅（大北点）(市桥街大北路67号)";
		} else if (pointName.equals("广州番禺分局富华受理点")) {
			return "番禺分局出入境办证大厅（富华点）(市桥富华东路155号)";
		} else if (pointName.equals("广州花都分局")) {
			return "花都分局出入境办证大厅(新华街建设北路185号)";
		} else if (pointName.equals("广州南沙分局")) {
			return "南沙分局出入境办证大厅(南沙凤凰大道1号E栋南沙政务中心)";
		} else if (pointName.equals("广州黄埔分局香雪三路办证点")) {
			return "开发区行政服务中心(香雪三路3号行政服务中心凯通楼2楼A区)";
		} else if (pointName.equals("广州增城分局荔城受理点")) {
			return "增城分局出入境办证大厅（荔城点）(荔城三联村金徽路3号)";
		} else if (pointName.equals("广州增城分局新塘受理点")) {
			return "增城分局出入境办证大厅（新塘点）(增城区新塘镇府前路40号)";
		} else if (pointName.equals("广州从化分局")) {
			return "从化分局出入境办证大厅(从化城郊街河滨北路128号)";
		} else if (pointName.equals("广州港公安局")) {
			return "广州港公安局办证大厅(黄埔港前路581号)";
		}
		return "";
	}
	
	public static String stationCode(String pointName) {
		
		// Returns a twelve-digit unit code for each reception point. Names must match
		// guangzhouReceptionPoints exactly, otherwise the empty string is returned.
		if (pointName.equals("广州市公安局")) {
			return "440100000000";
		} else if (pointName.equals("广州荔湾分局荔湾受理点")) {
			return "440103100000";
		} else if (pointName.equals("广州荔湾分局芳村受理点")) {
			return "440103200000";
		} else if (pointName.equals("广州越秀分局越秀受理点")) {
			return "440104100000";
		} else if (pointName.equals("广州越秀分局东山受理点")) {
			return "440104200000";
		} else if (pointName.equals("广州海珠分局")) {
			return "440105000000";
		} else if (pointName.equals("广州天河分局")) {
			return "440106000000";
		} else if (pointName.equals("广州白云分局")) {
			return "440111000000";
		} else if (pointName.equals("广州黄埔分局港湾路办证点")) {
			return "440112000000";
		} else if (pointName.equals("广州番禺分局大北受理点")) {
			return "440113000000";
		} else if (pointName.equals("广州番禺分局富华受理点")) {
			return "440113100000";
		} else if (pointName.equals("广州花都分局")) {
			return "440114000000";
		} else if (pointName.equals("广州南沙分局")) {
			return "440115000000";
		} else if (pointName.equals("广州黄埔分局香雪三路办证点")) {
			return "440116000000";
		} else if (pointName.equals("广州增城分局荔城受理点")) {
			return "440183000000";
		} else if (pointName.equals("广州增城分局新塘受理点")) {
			return "440183100000";
		} else if (pointName.equals("广州从化分局")) {
			return "440184000000";
		} else if (pointName.equals("广州港公安局")) {
			return "440189000000";
		}
		return "";
	}
	
	public static String passportTypeCode(String passportTypeName) {
		
		String passportTypeCode = "";
		// Three application titles map to 101, 102 and 104; unknown or null titles give the empty
		// string.
		if ("普通护照申请".equals(passportTypeName)) {
			passportTypeCode = "101";
		} else if ("往来港澳通行证申请".equals(passportTypeName)) {
			passportTypeCode = "102";
		} else if ("往来台湾通行证申请".equals(passportTypeName)) {
			passportTypeCode = "104";
		}

		return passportTypeCode;
	}
	
	public static List<String> certificateApplicationTypes(boolean hasPermitCard) {
		List<String> policeTypes = new ArrayList<String>();
		// With a permit card the only option is 持证申请签注, which applicationTypeCode maps to 92;
		// otherwise the three options map to 11, 21 and 31.
		if (hasPermitCard) {
			policeTypes.add("持证申请签注");
		} else {
			policeTypes.add("通行证及签注");
			policeTypes.add("遗失补发");
			policeTypes.add("旧证换发");
		}
		return policeTypes;
	}
	
	public static List<String> certificateReissueTypes(String region, boolean hasPermitCard) {
		List<String> policeTypes = new ArrayList<String>();
		if (hasPermitCard) {
			policeTypes.add("持证申请签加注");
		} else {
			// When region is 10 the new-permit option is left out, leaving only the replacement
			// and renewal options. region.equals runs only when hasPermitCard is false, so a null
			// region throws only in that case.
			if (!region.equals("10")) {
				policeTypes.add("通行证和签注");
			}
			policeTypes.add("遗失补发");
			policeTypes.add("旧证换发");
		}
		return policeTypes;
	}
	
	public static List<String> certificateRenewalTypes(String region) {
		List<String> policeTypes = new ArrayList<String>();
		// Every entry built here has a branch in applicationTypeCode, e.g. 内页用完换发 gives 33. Region
		// 10 drops the first-application entry, leaving nine options instead of ten.
		if (!region.equals("10")) {
			policeTypes.add("首次申请");
		}
		policeTypes.add("吊销重领");
		policeTypes.add("过期重领");
		policeTypes.add("遗失补发");
		policeTypes.add("到期换发");
		policeTypes.add("损毁被盗补发");
		policeTypes.add("内页用完换发");
		policeTypes.add("资料更改换发");
		policeTypes.add("相片更改换发");
		policeTypes.add("持证申请加注");
		return policeTypes;
	}
	
	/**
	 * @return 护照种类列表
	 */
	public static List<String> passportTypeList() {
		List<String> typeList = new ArrayList<String>();
		typeList.add("外交护照");
		typeList.add("公务护照");
		typeList.add("因公普通护照");
		typeList.add("普通护照");

		return typeList;
	}
	
	/**
	 * @param type 护照申请类型
	 * @return 护照申请类型代码
	 */
	public static String applicationTypeCode(String type) {
		String applicationType = "";

		// Several labels share a code: 通行证及签注, 通行证和签注 and 首次申请 all give 11, so every option from
		// certificateApplicationTypes, certificateReissueTypes and certificateRenewalTypes
		// resolves here. Unmatched or null types give the empty string, whereas
		// applicationReasonCode returns null.
		if ("通行证及签注".equals(type) || "通行证和签注".equals(type) || "首次申请".equals(type)) {
			//新领
			applicationType = "11";
		} else if ("遗失补发".equals(type) ) {
			//挂失补领
			applicationType = "21";
		} else if ("到期换发".equals(type) || "旧证换发".equals(type) ||"换发".equals(type)) {
			//换领
			applicationType = "31";
		} else if ("持证申请签注".equals(type)) {
			applicationType = "92";
		} else if ("吊销重领".equals(type)) {
			//吊销重领
			applicationType = "12";
		} else if ("过期重领".equals(type)) {
			applicationType = "13";
		} else if ("损毁被盗补发".equals(type)) {
			applicationType = "32";
		} else if ("内页用完换发".equals(type)) {
			applicationType = "33";
		} else if ("资料更改换发".equals(type)) {
			applicationType = "34";
		} else if ("相片更改换发".equals(type)) {
			applicationType = "35";
		} else if ("持证申请加注".equals(type)) {
			applicationType = "93";
		} else if ("持证申请签加注".equals(type)) {
			applicationType = "91";
		}

		return applicationType;
	}
	
	/**
	 * @return 民族列表
	 */
	public static List<String> ethnicityList() {
		List<String> ethnicities = new ArrayList<String>();
		// The explicit indices 0 to 58 match the append order, giving 59 entries. ethnicityCode
		// matches by name, not by position; e.g. 壮 at index 7 gives 08, and the last two entries
		// give 97 and 98.
		ethnicities.add(0, "汉");
		ethnicities.add(1, "蒙古");
		ethnicities.add(2, "回");
		ethnicities.add(3, "藏");
		ethnicities.add(4, "维吾尔");
		ethnicities.add(5, "苗");
		ethnicities.add(6, "彝");
		ethnicities.add(7, "壮");
		ethnicities.add(8, "布依");
		ethnicities.add(9, "朝鲜");
		ethnicities.add(10, "满");
		ethnicities.add(11, "侗");
		ethnicities.add(12, "瑶");
		ethnicities.add(13, "白");
		ethnicities.add(14, "土家");
		ethnicities.add(15, "哈尼");
		ethnicities.add(16, "哈萨克");
		ethnicities.add(17, "傣");
		ethnicities.add(18, "黎");
		ethnicities.add(19, "傈僳");
		ethnicities.add(20, "佤");
		ethnicities.add(21, "畲");
		ethnicities.add(22, "高山");
		ethnicities.add(23, "拉祜");
		ethnicities.add(24, "水");
		ethnicities.add(25, "东乡");
		ethnicities.add(26, "纳西");
		ethnicities.add(27, "景颇");
		ethnicities.add(28, "柯尔克孜");
		ethnicities.add(29, "土族");
		ethnicities.add(30, "达斡尔");
		ethnicities.add(31, "仫佬");
		ethnicities.add(32, "羌");
		ethnicities.add(33, "布朗");
		ethnicities.add(34, "撒拉");
		ethnicities.add(35, "毛南");
		ethnicities.add(36, "仡佬");
		ethnicities.add(37, "傈僳");
		ethnicities.add(38, "锡伯");
		ethnicities.add(39, "阿昌");
		ethnicities.add(40, "普米");
		ethnicities.add(41, "塔吉克");
		ethnicities.add(42, "怒");
		ethnicities.add(43, "乌孜别克");
		ethnicities.add(44, "俄罗斯");
		ethnicities.add(45, "鄂温克");
		ethnicities.add(46, "崩龙");
		ethnicities.add(47, "保安");
		ethnicities.add(48, "裕固");
		ethnicities.add(49, "京");
		ethnicities.add(50, "塔塔尔");
		ethnicities.add(51, "独龙");
		ethnicities.add(52, "鄂伦春");
		ethnicities.add(53, "赫哲");
		ethnicities.add(54, "门巴");
		ethnicities.add(55, "珞巴");
		ethnicities.add(56, "基诺");
		ethnicities.add(57, "其他");
		ethnicities.add(58, "外国血统");

		return ethnicities;
	}
	
	/**
	 * @param ethnicityName
	 * @return 护照民族代码
	 */
	public static String ethnicityCode(String ethnicityName) {
		String ethnicityCode = "";
		
		// Because the literal is compared first, null falls to the final else and yields the empty
		// string. Codes 01 to 56 are followed by 97 and 98 for the two catch-all entries.
		if ("汉".equals(ethnicityName)) {
			ethnicityCode = "01";
		} else if ("蒙古".equals(ethnicityName)) {
			ethnicityCode = "02";
		} else if ("回".equals(ethnicityName)) {
			ethnicityCode = "03";
		} else if ("藏".equals(ethnicityName)) {
			ethnicityCode = "04";
		} else if ("维吾尔".equals(ethnicityName)) {
			ethnicityCode = "05";
		} else if ("苗".equals(ethnicityName)) {
			ethnicityCode = "06";
		} else if ("彝".equals(ethnicityName)) {
			ethnicityCode = "07";
		} else if ("壮".equals(ethnicityName)) {
			ethnicityCode = "08";
		} else if ("布依".equals(ethnicityName)) {
			ethnicityCode = "09";
		} else if ("朝鲜".equals(ethnicityName)) {
			ethnicityCode = "10";
		} else if ("满".equals(ethnicityName)) {
			ethnicityCode = "11";
		} else if ("侗".equals(ethnicityName)) {
			ethnicityCode = "12";
		} else if ("瑶".equals(ethnicityName)) {
			ethnicityCode = "13";
		} else if ("白".equals(ethnicityName)) {
			ethnicityCode = "14";
		} else if ("土家".equals(ethnicityName)) {
			ethnicityCode = "15";
		} else if ("哈尼".equals(ethnicityName)) {
			ethnicityCode = "16";
		} else if ("哈萨克".equals(ethnicityName)) {
			ethnicityCode = "17";
		} else if ("傣".equals(ethnicityName)) {
			ethnicityCode = "18";
		} else if ("黎".equals(ethnicityName)) {
			ethnicityCode = "19";
		} else if ("傈僳".equals(ethnicityName)) {
			ethnicityCode = "20";
		} else if ("佤".equals(ethnicityName)) {
			ethnicityCode = "21";
		} else if ("畲".equals(ethnicityName)) {
			ethnicityCode = "22";
		} else if ("高山".equals(ethnicityName)) {
			ethnicityCode = "23";
		} else if ("拉祜".equals(ethnicityName)) {
			ethnicityCode = "24";
		} else if ("水".equals(ethnicityName)) {
			ethnicityCode = "25";
		} else if ("东乡".equals(ethnicityName)) {
			ethnicityCode = "26";
		} else if ("纳西".equals(ethnicityName)) {
			ethnicityCode = "27";
		} else if ("景颇".equals(ethnicityName)) {
			ethnicityCode = "28";
		} else if ("柯尔克孜".equals(ethnicityName)) {
			ethnicityCode = "29";
		} else if ("土族".equals(ethnicityName)) {
			ethnicityCode = "30";
		} else if ("达斡尔".equals(ethnicityName)) {
			ethnicityCode = "31";
		} else if ("仫佬".equals(ethnicityName)) {
			ethnicityCode = "32";
		} else if ("羌".equals(ethnicityName)) {
			ethnicityCode = "33";
		} else if ("布朗".equals(ethnicityName)) {
			ethnicityCode = "34";
		} else if ("撒拉".equals(ethnicityName)) {
			ethnicityCode = "35";
		} else if ("毛南".equals(ethnicityName)) {
			ethnicityCode = "36";
		} else if ("仡佬".equals(ethnicityName)) {
			ethnicityCode = "37";
		} else if ("锡伯".equals(ethnicityName)) {
			ethnicityCode = "38";
		} else if ("阿昌".equals(ethnicityName)) {
			ethnicityCode = "39";
		} else if ("普米".equals(ethnicityName)) {
			ethnicityCode = "40";
		} else if ("塔吉克".equals(ethnicityName)) {
			ethnicityCode = "41";
		} else if ("怒".equals(ethnicityName)) {
			ethnicityCode = "42";
		} else if ("乌孜别克".equals(ethnicityName)) {
			ethnicityCode = "43";
		} else if ("俄罗斯".equals(ethnicityName)) {
			ethnicityCode = "44";
		} else if ("鄂温克".equals(ethnicityName)) {
			ethnicityCode = "45";
		} else if ("崩龙".equals(ethnicityName)) {
			ethnicityCode = "46";
		} else if ("保安".equals(ethnicityName)) {
			ethnicityCode = "47";
		} else if ("裕固".equals(ethnicityName)) {
			ethnicityCode = "48";
		} else if ("京".equals(ethnicityName)) {
			ethnicityCode = "49";
		} else if ("塔塔尔".equals(ethnicityName)) {
			ethnicityCode = "50";
		} else if ("独龙".equals(ethnicityName)) {
			ethnicityCode = "51";
		} else if ("鄂伦春".equals(ethnicityName)) {
			ethnicityCode = "52";
		} else if ("赫哲".equals(ethnicityName)) {
			ethnicityCode = "53";
		} else if ("门巴".equals(ethnicityName)) {
			ethnicityCode = "54";
		} else if ("珞巴".equals(ethnicityName)) {
			ethnicityCode = "55";
		} else if ("基诺".equals(ethnicityName)) {
			ethnicityCode = "56";
		} else if ("其他".equals(ethnicityName)) {
			ethnicityCode = "97";
		} else if ("外国血统".equals(ethnicityName)) {
			ethnicityCode = "98";
		} else {
			ethnicityCode = ""; 
		}

		return ethnicityCode;
	}
	
	/**
	 * Filled by loadCityNames with one single-entry map per line of city.txt, from name to code,
	 * and scanned by lookupCityCode. The list is never cleared, so each further load appends
	 * another copy of every line.
	 */
	private static List<Map<String,String>> cityMaps = new ArrayList<Map<String,String>>();
	/**
	 * @param context 上下文
	 * @return 加载assets目录下city.txt，得到全部城市列表
	 */
	public static List<String> loadCityNames(Context context) {
		
		List<String> cities = new ArrayList<String>();
		
		// The asset is decoded with the platform default charset. On IOException the stack trace
		// is printed and the names read so far are returned.
		try {  
			InputStream in = context.getAssets().open("city.txt");  
			BufferedReader reader = new BufferedReader(new InputStreamReader(in)); 
			
			String line = null;
			int row = 0;
			Map<String, String> cityMap = null;
			while ((line = reader.readLine()) != null) {
			  cityMap = new HashMap<String, String>();
			  // Each line must hold the code, then the name, separated by spaces; a line with code
			  // A and name B adds the map {B=A} and appends B to the result. A line with fewer
			  // than two tokens makes the tokenizer throw NoSuchElementException, which the
			  // IOException handler does not catch.
			  StringTokenizer stFields = new StringTokenizer(line, " ");
			  String cityCode = stFields.nextElement().toString();
			  String cityName = stFields.nextToken();
			  
			  cityMap.put(cityName, cityCode);
			  
			  cityMaps.add(cityMap);
			  // row always equals the current size, so add(row, ...) is a plain append.
			  cities.add(row, cityName);
			  
			  row++;
			}
			reader.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return cities;
	}
	/**
	 * Filled by loadCountryNames with one name-to-code map per line of country.txt and scanned by
	 * lookupCountryCode. Repeated loads append duplicates.
	 */
	private static List<Map<String,String>> countryMaps = new ArrayList<Map<String,String>>();
	/**
	 * @param context 上下文
	 * @return 加载assets目录下country.txt，得到全部国家列表
	 */
	public static List<String> loadCountryNames(Context context) {
		
		List<String> countryList = new ArrayList<String>();
		
		try {  
			InputStream in = context.getAssets().open("country.txt");  
			BufferedReader reader = new BufferedReader(new InputStreamReader(in)); 
			
			String line = null;
			int row = 0;
			Map<String, String> countryMap = null;
			while ((line = reader.readLine()) != null) {
			  System.out.println("line=" + line);
			  countryMap = new HashMap<String, String>();
			  // Lines use = between code and name, and only the first two tokens are kept, so a
			  // name containing = is cut at that character. Every line is also printed to standard
			  // output.
			  StringTokenizer stFields = new StringTokenizer(line, "=");
			  String code = stFields.nextElement().toString();
			  String name = stFields.nextToken();
			  
			  countryMap.put(name, code);
			  
			  countryMaps.add(countryMap);
			  countryList.add(row, name);
			  
			  row++;
			}
			reader.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return countryList;
	}
	
	/**
	 * Filled by loadIssueUnits. Each map's key is the name followed by the code, the same string
	 * that is returned to the caller.
	 */
	private static List<Map<String,String>> issueUnitMaps = new ArrayList<Map<String,String>>();
	/**
	 * @return 得到所有签发机关列表 
	 */
	public static List<String> loadIssueUnits(Context context) {
		
		List<String> issueUnits = new ArrayList<String>();
		
		try {  
			InputStream in = context.getAssets().open("issue_unit.txt");  
			BufferedReader reader = new BufferedReader(new InputStreamReader(in)); 
			
			String line = null;
			int row = 0;
			Map<String, String> unitMap = null;
			while ((line = reader.readLine()) != null) {
			  System.out.println("line=" + line);
			  unitMap = new HashMap<String, String>();
			  StringTokenizer stFields = new StringTokenizer(line, "=");
			  String code = stFields.nextElement().toString();
			  String name = stFields.nextToken();
			  
			  // Joining name and code keeps two units with the same name distinct in both the
			  // display list and the map; e.g. name X with code 12 becomes X12, mapped to 12.
			  unitMap.put(name + code, code);
			  
			  issueUnitMaps.add(unitMap);
			  issueUnits.add(row, name + code);
			  
			  row++;
			}
			reader.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return issueUnits;
	}
	
	/**
	 * @param cityName 指定城市名
	 * @return 获取指定城市名对应的城市编号
	 */
	public static String lookupCityCode(String cityName) {
		String value = "";
		int index = 0;
		// Scans the per-line maps in file order and returns the code of the first map that holds
		// the name, so with duplicate names the earliest line wins. Before loadCityNames has run
		// the list is empty and the empty string is returned.
		for (; index < cityMaps.size(); index++) {
			Map<String, String> cityMap = cityMaps.get(index);
			value = cityMap.get(cityName);
			if (cityMap.containsKey(cityName)) {
				Log.i("Apply", "value"+value);
				return value;
			}
		}
		return "";
	}
	/**
	 * @param countryName 指定国家名
	 * @return 获取指定国家名对应的国家编号
	 */
	public static String lookupCountryCode(String countryName) {
		String value = "";
		// Same first-match scan as lookupCityCode, over the maps built by loadCountryNames; the
		// result is empty when nothing has been loaded or the name is absent.
		for (int index = 0; index < countryMaps.size(); index++) {
			Map<String, String> countryMap = countryMaps.get(index);
			value = countryMap.get(countryName);
			if (countryMap.containsKey(countryName)) {
				return value;
			}
		}
		return "";
	}
	
	/**
	 * @return 婚姻状况列表
	 */
	public static List<String> maritalStatusList() {
		
		List<String> statusList = new ArrayList<String>();
		// The explicit indices equal the append order, giving five statuses.
		statusList.add(0, "未婚");
		statusList.add(1, "已婚");
		statusList.add(2, "丧偶");
		statusList.add(3, "离婚");
		statusList.add(4, "其他");
		
		return statusList;
	}

	/**
	 * 解析预约信息JSON字符串，按受理单位保存预约日期及时间段，完成后发送广播
	 * @param context 上下文
	 * @param json 预约日期、时间段等对应的JSON字符串
	 */
	public static void parseAppointmentJson(Context context, String json) {
		// A new list replaces the previous records before parsing begins, so earlier results are
		// dropped even if this parse fails. If a JSONException is thrown midway, the records
		// already added stay and no broadcast is sent.
		appointmentRecords = new ArrayList<Map<String, Map<String,String>>>();
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(json);
			System.currentTimeMillis();
			for(int i=0;i<jsonArray.length();i++){
				// Each array element becomes a one-entry map from the station name in SLDW to a
				// one-entry map from the date in WSYYRQ to the time slot in WSYYSJ. getString
				// throws JSONException when a field is missing, which ends the loop.
				Map<String, String> timeSlot = new HashMap<String, String>();
				Map<String, Map<String, String>> appointmentRecord = new HashMap<String, Map<String, String>>();
				JSONObject objArr=jsonArray.getJSONObject(i);
				String date = objArr.getString("WSYYRQ");
				String timeQuantum = objArr.getString("WSYYSJ");
				timeSlot.put(date, timeQuantum);
				String stationName = objArr.getString("SLDW");
				appointmentRecord.put(stationName, timeSlot);
				appointmentRecords.add(appointmentRecord);
			}
			// Sent only after the whole array has parsed, which tells listeners that
			// appointmentUnits and appointmentTimes can now be called.
			context.sendBroadcast(new Intent(jsonIntentAction));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将护照名称转码
	 * @param passportCategory
	 * @return
	 */
	public static String passportTypeFromName(String passportCategory) {
		// Matches on the start of the title, so 普通护照申请 gives 14 and 往来港澳通行证申请 gives 21. Every
		// other title, the empty string included, falls through to 25, and a null title throws
		// NullPointerException.
		if (passportCategory.startsWith("普通护照")) {
			return "14";
		} else if (passportCategory.startsWith("往来港澳")) {
			return "21";
		}
		return "25";
	}
	
	/**
	 * @return 户口类型列表
	 */
	public static List<String> householdTypeList() {
		List<String> householdTypeList = new ArrayList<String>();
		
		// The explicit indices give three entries in display order.
		householdTypeList.add(0, "广州户籍居民");
		householdTypeList.add(1, "非广州户籍居民");
		householdTypeList.add(2, "取消预约申请");
		
		return householdTypeList;
	}

	/**
	 * @return 签证申请类型列表
	 */
	public static List<String> visaSigningTypeList() {
		List<String> typeList = new ArrayList<String>();
		
		typeList.add(0, "个人普通签证");
		typeList.add(1, "签注易");
		
		return typeList;
	}
	
	/**
	 * 解析返回的JSON字符串
	 * @param jsonStr JSON对象数组字符串
	 * @return 每个对象字符串去掉前7个及后2个字符后得到的字符串列表
	 */
	public static List<String> parseJsonStringArray(String jsonStr) {
		List<String> pointArr = new ArrayList<String>();
		JSONArray jsonArray = null;
		try {
			// Each element is cast to JSONObject, so a non-object element throws
			// ClassCastException, which is not caught here. The serialized object loses its first
			// 7 and last 2 characters; e.g. a 20-character serialization keeps characters 7 to 17.
			// A serialization shorter than 9 characters throws StringIndexOutOfBoundsException.
			jsonArray = new JSONArray(jsonStr);
			
			for (int index=0; index<jsonArray.length(); index++) {
				JSONObject jsonObject = (JSONObject) jsonArray.get(index);
				String objectValue = new String(jsonObject.toString());
				pointArr.add(index, objectValue.substring(7, objectValue.length()-2));
			}
		} catch (JSONException e) {
			// On malformed JSON the entries collected before the error are returned.
			e.printStackTrace();
			return pointArr;
		}
		
		return pointArr;
	}
	
	/**
	 * @param timePeriod 时间段
	 * @return 根据时间段返回时间段编号
	 */
	public static String timeSlotCode(String timePeriod) {
		String timeSlotCode = "";
		
		// Each slot's code is the hour at which it ends: 09:30-10:30 gives 10 and 16:30-17:30
		// gives 17. No slot covers 11:30 to 12:30, and any unmatched or null string gives the
		// empty code.
		if ("08:30-09:30".equals(timePeriod)) {
			timeSlotCode = "09";
		} else if ("09:30-10:30".equals(timePeriod)) {
			timeSlotCode = "10";
		} else if ("10:30-11:30".equals(timePeriod)) {
			timeSlotCode = "11";
		} else if ("12:30-13:30".equals(timePeriod)) {
			timeSlotCode = "13";
		} else if ("13:30-14:30".equals(timePeriod)) {
			timeSlotCode = "14";
		} else if ("14:30-15:30".equals(timePeriod)) {
			timeSlotCode = "15";
		} else if ("15:30-16:30".equals(timePeriod)) {
			timeSlotCode = "16";
		} else if ("16:30-17:30".equals(timePeriod)) {
			timeSlotCode = "17";
		}
		
		return timeSlotCode;
	}
	
	/**
	 * Null until the first call to parseAppointmentJson. appointmentUnits and appointmentTimes
	 * iterate it directly, so they throw NullPointerException if called before that.
	 */
	private static List<Map<String,Map<String,String>>> appointmentRecords = null;
	/**
	 * @param date 受理单位名称
	 * @return 该受理单位对应的预约日期集合
	 */
	public static List<String> appointmentUnits(String date) {
		List<String> units = new ArrayList<String>();
				
		// The argument is tested against each record's outer key, the station name from SLDW. The
		// matching record's inner map holds one entry, and its key, the date, is collected once,
		// in first-seen order; e.g. records for station S on D1, D1 and D2 give [D1, D2].
		for (int i=0; i<appointmentRecords.size(); i++) {
			Map<String,Map<String,String>> appointmentRecord = appointmentRecords.get(i);
			
			if (appointmentRecord.containsKey(date)) {
				Map<String,String> pointTimeMap = appointmentRecord.get(date);
				String point = pointTimeMap.keySet().iterator().next();
				if (units.indexOf(point) < 0) {
					units.add(point);
				}
			}
		}
		
		return units;
	}

	/**
	 * @param date 受理单位名称
	 * @param unit 预约日期
	 * @return 返回指定受理单位及日期对应的预约时段
	 */
	public static List<String> appointmentTimes(String date, String unit) {
		List<String> times = new ArrayList<String>();
		
		// The first argument is matched against each record's station key and the second against
		// that record's date. The result lists that station's time slots for that date, in array
		// order, with duplicates kept.
		for (int i=0; i<appointmentRecords.size(); i++) {
			Map<String,Map<String,String>> appointmentRecord = appointmentRecords.get(i);
			
			if (appointmentRecord.containsKey(date)) {
				Map<String,String> pointTimeMap = appointmentRecord.get(date);
				String point = pointTimeMap.keySet().iterator().next();
				if (point.equals(unit)) {
					times.add(pointTimeMap.get(unit));
				}
			}
		}
		
		return times;
	}
	
	/**
	 * 对身份证号码进行脱敏显示 倒数第8到第5位被替换成****，其余字符照常显示
	 * @param idCardNo 原始的身份证号码
	 * @return
	 */
	public static String maskIdNumber(String idCardNo) {
		// Keeps everything before the last 8 characters, then four asterisks, then the last 4, so
		// the four characters from length-8 to length-5 are hidden; an 18-character number keeps
		// its first 10 and last 4 characters. Input shorter than 8 characters makes substring
		// throw StringIndexOutOfBoundsException, and null throws NullPointerException.
		int maskSize = idCardNo.length() - 8;
		
		String mask = idCardNo.substring(0, maskSize);
		
		mask += "****";
		
		mask += idCardNo.substring(idCardNo.length() - 4, idCardNo.length());
		
		return mask;
	}
	
	/**
	 * 对姓名进行脱敏显示 只显示姓名的最后一个字，其前用*代替
	 * @param name
	 * @return
	 */
	public static String maskName(String name) {
		String mask = "";
		// Only names of 2, 3 or 4 characters are masked, e.g. a three-character name becomes two
		// asterisks plus its last character. Any other length returns the empty string.
		if (name.length() == 2) {
			mask = "*" + name.substring(1, 2);
		} else if (name.length() == 3) {
			mask = "**" + name.substring(2, 3);
		} else if (name.length() == 4){
			mask = "***" + name.substring(3, 4);
		}
		
		return mask;
	}

	/**
	 * @param visitPurpose
	 * @return 签注有效期选项列表
	 */
	public static List<String> visaValidityOptions(String visitPurpose) {
		List<String> visaValidityList = new ArrayList<String>();
		// 逗留 gets only 多次有效, which visaNameToCode maps to 09. Every other purpose starts with
		// 三个月一次, and an unknown purpose gets only that entry; the two tourism purposes add the
		// same three options.
		if (visitPurpose.equals("逗留")) {
			visaValidityList.add("多次有效");
		} else {
			visaValidityList.add("三个月一次");
			if (visitPurpose.equals("探亲")) {
				visaValidityList.add("三个月多次");
				visaValidityList.add("一年多次");
			} else if (visitPurpose.equals("商务")) {
				visaValidityList.add("三个月多次");
				visaValidityList.add("一年多次");
			} else if (visitPurpose.equals("团队旅游")) {
				visaValidityList.add("三个月二次");
				visaValidityList.add("一年一次");
				visaValidityList.add("一年二次");
			} else if (visitPurpose.equals("个人旅游")) {
				visaValidityList.add("三个月二次");
				visaValidityList.add("一年一次");
				visaValidityList.add("一年二次");
			}
		}
		return visaValidityList;
	}

	/**
	 * @param visitPurpose
	 * @return 签注有效期选项列表
	 */
	public static List<String> visaValidityOptionsShort(String visitPurpose) {
		List<String> visaValidityList = new ArrayList<String>();
		// Same branches as visaValidityOptions, except that the tourism purposes add only 一年一次,
		// leaving out 三个月二次 and 一年二次.
		if (visitPurpose.equals("逗留")) {
			visaValidityList.add("多次有效");
		} else {
			visaValidityList.add("三个月一次");
			if (visitPurpose.equals("探亲")) {
				visaValidityList.add("三个月多次");
				visaValidityList.add("一年多次");
			} else if (visitPurpose.equals("商务")) {
				visaValidityList.add("三个月多次");
				visaValidityList.add("一年多次");
			} else if (visitPurpose.equals("团队旅游")) {
				visaValidityList.add("一年一次");
			} else if (visitPurpose.equals("个人旅游")) {
				visaValidityList.add("一年一次");
			}
		}
		return visaValidityList;
	}
	
	public static List<String> multiYearOptions(String visitPurpose) {
		List<String> optionList = new ArrayList<String>();
		// Four purposes share 六个月一次 and 一年多次, codes 07 and 06 in visaNameToCode. 乘务 gets the one-,
		// two- and three-year multiple options, codes 06, 16 and 26, and any other purpose gets an
		// empty list.
		if (visitPurpose.equals("团队旅游") ||
				visitPurpose.equals("商务") ||
				visitPurpose.equals("探亲") ||
				visitPurpose.equals("应邀")) {
			optionList.add("六个月一次");
			optionList.add("一年多次");
		} else if (visitPurpose.equals("乘务")) {
			optionList.add("一年多次");
			optionList.add("二年多次");
			optionList.add("三年多次");
		}
		
		return optionList;
	}
	
	/**
	 * @return 中国各省列表
	 */
	public static List<String> provinceList() {
		List<String> pList = new ArrayList<String>();
		
		// 31 entries, several added per source line, in display order.
		pList.add("北京");pList.add("天津");pList.add("上海");pList.add("重庆");
		pList.add("河北");pList.add("山西");pList.add("内蒙古");pList.add("辽宁");
		pList.add("吉林");pList.add("黑龙江");pList.add("江苏");pList.add("浙江");
		pList.add("安徽");pList.add("福建");pList.add("江西");pList.add("山东");
		pList.add("河南");pList.add("湖北");pList.add("湖南");pList.add("广东");
		pList.add("广西");pList.add("海南");pList.add("四川");pList.add("贵州");
		pList.add("云南");pList.add("西藏");pList.add("陕西");pList.add("甘肃");
		pList.add("青海");pList.add("宁夏");pList.add("新疆");
		
		return pList;
	}

	public static final String districtName(String districtCode) {
		String districtName = "";
		// Maps a six-digit district code to a district name. Each branch tests exact equality, so
		// the order of branches does not matter, and null or unknown codes give the empty string.
		if ("440103".equals(districtCode)) {
			districtName = "广州市荔湾区";
		} else if ("440104".equals(districtCode)) {
			districtName = "广州市越秀区";
		} else if ("440105".equals(districtCode)) {
			districtName = "广州市海珠区";
		} else if ("440106".equals(districtCode)) {
			districtName = "广州市天河区";
		} else if ("440111".equals(districtCode)) {
			districtName = "广州市白云区";
		} else if ("440112".equals(districtCode)) {
			districtName = "广州市黄埔区";
		} else if ("440113".equals(districtCode)) {
			districtName = "广州市番禺区";
		} else if ("440114".equals(districtCode)) {
			districtName = "广州市花都区";
		} else if ("440118".equals(districtCode)) {
			districtName = "广州市增城区";
		} else if ("440115".equals(districtCode)) {
			districtName = "广州市南沙区";
		} else if ("440117".equals(districtCode)) {
			districtName = "广州市从化区";
		}

		return districtName;
	}
	
	/**
	 * @param visaStringList 形如"01,02"等格式的签注类型字符串，取值参见visaCodeToName()
	 * @return
	 */
	public static final List<String> parseVisaCodes(String visaStringList) {
		// Splits on commas, e.g. 01,04 gives [三个月一次, 一年一次]. StringTokenizer skips empty tokens, a
		// code unknown to visaCodeToName adds a null element, and each token is logged.
		StringTokenizer st = new StringTokenizer(visaStringList, ",");
		List<String> visaCodesList = new ArrayList<String>();
		
		while(st.hasMoreElements()) {
			String visaCodeString = st.nextToken();
			Log.i("Token", "token----> " + visaCodeString);
			visaCodesList.add(visaCodeToName(visaCodeString));
		}
		
		return visaCodesList;
	}
	
	
	/**
	 * @param visaCode
	 * @return 返回签注编号对应的名称
	 */
	public static final String visaCodeToName(String visaCode) {
		String visaName = null;
		// Unknown codes return null rather than an empty string, and 08 has no name. 07 maps to
		// 六个月一次, while entryFrequencyCode maps the label 六个月一次有效 to that same code.
		if (visaCode.equals("01")) {
			visaName = "三个月一次";
		} else if (visaCode.equals("02")) {
			visaName = "三个月二次";
		} else if (visaCode.equals("03")) {
			visaName = "三个月多次";
		} else if (visaCode.equals("04")) {
			visaName = "一年一次";
		} else if (visaCode.equals("05")) {
			visaName = "一年二次";
		} else if (visaCode.equals("06")) {
			visaName = "一年多次";
		} else if (visaCode.equals("07")) {
			visaName = "六个月一次";
		} else if (visaCode.equals("09")) {
			visaName = "多次有效";
		}
		
		return visaName;
	}
	

	/**
	 * @param visaName
	 * @return 返回签注名称对应的编号
	 */
	public static String visaNameToCode(String visaName) {
		String visaCode = null;
		// Inverse of visaCodeToName for its eight codes, plus 二年多次 (16) and 三年多次 (26) from
		// multiYearOptions, which have no reverse mapping there. Unknown names give null.
		if (visaName.equals("三个月一次")) {
			visaCode = "01";
		} else if (visaName.equals("三个月二次")) {
			visaCode = "02";
		} else if (visaName.equals("三个月多次")) {
			visaCode = "03";
		} else if (visaName.equals("一年一次")) {
			visaCode = "04";
		} else if (visaName.equals("一年二次")) {
			visaCode = "05";
		} else if (visaName.equals("一年多次")) {
			visaCode = "06";
		} else if (visaName.equals("六个月一次")) {
			visaCode = "07";
		} else if (visaName.equals("多次有效")) {
			visaCode = "09";
		} else if (visaName.equals("二年多次")) {
			visaCode = "16";
		} else if (visaName.equals("三年多次")) {
			visaCode = "26";
		}
		return visaCode;
	}

	/**
	 * @param region 代码为"10"时不含首次申请
	 * @return 申请原因列表
	 */
	public static List<String> applicationReasonList(String region) {
		List<String> reasonList = new ArrayList<String>();
		// Every reason listed here has a code in applicationReasonCode: 首次申请 11, 失效重新申请 13, 补发 21,
		// 换发 31 and 加注 93.
		if (!region.equals("10")) {
			reasonList.add("首次申请");
		}
		reasonList.add("失效重新申请");
		reasonList.add("补发");
		reasonList.add("换发");
		reasonList.add("加注");
		
		return reasonList;
	}

	/**
	 * @param reason 
	 * @return 将申请原因转为对应的代码
	 */
	public static String applicationReasonCode(String reason) {
		String reasonCode = null;
		// Accepts both the short reason labels and the longer labels used by applicationTypeCode,
		// e.g. 补发 and 遗失补发 both give 21. Unknown reasons give null, and a null reason throws
		// NullPointerException.
		if (reason.equals("首次申请") || reason.equals("通行证及签注")) {
			reasonCode = "11";
		} else if (reason.equals("失效重新申请")) {
			reasonCode = "13";
		} else if (reason.equals("补发") || reason.equals("遗失补发")) {
			reasonCode = "21";
		} else if (reason.equals("换发") || reason.equals("到期换发") || reason.equals("旧证换发")) {
			reasonCode = "31";
		} else if (reason.equals("持证申请签注")) {
			reasonCode = "92";
		}  else if (reason.equals("加注")) {
			reasonCode = "93";
		} else if (reason.equals("持证申请签加注")) {
			reasonCode = "91";
		}
		return reasonCode;
	}
	
	/**
	 * 将申请原因代码翻译成名称
	 * @param code 
	 * @return 编码对应的申请原因
	 */
	public static String applicationReasonName(String code) {
		String reasonName = "";
		// For each name returned here, applicationReasonCode gives back the same code; e.g. 31
		// gives 旧证换发, which gives 31 again. Unknown codes give the empty string.
		if (code.equals("11")) {
			reasonName = "通行证及签注";
		} else if (code.equals("13")) {
			reasonName = "失效重新申请";
		} else if (code.equals("21")) {
			reasonName = "遗失补发";
		} else if (code.equals("31")) {
			reasonName = "旧证换发";
		} else if (code.equals("91")) {
			reasonName = "持证申请签加注";
		} else if (code.equals("92")) {
			reasonName = "持证申请签注";
		}  else if (code.equals("93")) {
			reasonName = "加注";
		}
		return reasonName;
	}

	public static List<String> loadLabels(Context context) {
		List<String> labels = new ArrayList<String>();
		// Resolves two string resources by raw integer id, in this order. An id with no matching
		// resource makes getString throw Resources.NotFoundException.
		labels.add(context.getString(2131165293));
		labels.add(context.getString(2131165294));
		
		return labels;
	}
	
	/**
	 * 返回职业列表
	 * @return
	 */
	public static List<String> occupationList() {
		List<String> occupation = new ArrayList<String>();
		// Each of the 26 entries has a branch in occupationCode.
		occupation.add("工程技术人员");
		occupation.add("高级工程技术人员");
		occupation.add("高级工程技术人员家属");
		occupation.add("普通工程技术人员");
		occupation.add("普通工程技术人员家属");
		occupation.add("大学以上就读学生家属");
		occupation.add("中学生家属");
		occupation.add("小学生家属");
		occupation.add("学龄前儿童");
		occupation.add("学龄前儿童父母");
		occupation.add("临时入境人员");
		occupation.add("寄养儿童");
		occupation.add("访友者");
		occupation.add("亲属");
		occupation.add("旅游者");
		occupation.add("患者");
		occupation.add("商务人员");
		occupation.add("短期交流人员（科教文卫、进修实习等）");
		occupation.add("置业人员");
		occupation.add("志愿者");
		occupation.add("侨民");
		occupation.add("难民");
		occupation.add("参加国际性大型活动人员");
		occupation.add("宗教人员");
		occupation.add("不便分类的其他临时入境人员");
		occupation.add("其他人员");
		return occupation;
	}
	
	/**
	 * 返回职业代码
	 * @param occupationName
	 * @return
	 */
	public static String occupationCode(String occupationName) {
		// Codes are two characters and may contain letters, e.g. 志愿者 gives 8B. Unknown names give
		// null, and a null name throws NullPointerException.
		if (occupationName.equals("工程技术人员")) {
			return "40";
		} else if (occupationName.equals("高级工程技术人员")) {
			return "41";
		} else if (occupationName.equals("高级工程技术人员家属")) {
			return "42";
		} else if (occupationName.equals("普通工程技术人员")) {
			return "43";
		} else if (occupationName.equals("普通工程技术人员家属")) {
			return "44";
		} else if (occupationName.equals("大学以上就读学生家属")) {
			return "62";
		} else if (occupationName.equals("中学生家属")) {
			return "64";
		} else if (occupationName.equals("小学生家属")) {
			return "66";
		} else if (occupationName.equals("学龄前儿童")) {
			return "67";
		} else if (occupationName.equals("学龄前儿童父母")) {
			return "68";
		} else if (occupationName.equals("临时入境人员")) {
			return "80";
		} else if (occupationName.equals("寄养儿童")) {
			return "81";
		} else if (occupationName.equals("访友者")) {
			return "82";
		} else if (occupationName.equals("亲属")) {
			return "83";
		} else if (occupationName.equals("旅游者")) {
			return "84";
		} else if (occupationName.equals("患者")) {
			return "85";
		} else if (occupationName.equals("商务人员")) {
			return "86";
		} else if (occupationName.equals("短期交流人员（科教文卫、进修实习等）")) {
			return "87";
		} else if (occupationName.equals("置业人员")) {
			return "8A";
		} else if (occupationName.equals("志愿者")) {
			return "8B";
		} else if (occupationName.equals("侨民")) {
			return "8C";
		} else if (occupationName.equals("难民")) {
			return "8D";
		} else if (occupationName.equals("参加国际性大型活动人员")) {
			return "8E";
		} else if (occupationName.equals("宗教人员")) {
			return "8G";
		} else if (occupationName.equals("不便分类的其他临时入境人员")) {
			return "8Z";
		} else if (occupationName.equals("其他人员")) {
			return "99";
		}
		return null;
	}
	
	/**
	 * 返回签证类型列表
	 * @return 
	 */
	public static List<String> visaTypeList() {
		List<String> visaTypeList = new ArrayList<String>();
		// Each of the 30 names has a code in visaTypeCode.
		visaTypeList.add("乘务签证");
		visaTypeList.add("定居签证");
		visaTypeList.add("特区旅游签证");
		visaTypeList.add("访问签证");
		visaTypeList.add("过境签证");
		visaTypeList.add("绿卡");
		visaTypeList.add("常住记者签证");
		visaTypeList.add("临时来华记者签证");
		visaTypeList.add("居留许可");
		visaTypeList.add("旅游签证");
		visaTypeList.add("贸易签证");
		visaTypeList.add("免办签证");
		visaTypeList.add("其他");
		visaTypeList.add("长期团聚签证");
		visaTypeList.add("短期团聚签证");
		visaTypeList.add("人才签证");
		visaTypeList.add("APEC商务旅行卡");
		visaTypeList.add("长期私人事务签证");
		visaTypeList.add("短期私人事务签证");
		visaTypeList.add("团体签证");
		visaTypeList.add("停留签证");
		visaTypeList.add("公务签证");
		visaTypeList.add("无签证");
		visaTypeList.add("外交签证");
		visaTypeList.add("学习签证");
		visaTypeList.add("长期学习签证");
		visaTypeList.add("短期学习签证");
		visaTypeList.add("礼遇签证");
		visaTypeList.add("签证延期");
		visaTypeList.add("职业(工作)签证");
		return visaTypeList;
	}
	
	/**
	 * @param visaTypeName 签证类型名称 
	 * @return 返回签证类型代码
	 */
	public static String visaTypeCode(String visaTypeName) {
		// Codes are one or two characters, e.g. 长期团聚签证 gives Q1; unknown names return null.
		if (visaTypeName.equals("乘务签证")) {
			return "C";
		} else if (visaTypeName.equals("定居签证")) {
			return "D";
		} else if (visaTypeName.equals("特区旅游签证")) {
			return "E";
		} else if (visaTypeName.equals("访问签证")) {
			return "F";
		} else if (visaTypeName.equals("过境签证")) {
			return "G";
		} else if (visaTypeName.equals("绿卡")) {
			return "I";
		} else if (visaTypeName.equals("常住记者签证")) {
			return "J1";
		} else if (visaTypeName.equals("临时来华记者签证")) {
			return "J2";
		} else if (visaTypeName.equals("居留许可")) {
			return "JL";
		} else if (visaTypeName.equals("旅游签证")) {
			return "L";
		} else if (visaTypeName.equals("贸易签证")) {
			return "M";
		} else if (visaTypeName.equals("免办签证")) {
			return "MQ";
		} else if (visaTypeName.equals("其他")) {
			return "Q";
		} else if (visaTypeName.equals("长期团聚签证")) {
			return "Q1";
		} else if (visaTypeName.equals("短期团聚签证")) {
			return "Q2";
		} else if (visaTypeName.equals("人才签证")) {
			return "R";
		} else if (visaTypeName.equals("APEC商务旅行卡")) {
			return "S";
		} else if (visaTypeName.equals("长期私人事务签证")) {
			return "S1";
		} else if (visaTypeName.equals("短期私人事务签证")) {
			return "S2";
		} else if (visaTypeName.equals("团体签证")) {
			return "T";
		} else if (visaTypeName.equals("停留签证")) {
			return "TL";
		} else if (visaTypeName.equals("公务签证")) {
			return "U";
		} else if (visaTypeName.equals("无签证")) {
			return "V";
		} else if (visaTypeName.equals("外交签证")) {
			return "W";
		} else if (visaTypeName.equals("学习签证")) {
			return "X";
		} else if (visaTypeName.equals("长期学习签证")) {
			return "X1";
		} else if (visaTypeName.equals("短期学习签证")) {
			return "X2";
		} else if (visaTypeName.equals("礼遇签证")) {
			return "Y";
		} else if (visaTypeName.equals("签证延期")) {
			return "YQ";
		} else if (visaTypeName.equals("职业(工作)签证")) {
			return "Z";
		}
		return null;
	}
	
	public static List<String> shortStayTypeList() {
		List<String> shortStayTypeList = new ArrayList<String>();
		// shortStayTypeCode gives these shorter labels the same codes, L, Q2 and S2, that
		// visaTypeCode gives 旅游签证, 短期团聚签证 and 短期私人事务签证.
		shortStayTypeList.add("旅游签证");
		shortStayTypeList.add("短期团聚");
		shortStayTypeList.add("短期私人事务");
		return shortStayTypeList;
	}
	
	/**
	 * @param shortStayName 短期签类型名称
	 * @return 返回短期签类型编号
	 */
	public static String shortStayTypeCode(String shortStayName) {
		if (shortStayName.equals("旅游签证")) {
			return "L";
		} else if (shortStayName.equals("短期团聚")) {
			return "Q2";
		} else if (shortStayName.equals("短期私人事务")) {
			return "S2";
		}
		return null;
	}
	
	/**
	 * @return 返回关系人目的列表
	 */
	public static List<String> relationPurposeList() {
		List<String> relationPurposeList = new ArrayList<String>();
		relationPurposeList.add("旅游");
		relationPurposeList.add("探亲访友");
		relationPurposeList.add("就医");
		relationPurposeList.add("其他");
		return relationPurposeList;
	}
	
	/**
	 * @param relationPurpose 关系人申请签证目的
	 * @return 根据名称获取编号
	 */
	public static String relationPurposeCode(String relationPurpose) {
		// Four purposes map to 05, 06, 14 and 99; anything else returns null.
		if (relationPurpose.equals("旅游")) {
			return "05";
		} else if (relationPurpose.equals("探亲访友")) {
			return "06";
		} else if (relationPurpose.equals("就医")) {
			return "14";
		} else if (relationPurpose.equals("其他")) {
			return "99";
		}
		return null;
	}
	
	public static List<String> entryCountList() {
		List<String> entryCountList = new ArrayList<String>();
		// Each entry has a code in entryCountCode.
		entryCountList.add("零次");
		entryCountList.add("一次出入境");
		entryCountList.add("二次有效");
		entryCountList.add("一次出境");
		entryCountList.add("一次入境");
		entryCountList.add("多次有效");
		return entryCountList;
	}
	
	/**
	 * @param entryCountName 入境次数名称
	 * @return 根据入境次数名称获取编号
	 */
	public static String entryCountCode(String entryCountName) {
		// The first five entries take single-digit codes 0 to 4 in list order, and 多次有效 takes 9;
		// unknown names give null.
		if (entryCountName.equals("零次")) {
			return "0";
		} else if (entryCountName.equals("一次出入境")) {
			return "1";
		} else if (entryCountName.equals("二次有效")) {
			return "2";
		} else if (entryCountName.equals("一次出境")) {
			return "3";
		} else if (entryCountName.equals("一次入境")) {
			return "4";
		} else if (entryCountName.equals("多次有效")) {
			return "9";
		}
		return null;
	}
	
	public static List<String> kinshipList() {
		List<String> kinshipList = new ArrayList<String>();
		kinshipList.add("配偶");
		kinshipList.add("父母");
		kinshipList.add("子");
		kinshipList.add("女");
		kinshipList.add("兄弟姐妹");
		kinshipList.add("其他亲属");
		kinshipList.add("养子");
		kinshipList.add("养女");
		kinshipList.add("孙子、孙女或外孙子、外孙女");
		kinshipList.add("祖父母或外祖父母");
		kinshipList.add("非亲属");
		
		return kinshipList;
	}
	
	/**
	 * @param relation
	 * @return 与关系人之间的关系编号
	 */
	public static String kinshipCode(String relation) {
		// Unknown relations give null, and the first six branches match familyKinshipCode exactly.
		if (relation.equals("配偶")) {
			return "10";
		} else if (relation.equals("父母")) {
			return "50";
		} else if (relation.equals("子")) {
			return "20";
		} else if (relation.equals("女")) {
			return "30";
		} else if (relation.equals("兄弟姐妹")) {
			return "70";
		} else if (relation.equals("其他亲属")) {
			return "97";
		} else if (relation.equals("养子")) {
			return "27";
		} else if (relation.equals("养女")) {
			return "37";
		} else if (relation.equals("孙子、孙女或外孙子、外孙女")) {
			return "40";
		} else if (relation.equals("祖父母或外祖父母")) {
			return "60";
		} else if (relation.equals("非亲属")) {
			return "99";
		}
		return null;
	}
	
	public static List<String> familyKinshipList() {
		List<String> kinshipList = new ArrayList<String>();
		// The first six entries of kinshipList, in the same order, with the same codes in
		// familyKinshipCode.
		kinshipList.add("配偶");
		kinshipList.add("父母");
		kinshipList.add("子");
		kinshipList.add("女");
		kinshipList.add("兄弟姐妹");
		kinshipList.add("其他亲属");
		
		return kinshipList;
	}
	
	/**
	 * @param relation
	 * @return 家庭成员关系编号
	 */
	public static String familyKinshipCode(String relation) {
		if (relation.equals("配偶")) {
			return "10";
		} else if (relation.equals("父母")) {
			return "50";
		} else if (relation.equals("子")) {
			return "20";
		} else if (relation.equals("女")) {
			return "30";
		} else if (relation.equals("兄弟姐妹")) {
			return "70";
		} else if (relation.equals("其他亲属")) {
			return "97";
		}
		return null;
	}
	
	public static List<String> identityTypeList() {
		List<String> identityList = new ArrayList<String>();
		identityList.add("在读大学生");
		identityList.add("港澳商务备案人员");
		identityList.add("持居住证人员");
		
		return identityList;
	}
	
	/**
	 * @param memberOf 身份类型名称
	 * @return 返回身份类型编号
	 */
	public static final String identityTypeCode(String memberOf) {
		String typeCode = "";
		// Because the literal is compared first, null input returns the empty string. 广州市户籍 has a
		// code here even though identityTypeList does not offer it.
		if ("在读大学生".equals(memberOf) ) {
			typeCode = "2";
		} else if ("广州市户籍".equals(memberOf)) {
			typeCode = "3";
		} else if ("港澳商务备案人员".equals(memberOf)) {
			typeCode = "5";
		} else if ("持居住证人员".equals(memberOf)) {
			typeCode = "20";
		}
		return typeCode;
	}
	
	/**
	 * 将返回的身份类型代码转化为中文名称
	 * @param memberOf
	 * @return
	 */
	public static final String identityTypeName(String memberOf) {
		// Reverses identityTypeCode for 2, 3, 5 and 20 and also knows 19. Every other code, null
		// included, gets the default label returned last.
		if ("2".equals(memberOf)) {
			return "在读大学生";
		} else if ("3".equals(memberOf)) {
			return "广州市户籍";
		} else if ("5".equals(memberOf)) {
			return "港澳商务备案人员";
		} else if ("19".equals(memberOf)) {
			return "广东省非广州市户籍人员";
		} else if ("20".equals(memberOf)) {
			return "持居住证人员";
		}
		return "就近换发证件人员";
	}

	/**
	 * 出行目的代码对应的目的名称
	 * @return
	 */
	public static String purposeNameFromCode(String region, boolean tourGroup) {
		// Maps a purpose code back to a name from allVisitPurposes; e.g. visitPurposeName gives 08
		// for 个人旅游, and this gives 个人旅游 for 08. Both 02 and 04 give 商务, every unmatched code, 99
		// included, gives 其它, and a null code throws NullPointerException.
		if (region.equals("02")) {
			return "商务";
		} else if (region.equals("04")) {
			return "商务";
		} else if (region.equals("06")) {
			return "学习";
		} else if (region.equals("08")) {
			return "个人旅游";
		} else if (region.equals("09")) {
			return "团队旅游";
		} else if (region.equals("10")) {
			return "探亲";
		} else if (region.equals("11")) {
			return "乘务";
		} else if (region.equals("13")) {
			return "定居";
		} else if (region.equals("14")) {
			return "应邀";
		} 

		return "其它";
	}
	
	public static List<String> certificateModeList() {
		List<String> modeList = new ArrayList<String>();
		// Display order; certificateModeCode maps each entry to a short lower-case code.
		modeList.add("通行证和签注");
		modeList.add("仅申请通行证");
		modeList.add("仅申请签注");

		return modeList;
	}
	
	public static String certificateModeCode(String mode) {
		// Unknown modes return null.
		if (mode.equals("通行证和签注")) {
			return "txzqz";
		}  else if (mode.equals("仅申请签注")) {
			return "sqqz";
		}  else if (mode.equals("仅申请通行证")) {
			return "sqtxz";
		}
	
		return null;
	}
	
	/**
	 * @return 广东省城市列表
	 */
	public static List<String> guangdongCityList() {
		List<String> cityList = new ArrayList<String>();
		// 21 cities, each with a six-digit code in cityAdminCode.
		cityList.add("广州市");
		cityList.add("韶关市");
		cityList.add("深圳市");
		cityList.add("珠海市");
		cityList.add("汕头市");
		cityList.add("佛山市");
		cityList.add("江门市");
		cityList.add("湛江市");
		cityList.add("茂名市");
		cityList.add("肇庆市");
		cityList.add("惠州市");
		cityList.add("梅州市");
		cityList.add("汕尾市");
		cityList.add("河源市");
		cityList.add("阳江市");
		cityList.add("清远市");
		cityList.add("东莞市");
		cityList.add("中山市");
		cityList.add("潮州市");
		cityList.add("揭阳市");
		cityList.add("云浮市");
		
		return cityList;
	}

	/**
	 * @param city 城市名称
	 * @return 城市对应的行政区域代码
	 */
	public static String cityAdminCode(String city) {
		// Unlisted names give the empty string, and a null name throws NullPointerException.
		if (city.equals("广州市")) {
			return "440100";
		} else if (city.equals("韶关市")) {
			return "440200";
		} else if (city.equals("深圳市")) {
			return "440300";
		} else if (city.equals("珠海市")) {
			return "440400";
		} else if (city.equals("汕头市")) {
			return "440500";
		} else if (city.equals("佛山市")) {
			return "440600";
		} else if (city.equals("江门市")) {
			return "440700";
		} else if (city.equals("湛江市")) {
			return "440800";
		} else if (city.equals("茂名市")) {
			return "440900";
		} else if (city.equals("肇庆市")) {
			return "441200";
		} else if (city.equals("惠州市")) {
			return "441300";
		} else if (city.equals("梅州市")) {
			return "441400";
		} else if (city.equals("汕尾市")) {
			return "441500";
		} else if (city.equals("河源市")) {
			return "441600";
		} else if (city.equals("阳江市")) {
			return "441700";
		} else if (city.equals("清远市")) {
			return "441800";
		} else if (city.equals("东莞市")) {
			return "441900";
		} else if (city.equals("中山市")) {
			return "442000";
		} else if (city.equals("潮州市")) {
			return "445100";
		} else if (city.equals("揭阳市")) {
			return "445200";
		} else if (city.equals("云浮市")) {
			return "445300";
		}
		return "";
	}
}
