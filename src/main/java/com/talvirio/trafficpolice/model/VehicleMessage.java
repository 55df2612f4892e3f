/*
 * Holds one message (content, id, time, title) and builds lists of them from values already parsed
 * by org.json. parseArrayList writes a JSONArray or JSONObject back to text and lets the shared
 * GsonHelper fill the records, using the list type token for arrays and the class for a single
 * object.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	private String msgId;
	private String time;
	private String title;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<VehicleMessage> parseArrayList(Object result) {
		List<VehicleMessage> list = new ArrayList<VehicleMessage>();
		// An array is decoded whole; the token keeps List<VehicleMessage> as the target type.
		if (result instanceof JSONArray) {
			List<VehicleMessage> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new VehicleMessageListType().getType());
			// A null from the helper keeps the empty list, so callers always get a list.
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			// One object becomes a list of one element.
			VehicleMessage item = GsonHelper.getInstance().fromJson(result.toString(), VehicleMessage.class);
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
