/*
 * Holds one rule value keyed by business type, module and region. parseInfo parses a JSON array of
 * such rules into a LinkedList.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类型：出入境咨询详情模板下的规则
 * 
 */
public class ImmigrationConsulDetailRule implements Serializable {

    private static final long serialVersionUID = 1L;

    private String biztypeId;// 业务编号
    private String id;// 唯一编号
    private String modeId;// 模块标识 ID
    private String regionId;// 行政区域编码
    private String ruleValue;// 规则值

    public String getBiztypeId() {
        return biztypeId;
    }

    public void setBiztypeId(String biztypeId) {
        this.biztypeId = biztypeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }

    /**
     * Missing keys become empty strings through optString, but each element must be a JSON object.
     * Otherwise getJSONObject throws, the exception is printed, and only the rules read before it
     * are returned. Example: '[{"ruleValue":"2"},5]' yields one rule with ruleValue "2" and the
     * other fields "". Invalid JSON gives an empty list.
     */
    public static LinkedList<ImmigrationConsulDetailRule> parseInfo(String resultStr) {
        LinkedList<ImmigrationConsulDetailRule> detailRulesList = new LinkedList<ImmigrationConsulDetailRule>();
        JSONArray jo;
        try {
            jo = new JSONArray(resultStr);
            // An empty array skips the loop; both returns hand back the same list.
            if (jo != null && jo.length() > 0) {
                for (int i = 0; i < jo.length(); i++) {
                    JSONObject job = jo.getJSONObject(i);
                    ImmigrationConsulDetailRule rule = new ImmigrationConsulDetailRule();
                    rule.setBiztypeId(job.optString("biztypeId"));
                    rule.setId(job.optString("id"));
                    rule.setModeId(job.optString("modeId"));
                    rule.setRegionId(job.optString("regionId"));
                    rule.setRuleValue(job.optString("ruleValue"));
                    // Rules are appended in array order, so the list keeps the order of the input.
                    detailRulesList.add(rule);
                }
                return detailRulesList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detailRulesList;
    }

}
