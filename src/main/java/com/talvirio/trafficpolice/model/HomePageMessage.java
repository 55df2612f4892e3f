/*
 * Models one dynamic message for the home page. It carries an id, a deal type, content, an icon, a
 * push type, a message number, a client list of string maps and a flag that controls the flow
 * image. parseArray turns either a JSON array or a single JSON object into a list of these by
 * handing the JSON text to GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talvirio.trafficpolice.utils.GsonHelper;

/**
 * ClassName: HomePageMessage
 * 
 * @description 动态消息：该类无序列化
 */
public class HomePageMessage {

    private String id; // 消息ID

    private String pushDealType; // 消息的动态业务类型:显示流程办理情况，流程不在的显示消息详细
    /**
     * Boxed Integer, so it can be null when no icon is set, unlike the primitive clientShowFlag,
     * which defaults to false.
     */
    private Integer icon;
    private String push_type;

    public String getPush_type() {
        return push_type;
    }

    /**
     * Takes Object so callers can pass whatever a JSON field held. A JSONArray is read as a list
     * through the HomePageMessageListToken type, and a JSONObject becomes a one-element list. Null
     * or any other type returns an empty list. toString on either org.json type gives the JSON
     * text that GsonHelper reads. A single object that comes back as null is not added.
     */
    public static List<HomePageMessage> parseArray(Object object) {
        List<HomePageMessage> arrayList = new ArrayList<HomePageMessage>();

        if (object != null) {

            if (object instanceof JSONArray) {
                arrayList = GsonHelper.getInstance().<HomePageMessage> fromJsonList(
                        object.toString(), new HomePageMessageListToken().getType());
            } else if (object instanceof JSONObject) {
                HomePageMessage result = GsonHelper.getInstance().fromJson(object.toString(),
                        HomePageMessage.class);
                if (result != null) {
                    arrayList.add(result);
                }
            }
        }

        return arrayList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPushDealTYpe() {
        return pushDealType;
    }

    public void setPushDealTYpe(String pushDealType) {
        this.pushDealType = pushDealType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Map<String, String>> getClientList() {
        return clientList;
    }

    public void setClientList(List<Map<String, String>> clientList) {
        this.clientList = clientList;
    }

    private String content;

    private List<Map<String, String>> clientList;

    public boolean isClientShowFlag() {
        return clientShowFlag;
    }

    public void setClientShowFlag(boolean clientShowFlag) {
        this.clientShowFlag = clientShowFlag;
    }

    private boolean clientShowFlag; // 标记是否显示FlowImage

    private String messageNum;

    public String getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(String messageNum) {
        this.messageNum = messageNum;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }
}
