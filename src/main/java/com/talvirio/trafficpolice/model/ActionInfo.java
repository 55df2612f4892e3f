/*
 * Holds one published item's content, publish text and coordinates, and converts a parsed JSON
 * result into a list of them through the shared GsonHelper. The JSONArray or JSONObject is turned
 * back into text first, so the JSON keys must match these field names.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	/**
	 * Coordinates are doubles, so one that was never set reads as 0.0 rather than null.
	 */
	private double latitude;
	private double longitude;
	private String published;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<ActionInfo> parseArray(Object result) {
		// Replaced only by a non-null parse, so callers always get a list, possibly an empty one.
		List<ActionInfo> list = new ArrayList<ActionInfo>();
		if (result instanceof JSONArray) {
			// ActionInfoListType supplies the full generic type List<ActionInfo> for Gson.
			List<ActionInfo> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new ActionInfoListType().getType());
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			ActionInfo item = GsonHelper.getInstance().fromJson(result.toString(), ActionInfo.class);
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

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getPublished() {
		return published;
	}

	public void setPublished(String published) {
		this.published = published;
	}
}
