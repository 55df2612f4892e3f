/*
 * Builds one string from a JSON result by joining the first candidate word of each entry.
 */
package com.talvirio.trafficpolice.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ResultsUtil {


	/**
	 * Uses the "cnt" object when present and otherwise the whole document. Each "ws" element adds
	 * the "w" of its first "cw" entry, so {"ws":[{"cw":[{"w":"a"},{"w":"b"}]},{"cw":[{"w":"c"}]}]}
	 * yields "ac". Unparseable input gives "", and a malformed later element returns the text
	 * collected so far.
	 */
	public static String getAsrResult(String resStr) {
		String sJSON = resStr;
		String content = "";
		JSONTokener tokener = new JSONTokener(sJSON);
		JSONObject joResult = null ;
		   try {
			joResult = new JSONObject(tokener);
		} catch (JSONException e1) {
		}
		try {
			if(joResult != null){
				JSONObject outJson=null;
				try {
					outJson = joResult.getJSONObject("cnt");
				} catch (Exception e) {
					outJson = new JSONObject(new JSONTokener(sJSON));
				}
				JSONArray jaWords = outJson.getJSONArray("ws");
				for(int i = 0; i < jaWords.length(); i++){
					JSONArray jaCandidateWord = jaWords.getJSONObject(i).getJSONArray("cw");
					if(jaCandidateWord.length() > 0){
						JSONObject joCWord = jaCandidateWord.getJSONObject(0);
						content += joCWord.getString("w");
					}
				}
				return content;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return content;
	}

}
