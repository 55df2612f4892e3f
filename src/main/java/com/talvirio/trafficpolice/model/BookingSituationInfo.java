/*
 * Holds the queue number, expected task time, expected call time and wait time for one booking,
 * parsed from the "bookingSituationDetails" array nested inside a JSON object.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingSituationInfo implements Serializable {

	private static final long serialVersionUID = 6577139052380147133L;
	private String queueNum;//排队号码
	private String taskTime;//预计耗时
	private String callTime;//预计叫号时间
	private String waitTime;
	public String getQueueNum() {
		return queueNum;
	}
	public void setQueueNum(String queueNum) {
		this.queueNum = queueNum;
	}
	public String getTaskTime() {
		return taskTime;
	}
	public void setTaskTime(String taskTime) {
		this.taskTime = taskTime;
	}
	public String getCallTime() {
		return callTime;
	}
	public void setCallTime(String callTime) {
		this.callTime = callTime;
	}
	public String getWaitTime() {
		return waitTime;
	}
	public void setWaitTime(String waitTime) {
		this.waitTime = waitTime;
	}
	
	/**
	 * Always returns a list. getString throws JSONException on any missing key, so one incomplete
	 * element stops parsing, and the list keeps only the earlier elements. A non-object element
	 * causes an uncaught ClassCastException at the cast.
	 */
	public static List<BookingSituationInfo> parserBookingSituationInfo(String info){
		List<BookingSituationInfo> bsis = new ArrayList<BookingSituationInfo>();
		try {
			JSONObject jb = new JSONObject(info);
			JSONArray array = new JSONArray(jb.getString("bookingSituationDetails"));
			for(int i = 0; i<array.length(); i++){
				BookingSituationInfo bsi = new BookingSituationInfo();
				
				JSONObject json = (JSONObject) array.get(i);
				bsi.setQueueNum(json.getString("queueNum"));
				// Field names differ from the JSON keys: taskTime is read from "takeTime" and
				// waitTime from "ddsc".
				bsi.setTaskTime(json.getString("takeTime"));
				bsi.setCallTime(json.getString("callTime"));
				bsi.setWaitTime(json.getString("ddsc"));
				
				bsis.add(bsi);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return bsis;
	}
	
}
