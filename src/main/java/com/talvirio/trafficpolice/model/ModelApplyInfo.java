/*
 * Models one business application record with public fields, and turns a JSON array or a single
 * JSON object into a list of such records through GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talvirio.trafficpolice.utils.GsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelApplyInfo implements Serializable {
	/**
	 * 业务请求号
	 */
	public String applyno;
	/**
	 * 申请时间
	 */
	public String applytime;
	/**
	 * 业务类型
	 */
	public String biztype;
	/**
	 * Y：已办结 N：未办结
	 */
	public String status;
	/**
	 * 办理进度描述
	 */
	public String statusInfo;
	private static final long serialVersionUID = -5925887250821394139L;

	/**
	 * 解析ModelApplyInfo
	 * 
	 * @param jsonObj
	 * @return
	 */
	public static List<ModelApplyInfo> parseList(Object jsonObj) {
		List<ModelApplyInfo> list = new ArrayList<ModelApplyInfo>();
		// An array is converted as a whole using the list type from ModelApplyInfoListToken, and
		// whatever fromJsonList returns replaces the empty list. Null and every other input type
		// fail both instanceof tests and return the empty list.
		if (jsonObj instanceof JSONArray) {
			list = GsonHelper.getInstance().fromJsonList(jsonObj.toString(),
					new ModelApplyInfoListToken().getType());
		} else if (jsonObj instanceof JSONObject) {
			ModelApplyInfo info = GsonHelper.getInstance().fromJson(
					jsonObj.toString(), ModelApplyInfo.class);
			// A single object becomes a one-element list; a null result leaves the list empty.
			if (info != null) {
				list.add(info);
			}
		}
		return list;
	}
}
