/*
 * One leg of a route plan: mileage and road code as strings, plus the Fee entries for each vehicle
 * type. A static paser builds the legs from the plan array of a JSON response. Each element needs
 * mile, roadCode and a feeList array whose items carry carType and fee.
 */
package com.talvirio.android.hightway.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelPlan implements Serializable{
    private String mile;
    private String roadCode;
    private List<Fee> fees;
    public String getMile() {
        return mile;
    }
    public void setMile(String mile) {
        this.mile = mile;
    }
    public String getRoadCode() {
        return roadCode;
    }
    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }
    public List<Fee> getFees() {
        return fees;
    }
    public void setFees(List<Fee> fees) {
        this.fees = fees;
    }
    @Override
    public String toString() {
        return "ModelPlan [mile=" + mile + ", roadCode=" + roadCode + ", fees=" + fees + "]";
    }
    
    /**
     * Input that is not a JSON object with a plan array gives an empty list. Any other missing key
     * or bad entry is swallowed and ends parsing, returning the legs finished so far; for example,
     * if the second of three elements lacks feeList, only the first is returned.
     */
    public static List<ModelPlan> paser(String response) {
        List<ModelPlan> list = new ArrayList<ModelPlan>();
        
        try {
            JSONObject json = new JSONObject(response);
            JSONArray array = json.getJSONArray("plan");
            for (int i = 0; i < array.length(); i++) {
                ModelPlan plan = new ModelPlan();
                List<Fee> feeList = new ArrayList<Fee>();
                JSONObject subJson = array.getJSONObject(i);
                // org.json getString turns a numeric value into text, so a mile of 12.5 is stored
                // as "12.5".
                plan.setMile(subJson.getString("mile")+"");
                plan.setRoadCode(subJson.getString("roadCode"));
                
                JSONArray jsonFeeList = subJson.getJSONArray("feeList");
                
                for (int j = 0; j < jsonFeeList.length(); j++) {
                    Fee fee = new Fee();
                    JSONObject subFeeJson = jsonFeeList.getJSONObject(j);
                    fee.setCarType(subFeeJson.getString("carType"));
                    fee.setFee(subFeeJson.getString("fee"));
                    
                    feeList.add(fee);
                }
                
                // Each leg gets its own list, created new for every array element, so legs never
                // share fee lists.
                plan.setFees(feeList);
                
                list.add(plan);
            }
        } catch (Exception e) {
            
        }
        
        return list;
    }
}
