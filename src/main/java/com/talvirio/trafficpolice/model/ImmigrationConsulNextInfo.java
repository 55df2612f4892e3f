/*
 * Turns a JSON array of process nodes into ImmigrationConsulNextInfo objects, then can index them
 * by node id. The text-based parserInfo builds one object per array element and attaches a
 * one-level child list built from that element's "list" array. The list-based parserInfo takes
 * that result and keys it by nodeId. Nodes and children share this class but fill different
 * fields: nodes use level, nodeId, nodeName, processId and type, and children use cName, childEnt,
 * cid, parentEnt, pcondId, remark and type.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImmigrationConsulNextInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private int level;
	private String nodeId;
	private String nodeName;
	private String processId;
	private String type;
	private String cName;
	private String childEnt;
	private String cid;
	private String parentEnt;
	private int pcondId;
	private String remark;
	/**
	 * Starts as an empty list, so a node whose JSON has no "list" array, or an empty one, still
	 * returns a non-null list from getChildList unless setChildList is given null.
	 */
	private List<ImmigrationConsulNextInfo> childList = new ArrayList<ImmigrationConsulNextInfo>();
	

	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getNodeId() {
		return nodeId;
	}
	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
	public String getNodeName() {
		return nodeName;
	}
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
	public String getProcessId() {
		return processId;
	}
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getcName() {
		return cName;
	}
	public void setcName(String cName) {
		this.cName = cName;
	}
	public String getChildEnt() {
		return childEnt;
	}
	public void setChildEnt(String childEnt) {
		this.childEnt = childEnt;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getParentEnt() {
		return parentEnt;
	}
	public void setParentEnt(String parentEnt) {
		this.parentEnt = parentEnt;
	}
	public int getPcondId() {
		return pcondId;
	}
	public void setPcondId(int pcondId) {
		this.pcondId = pcondId;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public List<ImmigrationConsulNextInfo> getChildList() {
		return childList;
	}
	public void setChildList(List<ImmigrationConsulNextInfo> childList) {
		this.childList = childList;
	}
	/**
	 * Absent keys do not fail: optInt gives 0 and optString gives an empty string, so a missing
	 * nodeId becomes "". Malformed text throws from the JSONArray constructor, is printed, and
	 * yields an empty list. Every element must be a JSON object for the cast to succeed.
	 */
	public static List<ImmigrationConsulNextInfo> parserInfo(String jsonText) {
		List<ImmigrationConsulNextInfo> result = new ArrayList<ImmigrationConsulNextInfo>();
		try {
			JSONArray array = new JSONArray(jsonText);
			for (int i = 0; i < array.length(); i++) {
				ImmigrationConsulNextInfo info = new ImmigrationConsulNextInfo();
				JSONObject obj = (JSONObject) array.get(i);
				info.setLevel(obj.optInt("level"));
				info.setNodeId(obj.optString("nodeId"));
				info.setNodeName(obj.optString("nodeName"));
				info.setProcessId(obj.optString("processId"));
				info.setType(obj.optString("type"));
				// optJSONArray returns null when "list" is missing or is not an array, and the
				// null check turns that into no children.
				JSONArray butBmIdArray = obj.optJSONArray("list");
				if(butBmIdArray != null && butBmIdArray.length() > 0){
					List<ImmigrationConsulNextInfo> lis = new ArrayList<ImmigrationConsulNextInfo>();
					for (int j = 0; j < butBmIdArray.length(); j++) {
						ImmigrationConsulNextInfo inf = new ImmigrationConsulNextInfo();
						JSONObject objList = (JSONObject)butBmIdArray.get(j);
						inf.setcName(objList.optString("cName"));
						inf.setChildEnt(objList.optString("childEnt"));
						inf.setCid(objList.optString("cid"));
						inf.setParentEnt(objList.optString("parentEnt"));
						inf.setPcondId(objList.optInt("pcondId"));
						inf.setRemark(objList.optString("remark"));
						// Children are parsed only one level deep; a "list" inside a child is not
						// read.
						inf.setType(objList.optString("type"));
						lis.add(inf);
					}
					info.setChildList(lis);
				}
				result.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Later nodes overwrite earlier ones with the same nodeId, so [{"nodeId":"a"},{"nodeId":"a"}]
	 * gives a map of size 1 holding the second node, and all nodes without a nodeId share the ""
	 * key. A null list throws NullPointerException from the loop.
	 */
	public static HashMap<String,ImmigrationConsulNextInfo> parserInfo(List<ImmigrationConsulNextInfo> res){
		HashMap<String,ImmigrationConsulNextInfo> result = new HashMap<String,ImmigrationConsulNextInfo>();
		for (ImmigrationConsulNextInfo info : res) {
			result.put(info.getNodeId(), info);
		}
		return result;
	}
	
	
}
