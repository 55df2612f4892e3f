/*
 * Models a two-level tree. Top-level nodes from a JSON array carry level, node id and name,
 * process id and type. Each node may own a childList of entries built from its "list" array, which
 * use cName, childEnt, cid, parentEnt, pcondId, remark and type. One class serves both levels, so
 * the other level's fields stay null or 0. The String overload of parserInfo builds the top-level
 * list, and the List overload then indexes that list by node id, so it runs on the first
 * overload's output.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdministrationConsulNextInfo implements Serializable {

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
	 * Starts as an empty list, so getChildList returns null only after setChildList(null). Child
	 * entries built in parserInfo also get an empty list of their own.
	 */
	private List<AdministrationConsulNextInfo> childList = new ArrayList<AdministrationConsulNextInfo>();
	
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
	public List<AdministrationConsulNextInfo> getChildList() {
		return childList;
	}
	public void setChildList(List<AdministrationConsulNextInfo> childList) {
		this.childList = childList;
	}
	
	/**
	 * Catches only JSONException: bad JSON text returns the nodes parsed so far. A non-object
	 * element makes the (JSONObject) cast throw ClassCastException, which is not caught and
	 * reaches the caller.
	 */
	public static List<AdministrationConsulNextInfo> parserInfo(String info){
		List<AdministrationConsulNextInfo> anis = new ArrayList<AdministrationConsulNextInfo>();
		try {
			JSONArray array = new JSONArray(info);
			for(int i = 0; i<array.length(); i++){
				AdministrationConsulNextInfo ani = new AdministrationConsulNextInfo();
				JSONObject json = (JSONObject) array.get(i);
				// optInt gives 0 when "level" is missing or not numeric; pcondId below follows the
				// same rule.
				ani.setLevel(json.optInt("level"));
				ani.setNodeId(json.optString("nodeId"));
				ani.setNodeName(json.optString("nodeName"));
				ani.setProcessId(json.optString("processId"));
				ani.setType(json.optString("type"));
				JSONArray array_json = json.optJSONArray("list");
				// When "list" is missing or empty, the node keeps its initial empty childList.
				if(array_json != null && array_json.length() > 0){
					List<AdministrationConsulNextInfo> cani = new ArrayList<AdministrationConsulNextInfo>();
					for(int k = 0; k<array_json.length(); k++){
						AdministrationConsulNextInfo cAni = new AdministrationConsulNextInfo();
						JSONObject json_cAni = (JSONObject) array_json.get(k);
						cAni.setcName(json_cAni.optString("cName"));
						cAni.setChildEnt(json_cAni.optString("childEnt"));
						cAni.setCid(json_cAni.optString("cid"));
						cAni.setParentEnt(json_cAni.optString("parentEnt"));
						cAni.setPcondId(json_cAni.optInt("pcondId"));
						cAni.setRemark(json_cAni.optString("remark"));
						cAni.setType(json_cAni.optString("type"));
						
						cani.add(cAni);
					}
					
					ani.setChildList(cani);
				}
				
				anis.add(ani);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return anis;
	}
	
	/**
	 * put overwrites, so a duplicate nodeId keeps the last node: [A, B, A'] maps A to A' and B to
	 * B. Nodes parsed without a "nodeId" all share the key "" (from optString), and only the last
	 * of them survives. A null list throws NullPointerException.
	 */
	public static HashMap<String, AdministrationConsulNextInfo> parserInfo(List<AdministrationConsulNextInfo> ancis){
		HashMap<String, AdministrationConsulNextInfo> info = new HashMap<String, AdministrationConsulNextInfo>();
		
		for(AdministrationConsulNextInfo anci : ancis){
			info.put(anci.getNodeId(), anci);
		}
		
		return info;
	}
}
