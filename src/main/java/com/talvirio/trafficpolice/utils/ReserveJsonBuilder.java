/*
 * Turns a ReserveInfo and its list of SQInfo entries into the JSONObject sent as a reservation
 * request. The main method fills top-level keys from the reservation, the stored user identity and
 * CodeDictionary lookups, then adds the SQInfo entries as a JSON array serialised to a string.
 * Some text fields are URL-encoded as UTF-8. Optional fields are left out when blank at the top
 * level but sent as empty strings inside each entry.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;

import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.model.SQInfo;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**预约请求JSON构造器*/
public class ReserveJsonBuilder {
	
	/**
	 * Builds the reservation request body. Any exception is caught, and the object is returned
	 * with only the keys put before the failure.
	 */
	public static JSONObject buildReserveJson(Context context, ReserveInfo reserveInfo){
		JSONObject reserveJson=new JSONObject();
		try {
			// org.json's put removes the key when the value is null, so a null getter result
			// leaves that key out.
			reserveJson.put("SFZH",reserveInfo.getSFZH());
			// userID takes the stored user id, falling back to the stored phone number when the id
			// is blank.
			if(!BlankChecker.isBlank(UserInfoStore.getValue(context, "userId"))){
				reserveJson.put("userID",UserInfoStore.getValue(context, "userId"));
			}else{
				reserveJson.put("userID",UserInfoStore.getValue(context, "userTel"));
			}
			reserveJson.put("USERTYPE",reserveInfo.getUSERTYPE());
			// These two fields are URL-encoded and omitted entirely when empty, so the keys may be
			// missing from the request.
			if(!CommonUtils.isEmpty(reserveInfo.getZWX())){
				reserveJson.put("ZWX",URLEncoder.encode(reserveInfo.getZWX(),"utf-8"));
			}
			if(!CommonUtils.isEmpty(reserveInfo.getZWM())){
				reserveJson.put("ZWM",URLEncoder.encode(reserveInfo.getZWM(),"utf-8"));
			}
			// Unlike the two fields above, these are put as they are, without encoding.
			reserveJson.put("YWX",reserveInfo.getYWX());
			reserveJson.put("YWM",reserveInfo.getYWM());
			// The stored value is translated to a code through CodeDictionary before sending, as
			// are SLDW and SFXTKZD below.
			reserveJson.put("MZ",CodeDictionary.ethnicityCode(reserveInfo.getMZ()));//民族   
			reserveJson.put("CSD",reserveInfo.getCSD());//出生地
			reserveJson.put("XB",reserveInfo.getXB());//性别
			if(!BlankChecker.isBlank(reserveInfo.getHkszdCode())){
				// A present code is appended to the text with no separator; for example, "AB" and
				// "12" become "AB12".
				reserveJson.put("HKSZD",reserveInfo.getHKSZD()+reserveInfo.getHkszdCode());
			}else{
				reserveJson.put("HKSZD",reserveInfo.getHKSZD());
			}
			reserveJson.put("LXDH",reserveInfo.getLXDH());//申请人联系电话
			// This field is encoded even when it is blank; a null value is sent as "".
			reserveJson.put("JJQKLXR",URLEncoder.encode(reserveInfo.getJJQKLXR() == null ? "" : reserveInfo.getJJQKLXR(),"utf-8"));//紧急情况联系人
			reserveJson.put("JJQKLXRDH",reserveInfo.getJJQKLXRDH());//紧急情况联系人电话
			reserveJson.put("SLDW",CodeDictionary.stationCode(reserveInfo.getSLDW()));//承接办事窗口
			reserveJson.put("WSYYRQ",reserveInfo.getWSYYRQ());//预约日期
			reserveJson.put("WSYYSJ",reserveInfo.getWSYYSJ());//预约时间
			reserveJson.put("SFXTKZD",CodeDictionary.deliveryMethodCode(reserveInfo.getSFXTKZD()));//是否需邮寄至指定地
			// Each optional field from here on is omitted when blank; address, recipient and
			// postal code are URL-encoded, the phone number is not.
			if(!BlankChecker.isBlank(reserveInfo.getEMSDZ())){
				reserveJson.put("EMSDZ",URLEncoder.encode(reserveInfo.getEMSDZ(),"utf-8"));//EMS地址
			}
			if(!BlankChecker.isBlank(reserveInfo.getSJR())){
				reserveJson.put("SJR",URLEncoder.encode(reserveInfo.getSJR(),"utf-8"));//收件人
			}
			if(!BlankChecker.isBlank(reserveInfo.getYZBM())){
				reserveJson.put("YZBM",URLEncoder.encode(reserveInfo.getYZBM(),"utf-8"));//邮政编码
			}
			if(!BlankChecker.isBlank(reserveInfo.getSJRLXDH())){
				reserveJson.put("SJRLXDH",reserveInfo.getSJRLXDH());//收件人联系电话
			}
			reserveJson.put("RCODE",reserveInfo.getRCODE());
			if(!BlankChecker.isBlank(reserveInfo.getSHBXZH())){
				reserveJson.put("SHBXZH",reserveInfo.getSHBXZH());//社会保险账号
			}

			// The entries go in as a JSON string, not a nested array; if getSqInfos() returns null
			// the exception is caught and the sqInfo key is absent.
			reserveJson.put("sqInfo",buildSqInfoArray(reserveInfo.getSqInfos()).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reserveJson;
	}
	
	private static JSONArray buildSqInfoArray(List<SQInfo> sqInfos){
		JSONArray sqInfoArray=new JSONArray();
		// Keeps list order; each element is built on its own, so one entry's failure does not stop
		// the others.
		for(int i=0;i<sqInfos.size();i++){
			sqInfoArray.put(buildSqInfoJson(sqInfos.get(i)));
		}
		return sqInfoArray;
	}
	
	private static JSONObject buildSqInfoJson(SQInfo sqInfo){
		SQInfo info=sqInfo;
		JSONObject sqInfoJson=new JSONObject();
		try {
			// These three keys are put as they are; a null value leaves the key out.
			sqInfoJson.put("SQLX",info.getSQLX());
			sqInfoJson.put("SQLB",info.getSQLB());
			sqInfoJson.put("BZLB",info.getBZLB());
			// Every field from here on is always present, sent as an empty string when blank, so
			// each element carries the same keys.
			if(!BlankChecker.isBlank(info.getCJSY())){
				sqInfoJson.put("CJSY",info.getCJSY());
			}else{
				sqInfoJson.put("CJSY","");
			}
			if(!BlankChecker.isBlank(info.getXCZJHM())){
				sqInfoJson.put("XCZJHM",info.getXCZJHM());
			}else{
				sqInfoJson.put("XCZJHM","");
			}
			if(!BlankChecker.isBlank(info.getXCZJYXQZ())){
				sqInfoJson.put("XCZJYXQZ",info.getXCZJYXQZ());
			}else{
				sqInfoJson.put("XCZJYXQZ","");
			}
			
			if(!BlankChecker.isBlank(info.getQWD())){
				sqInfoJson.put("QWD",info.getQWD());
			}else{
				sqInfoJson.put("QWD","");
			}
			if(!BlankChecker.isBlank(info.getQZZL())){
				sqInfoJson.put("QZZL",info.getQZZL());
			}else{
				sqInfoJson.put("QZZL","");
			}
			
			if(!BlankChecker.isBlank(info.getGAQSZWXM())){
				sqInfoJson.put("GAQSZWXM",info.getGAQSZWXM());
			}else{
				sqInfoJson.put("GAQSZWXM","");
			}
			if(!BlankChecker.isBlank(info.getGAQSXB())){
				sqInfoJson.put("GAQSXB",info.getGAQSXB());
			}else{
				sqInfoJson.put("GAQSXB","");
			}
			if(!BlankChecker.isBlank(info.getGAQSSFZHM())){
				sqInfoJson.put("GAQSSFZHM",info.getGAQSSFZHM());
			}else{
				sqInfoJson.put("GAQSSFZHM","");
			}
			if(!BlankChecker.isBlank(info.getGAQSLXZJHM())){
				sqInfoJson.put("GAQSLXZJHM",info.getGAQSLXZJHM());
			}else{
				sqInfoJson.put("GAQSLXZJHM","");
			}
			if(!BlankChecker.isBlank(info.getYSQRGX())){
				sqInfoJson.put("YSQRGX",info.getYSQRGX());
			}else{
				sqInfoJson.put("YSQRGX","");
			}
			
			if(!BlankChecker.isBlank(info.getZYMJZ())){
				sqInfoJson.put("ZYMJZ",info.getZYMJZ());
			}else{
				sqInfoJson.put("ZYMJZ","");
			}
			
			if(!BlankChecker.isBlank(info.getNAMEADD())){
				sqInfoJson.put("NAMEADD",info.getNAMEADD());
			}else{
				sqInfoJson.put("NAMEADD","");
			}
			
			if(!BlankChecker.isBlank(info.getHZHMOLD())){
				sqInfoJson.put("HZHMOLD",info.getHZHMOLD());
			}else{
				sqInfoJson.put("HZHMOLD","");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// After a JSONException the object holds only the keys put before the failure.
		return sqInfoJson;
	}
}
