package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class VersionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String downloadUrl;
	private int forceUpgrade;
	private String updateContent;
	private Long updateType;
	private long versionNo;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<VersionInfo> parseList(Object result) {
		List<VersionInfo> list = new ArrayList<VersionInfo>();
		if (result instanceof JSONArray) {
			List<VersionInfo> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new VersionInfoListType().getType());
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			VersionInfo item = GsonHelper.getInstance().fromJson(result.toString(), VersionInfo.class);
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * The records of a JSON text: an array, or one object, or those of its "body" (the version
	 * answer lists one entry an update type there). Malformed text gives an empty list.
	 */
	public static List<VersionInfo> getArrayList(String json) {
		try {
			Object value = new JSONTokener(json).nextValue();
			if (value instanceof JSONObject && ((JSONObject) value).has("body")) {
				value = ((JSONObject) value).get("body");
			}
			return parseList(value);
		} catch (Exception e) {
			return new ArrayList<VersionInfo>();
		}
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public int getForceUpgrade() {
		return forceUpgrade;
	}

	public void setForceUpgrade(int forceUpgrade) {
		this.forceUpgrade = forceUpgrade;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public Long getUpdateType() {
		return updateType;
	}

	public void setUpdateType(Long updateType) {
		this.updateType = updateType;
	}

	public long getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(long versionNo) {
		this.versionNo = versionNo;
	}
}
