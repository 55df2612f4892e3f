package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ZJZLInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ZJHM;
	private String ZJYXQZ;
	private String ZJZL;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<ZJZLInfo> parseList(Object result) {
		List<ZJZLInfo> list = new ArrayList<ZJZLInfo>();
		if (result instanceof JSONArray) {
			List<ZJZLInfo> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new ZJZLInfoListToken().getType());
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			ZJZLInfo item = GsonHelper.getInstance().fromJson(result.toString(), ZJZLInfo.class);
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	/** The records of a JSON text: an array, or one object. Malformed text gives an empty list. */
	public static List<ZJZLInfo> parserPersonRealInfo(String json) {
		try {
			return parseList(new JSONTokener(json).nextValue());
		} catch (Exception e) {
			return new ArrayList<ZJZLInfo>();
		}
	}

	public String getZJHM() {
		return ZJHM;
	}

	public void setZJHM(String ZJHM) {
		this.ZJHM = ZJHM;
	}

	public String getZJYXQZ() {
		return ZJYXQZ;
	}

	public void setZJYXQZ(String ZJYXQZ) {
		this.ZJYXQZ = ZJYXQZ;
	}

	public String getZJZL() {
		return ZJZL;
	}

	public void setZJZL(String ZJZL) {
		this.ZJZL = ZJZL;
	}
}
