/*
 * Describes one service hall by its code, name and area code. parserHall parses a JSON array of
 * such halls into a list.
 */
package com.talvirio.trafficpolice.model;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HallModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String hallCode; // 办理厅编码
    private String hallName; // 办理厅名称
    private String areaCode; // 办理厅归属区域编码

    public String getHallCode() {
        return hallCode;
    }

    public void setHallCode(String hallCode) {
        this.hallCode = hallCode;
    }

    public String getHallName() {
        return hallName;
    }

    public void setHallName(String hallName) {
        this.hallName = hallName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * 解析办理厅
     */
    public static List<HallModel> parserHall(String jsonstr) {
        List<HallModel> hallResult = new ArrayList<HallModel>();
        HallModel hall = null;
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonstr);
            Log.i("HallModel", "jsonArray = " + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                hall = new HallModel();
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                hall.setHallCode(jsonObject.getString("hallCode"));
                hall.setHallName(jsonObject.getString("hallName"));
                hall.setAreaCode(jsonObject.getString("areaCode"));
                hallResult.add(hall);
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("HallModel", "HallModel = " + hallResult.size());
        return hallResult;
    }

}
