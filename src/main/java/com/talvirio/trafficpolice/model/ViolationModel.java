/*
 * Holds one record of ten string fields and turns a value already parsed by org.json into a list
 * of such records. parseViolation writes a JSONArray or JSONObject back to text and hands it to
 * the shared GsonHelper, with a list type token for arrays or the class for one object. The public
 * list field is a separate slot that parseViolation neither reads nor fills.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class ViolationModel implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String clbj;
	private String cljgmc;
	private String fkje;
	private String jkbj;
	private String wfdz;
	private String wfjfs;
	private String wfsj;
	private String wfxw;
	private String xh;
	private String wftp;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<ViolationModel> parseViolation(Object result) {
		List<ViolationModel> list = new ArrayList<ViolationModel>();
		if (result instanceof JSONArray) {
			// The token keeps List<ViolationModel> as the target type, which erasure would drop.
			List<ViolationModel> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new ViolationModelListType().getType());
			// When the helper gives null, the fresh empty list is kept, so the result is never
			// null.
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			// A single object yields a one-element list; a null result adds nothing.
			ViolationModel item = GsonHelper.getInstance().fromJson(result.toString(), ViolationModel.class);
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	/** The records the list screen hands on. */
	public List<ViolationModel> list;

	public String getClbj() {
		return clbj;
	}

	public void setClbj(String clbj) {
		this.clbj = clbj;
	}

	public String getCljgmc() {
		return cljgmc;
	}

	public void setCljgmc(String cljgmc) {
		this.cljgmc = cljgmc;
	}

	public String getFkje() {
		return fkje;
	}

	public void setFkje(String fkje) {
		this.fkje = fkje;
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

	public String getWfjfs() {
		return wfjfs;
	}

	public void setWfjfs(String wfjfs) {
		this.wfjfs = wfjfs;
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

	public String getXh() {
		return xh;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public String getWftp() {
		return wftp;
	}

	public void setWftp(String wftp) {
		this.wftp = wftp;
	}
}
