package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class PersonalIllegalModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fkje;
	private String hphm;
	private String id;
	private String jkbj;
	private String wfdz;
	private String wfsj;
	private String wfxw;
	private String xxly;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<PersonalIllegalModel> parseObjectList(Object result) {
		List<PersonalIllegalModel> list = new ArrayList<PersonalIllegalModel>();
		if (result instanceof JSONArray) {
			List<PersonalIllegalModel> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new PersonalIllegalModelListToken().getType());
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			PersonalIllegalModel item = GsonHelper.getInstance().fromJson(result.toString(), PersonalIllegalModel.class);
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	/** The records in the body of an answer: an array, or one object. Malformed text gives an empty list. */
	public static List<PersonalIllegalModel> parseIllegal(String json) {
		try {
			return parseObjectList(new JSONObject(json).opt("body"));
		} catch (Exception e) {
			return new ArrayList<PersonalIllegalModel>();
		}
	}

	/** The records the list screen hands on. */
	public List<PersonalIllegalModel> list;

	/** The one record of a JSON object, or null. */
	public static PersonalIllegalModel parseObject(Object result) {
		return result instanceof JSONObject
				? GsonHelper.getInstance().fromJson(result.toString(), PersonalIllegalModel.class) : null;
	}

	public String getFkje() {
		return fkje;
	}

	public void setFkje(String fkje) {
		this.fkje = fkje;
	}

	public String getHphm() {
		return hphm;
	}

	public void setHphm(String hphm) {
		this.hphm = hphm;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJkbj() {
		return jkbj;
	}

	public void setJkbj(String jkbj) {
		this.jkbj = jkbj;
	}

	public String getWfdz() {
		return wfdz;
	}

	public void setWfdz(String wfdz) {
		this.wfdz = wfdz;
	}

	public String getWfsj() {
		return wfsj;
	}

	public void setWfsj(String wfsj) {
		this.wfsj = wfsj;
	}

	public String getWfxw() {
		return wfxw;
	}

	public void setWfxw(String wfxw) {
		this.wfxw = wfxw;
	}

	public String getXxly() {
		return xxly;
	}

	public void setXxly(String xxly) {
		this.xxly = xxly;
	}
}
