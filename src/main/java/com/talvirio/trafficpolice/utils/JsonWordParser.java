/*
 * Pulls the words out of a recognition-style JSON reply: under "cnt" (or the top level), each "ws"
 * entry's first "cw" item contributes its "w" text, concatenated in order. Any parse failure
 * yields the text gathered so far, possibly "".
 */
package com.talvirio.trafficpolice.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonWordParser {
    public static String parseWords(String jsonStr) {
        String words = "";
        JSONTokener jsonTokener = new JSONTokener(jsonStr);
        JSONObject output = null;
        try {
            // Unparsable input leaves output null, so the method returns "".
            output = new JSONObject(jsonTokener);
        } catch (JSONException ex) {

        }
        try {
            if (output != null) {
                JSONObject jObject;
                try {
                    jObject = output.getJSONObject("cnt");
                } catch (Exception e) {
                    // With no "cnt" object, the whole string is parsed again and "ws" is read from
                    // the top level.
                    jObject = new JSONObject(new JSONTokener(jsonStr));
                }

                JSONArray ws = jObject.getJSONArray("ws");

                //解析ws,获得词数组
                for (int i = 0; i < ws.length(); i++) {
                    ////选择wc
                    JSONObject item = ws.getJSONObject(i);
                    JSONArray wc = item.getJSONArray("cw");
                    if (wc.length() > 0) {
                        // Only the first candidate counts: ws [{cw:[{w:"a"}]},{cw:[{w:"b"}]}]
                        // gives "ab", and an empty cw adds nothing.
                        JSONObject wcItem = wc.getJSONObject(0);
                        words += wcItem.getString("w");
                    }
                }
            }
        } catch (JSONException e) {
            // A missing key mid-loop stops parsing but keeps the words already appended.
            e.printStackTrace();
        }
        return words;
    }

}
