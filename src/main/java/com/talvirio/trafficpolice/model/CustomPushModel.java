/*
 * Holds one push-notification setting and turns a JSON reply into a list of them.
 * parseCustomPushValue reads the "body" array of the reply, builds one instance per element
 * through the setters and returns the list, which callers then read through the getters. Instances
 * are Serializable, so the whole list can be passed on as one value.
 */
package com.talvirio.trafficpolice.model;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomPushModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id; // 标识ID
    private String pushTitle; // 标识名称
    private String busTypeGroup; // 标识组
    private String clientPushStatus; // 客户端推送
    private String messagePushStatus; // 短信推送

    /**
     * Returns an empty list when the reply is not a JSON object or has no "body" array. Every
     * element must carry all five keys. getString throws on a missing key, which ends the loop and
     * returns only the entries built before it. Example: a body of three items whose second lacks
     * "smsStatus" yields a list of one. The error is both logged and printed.
     */
    public static List<CustomPushModel> parseCustomPushValue(String result) {
        List<CustomPushModel> listCustomPush = new ArrayList<CustomPushModel>();
        CustomPushModel customPushModel = null;
        try {
            JSONObject jsonObjects = new JSONObject(result);
            JSONArray jsonArray = jsonObjects.getJSONArray("body");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
                customPushModel = new CustomPushModel();
                customPushModel.setId(jsonObject.getString("id"));
                customPushModel.setBusTypeGroup(jsonObject.getString("busTypeGroup"));
                // The JSON keys differ from the field names: customBusTypeName feeds pushTitle,
                // and clientStatus and smsStatus feed the two status fields.
                customPushModel.setPushTitle(jsonObject.getString("customBusTypeName"));
                customPushModel.setClientPushStatus(jsonObject.getString("clientStatus"));
                customPushModel.setMessagePushStatus(jsonObject.getString("smsStatus"));
                listCustomPush.add(customPushModel);
            }
        } catch (JSONException e) {
            Log.e("com.talvirio.trafficpolice", e.toString());
            e.printStackTrace();
        }
        return listCustomPush;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getBusTypeGroup() {
        return busTypeGroup;
    }

    public void setBusTypeGroup(String busTypeGroup) {
        this.busTypeGroup = busTypeGroup;
    }

    public String getClientPushStatus() {
        return clientPushStatus;
    }

    public void setClientPushStatus(String clientPushStatus) {
        this.clientPushStatus = clientPushStatus;
    }

    public String getMessagePushStatus() {
        return messagePushStatus;
    }

    public void setMessagePushStatus(String messagePushStatus) {
        this.messagePushStatus = messagePushStatus;
    }

}
