/*
 * Turns a ReserveInfo booking record and the stored user id into the flat JSONObject sent for
 * registration, with its list of SQInfo applications nested under sqInfo. getUserDetailsJson fills
 * the top-level keys, then hands the list to getItems, which maps each entry through getItem.
 * Several free-text fields such as names and the mailing address are URL-encoded as UTF-8 before
 * being stored, so the receiver must decode them.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;

import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.model.SQInfo;
import com.talvirio.trafficpolice.user.keeper.UserKeeper;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *                       注册信息提交
 * 
 */
public class CheckUserMess {
	/**
	 * Any exception stops filling at that point, and the partly built object is still returned
	 * with no error signal; for example, a null getSqInfos() fails inside getItems and the result
	 * lacks the sqInfo key.
	 */
	public static JSONObject getUserDetailsJson(Context context, ReserveInfo info) {
	    JSONObject jsonObject = new JSONObject();
		try {
			//获取证件号
		    jsonObject.put("SFZH", info.getSFZH());
		    // Prefers the stored userId; when it is empty, the stored phone number userTel is sent
		    // as userID instead.
		    if(!StringUtils.isEmpty(UserKeeper.getStringValue(context, "userId"))){
		    	jsonObject.put("userID", UserKeeper.getStringValue(context, "userId"));
			}else{
				jsonObject.put("userID", UserKeeper.getStringValue(context, "userTel"));
        }
		    jsonObject.put("USERTYPE", info.getUSERTYPE());
			//获取姓名
			if(!StringUtil.isEmpty(info.getZWX())){
				// Only added when present, so an empty name part leaves the key out entirely
				// rather than sending an empty value.
				jsonObject.put("ZWX", URLEncoder.encode(info.getZWX(), "utf-8"));
			}
			if(!StringUtil.isEmpty(info.getZWM())){
				jsonObject.put("ZWM",URLEncoder.encode(info.getZWM(), "utf-8"));
			}
			jsonObject.put("YWX", info.getYWX());
			jsonObject.put("YWM", info.getYWM());
			jsonObject.put("MZ", ApplyUtils.getMZID(info.getMZ()));
			jsonObject.put("CSD", info.getCSD());
			jsonObject.put("XB",info.getXB());
			if (!StringUtils.isEmpty(info.getHkszdCode())) {
				// Appends the code directly after the text with no separator; HKSZD "X" with code
				// "123" is sent as "X123".
				jsonObject.put("HKSZD", info.getHKSZD()+info.getHkszdCode());
			}else{
				jsonObject.put("HKSZD", info.getHKSZD());
			}
			jsonObject.put("LXDH", info.getLXDH());
			// Null is replaced by an empty string first because URLEncoder.encode cannot take
			// null, so this key is present even when no contact is given.
			jsonObject.put("JJQKLXR",  URLEncoder.encode(info.getJJQKLXR() == null ? "" : info.getJJQKLXR(), "utf-8"));
			jsonObject.put("JJQKLXRDH", info.getJJQKLXRDH());
			jsonObject.put("SLDW", ApplyUtils.getSLDWLSWD(info.getSLDW()));
			jsonObject.put("WSYYRQ", info.getWSYYRQ());
			jsonObject.put("WSYYSJ", info.getWSYYSJ());
			jsonObject.put("SFXTKZD", ApplyUtils.parserKD(info.getSFXTKZD()));
			if (!StringUtils.isEmpty(info.getEMSDZ())) {
				jsonObject.put("EMSDZ", URLEncoder.encode(info.getEMSDZ(), "utf-8"));
			}
			if (!StringUtils.isEmpty(info.getSJR())) {
				jsonObject.put("SJR", URLEncoder.encode(info.getSJR(), "utf-8"));
			}
			if (!StringUtils.isEmpty(info.getYZBM())) {
				jsonObject.put("YZBM",  URLEncoder.encode(info.getYZBM(), "utf-8"));
			}
			if (!StringUtils.isEmpty(info.getSJRLXDH())) {
				jsonObject.put("SJRLXDH", info.getSJRLXDH());
			}
			jsonObject.put("RCODE", info.getRCODE());
			if (!StringUtils.isEmpty(info.getSHBXZH())) {
				jsonObject.put("SHBXZH", info.getSHBXZH());
			}
			 // Stored as the array's text rather than as a JSONArray, so the JSON carries sqInfo
			 // as a quoted string that the receiver must parse again.
			 jsonObject.put("sqInfo", getItems(info.getSqInfos()).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * Keeps list order: element i of the array comes from sqInfos.get(i).
	 */
	private static JSONArray getItems(List<SQInfo> sqInfos) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < sqInfos.size(); i++) {
            jsonArray.put(getItem(sqInfos.get(i)));
        }

        return jsonArray;
    }
	 /**
	  * Unlike the top-level object, each optional field here is written as an empty string when
	  * blank, so those keys are always present; the first three are copied as given. A
	  * JSONException leaves a partly filled item that is still returned.
	  */
	 private static JSONObject getItem(SQInfo sqInfo) {
	        JSONObject json = new JSONObject();
	        try {
	        	json.put("SQLX", sqInfo.getSQLX());
	        	json.put("SQLB", sqInfo.getSQLB());
	        	json.put("BZLB", sqInfo.getBZLB());
	        	if (!StringUtils.isEmpty(sqInfo.getCJSY())) {
	        		json.put("CJSY", sqInfo.getCJSY());
				}else{
					json.put("CJSY", "");
				}
				if (!StringUtils.isEmpty(sqInfo.getXCZJHM())) {
					json.put("XCZJHM", sqInfo.getXCZJHM());
				}else{
					json.put("XCZJHM", "");
				}
				if (!StringUtils.isEmpty(sqInfo.getXCZJYXQZ())) {
					json.put("XCZJYXQZ", sqInfo.getXCZJYXQZ());
				}else{
					json.put("XCZJYXQZ", "");
				}
				if (!StringUtils.isEmpty(sqInfo.getQWD())) {
					json.put("QWD", sqInfo.getQWD());
				}else{
					json.put("QWD", "");
				}
				
				if (!StringUtils.isEmpty(sqInfo.getQZZL())) {
					json.put("QZZL", sqInfo.getQZZL());
				}else{
					json.put("QZZL", "");
				}
				
				if (!StringUtils.isEmpty(sqInfo.getGAQSZWXM())) {
					json.put("GAQSZWXM", sqInfo.getGAQSZWXM());
				}else{
					json.put("GAQSZWXM", "");
				}
				
				if (!StringUtils.isEmpty(sqInfo.getGAQSXB())) {
					json.put("GAQSXB", sqInfo.getGAQSXB());
				}else{
					json.put("GAQSXB", "");
				}
				
				if (!StringUtils.isEmpty(sqInfo.getGAQSSFZHM())) {
					json.put("GAQSSFZHM", sqInfo.getGAQSSFZHM());
				}else{
					json.put("GAQSSFZHM", "");
				}
				if (!StringUtils.isEmpty(sqInfo.getYSQRGX())) {
					json.put("YSQRGX", sqInfo.getYSQRGX());
				}else{
					json.put("YSQRGX", "");
				}
				if (!StringUtils.isEmpty(sqInfo.getZYMJZ())) {
					json.put("ZYMJZ", sqInfo.getZYMJZ());
				}else{
					json.put("ZYMJZ", "");
				}
				if (!StringUtils.isEmpty(sqInfo.getNAMEADD())) {
					json.put("NAMEADD", sqInfo.getNAMEADD());
				}else{
					json.put("NAMEADD", "");
				}
				if (!StringUtils.isEmpty(sqInfo.getHZHMOLD())) {
					json.put("HZHMOLD", sqInfo.getHZHMOLD());
				}else{
					json.put("HZHMOLD", "");
				}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return json;
	    }
}
