/*
 * Holds one notice's title, content and publish text, and turns a parsed JSON result into a list
 * of them. parseArrayList turns the JSONArray or JSONObject back into text and hands it to the
 * shared GsonHelper, so the JSON keys must match these field names.
 */
package com.talvirio.trafficpolice.empty;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	private String published;
	private String title;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<NoticeInfo> parseArrayList(Object result) {
		// Starts empty and is replaced only by a non-null parse, so the result is never null.
		List<NoticeInfo> list = new ArrayList<NoticeInfo>();
		if (result instanceof JSONArray) {
			// NoticeListToken supplies the generic List<NoticeInfo> type, which a plain class
			// literal cannot express.
			List<NoticeInfo> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new NoticeListToken().getType());
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			// A lone object becomes a one-element list; a null from the parser leaves the list
			// empty.
			NoticeInfo item = GsonHelper.getInstance().fromJson(result.toString(), NoticeInfo.class);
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

	public String getPublished() {
		return published;
	}

	public void setPublished(String published) {
		this.published = published;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
