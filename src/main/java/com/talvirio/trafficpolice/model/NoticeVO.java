/*
 * Models one push notice sent to a phone number, and parses a JSON array or object into a list of
 * notices via GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talvirio.trafficpolice.utils.GsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeVO implements Serializable {
	/**
	 * id
	 */
	public long id;
	/**
	 * 手机号码
	 */
	public String phonenum;
	/**
	 * 推送内容
	 */
	public String content;
	/**
	 * 推送类型
	 */
	public String push_type;
	/**
	 * 推送时间
	 */
	public String createDate;
	/**
	 * 推送处理类型
	 */
	public String pushDealType;

	/**
	 * Unlike the other model classes, the serial version constant is public here, so other code
	 * can read it.
	 */
	public static final long serialVersionUID = 1L;

	public static List<NoticeVO> parseList(Object jsonObj) {
		List<NoticeVO> list = new ArrayList<NoticeVO>();
		if (jsonObj instanceof JSONArray) {
			list = GsonHelper.getInstance().fromJsonList(jsonObj.toString(),
					new NoticeVOListToken().getType());
		} else if (jsonObj instanceof JSONObject) {
			NoticeVO info = GsonHelper.getInstance().fromJson(
					jsonObj.toString(), NoticeVO.class);
			// A single object yields a one-element list; any other input returns the empty list.
			if (info != null) {
				list.add(info);
			}
		}
		return list;
	}
}
