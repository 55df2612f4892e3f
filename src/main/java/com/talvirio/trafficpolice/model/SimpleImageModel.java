/*
 * Holds one image record and turns org.json input into a list of them through GsonHelper: a
 * JSONArray is converted as a whole, a single JSONObject becomes a one-item list, and null or any
 * other type gives an empty list.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SimpleImageModel  {
	/**
	 * Boxed Long, so an id that was never set stays null rather than 0.
	 */
	private Long id;
	private String imageid;
	private String imagename;
	private String imagepathfull;
	private String imagepathsimple;
	//'修改时间',
	private String modified;
	
	/**
	 * The fresh empty list survives only for null, another type, or a JSONObject that parses to
	 * null; for a JSONArray it is replaced by whatever fromJsonList returns.
	 */
	public static List<SimpleImageModel> parseSimleImage(Object obj){
		List<SimpleImageModel> list = new ArrayList<SimpleImageModel>();
		if(obj != null){
			if(obj instanceof JSONArray){
				list = GsonHelper.getInstance().fromJsonList(obj.toString(),
						new SimpleImageModelListToken().getType());
			}else if(obj instanceof JSONObject){
				SimpleImageModel log = GsonHelper.getInstance().fromJson(obj.toString(),
						SimpleImageModel.class);
				// A null parse result adds nothing, so the list has size 0 rather than holding a
				// null entry.
				if(log != null){
					list.add(log);
				}
			}
		}
		return list;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getImageid() {
		return imageid;
	}

	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	public String getImagename() {
		return imagename;
	}

	public void setImagename(String imagename) {
		this.imagename = imagename;
	}

	public String getImagepathfull() {
		return imagepathfull;
	}

	public void setImagepathfull(String imagepathfull) {
		this.imagepathfull = imagepathfull;
	}

	public String getImagepathsimple() {
		return imagepathsimple;
	}

	public void setImagepathsimple(String imagepathsimple) {
		this.imagepathsimple = imagepathsimple;
	}

	public String getModified() {
		return modified;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}
	
}
