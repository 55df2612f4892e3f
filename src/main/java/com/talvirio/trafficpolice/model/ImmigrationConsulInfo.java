package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ImmigrationConsulInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String title;
	private String processId;

	public ImmigrationConsulInfo() {
	}

	public ImmigrationConsulInfo(long id, String title, String processId) {
		this.id = id;
		this.title = title;
		this.processId = processId;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<ImmigrationConsulInfo> parseList(Object result) {
		List<ImmigrationConsulInfo> list = new ArrayList<ImmigrationConsulInfo>();
		if (result instanceof JSONArray) {
			List<ImmigrationConsulInfo> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new ImmigrationConsulInfoListToken().getType());
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			ImmigrationConsulInfo item = GsonHelper.getInstance().fromJson(result.toString(), ImmigrationConsulInfo.class);
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	/** The records of a JSON text: an array, or one object. Malformed text gives an empty list. */
	public static List<ImmigrationConsulInfo> parserInfo(String json) {
		try {
			return parseList(new JSONTokener(json).nextValue());
		} catch (Exception e) {
			return new ArrayList<ImmigrationConsulInfo>();
		}
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}
}
