/*
 * A serializable bean of a chapter text, an int id and an int type, plus a static parser that
 * turns a JSON value into a list of them through GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterDirInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String chapter;
	private int id;
	private int type;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<ChapterDirInfo> getChapterDirInfo(Object result) {
		List<ChapterDirInfo> list = new ArrayList<ChapterDirInfo>();
		// A null result or JSONObject.NULL fails both instanceof tests and yields the empty list;
		// a two-element array gives two items.
		if (result instanceof JSONArray) {
			List<ChapterDirInfo> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new ChapterDirInfoListToken().getType());
			// A list from the helper is returned as is rather than copied into the ArrayList made
			// above.
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			ChapterDirInfo item = GsonHelper.getInstance().fromJson(result.toString(), ChapterDirInfo.class);
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	public String getChapter() {
		return chapter;
	}

	public void setChapter(String chapter) {
		this.chapter = chapter;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
