/*
 * Describes a road near a location, with station, road code and coordinates kept as strings. A
 * static parser builds these records from the roadList entry of a JSON response. There are no
 * setters, and only roadCode and coordinates have getters, so in this code instances are built
 * only by parseNearbyRoads.
 */
package com.talvirio.android.hightway.model;

import com.talvirio.android.hightway.util.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelNearbyRoads {
    private String station;
    private String roadCode;
    private String coordinates;
    public String getRoadCode() {
        return roadCode;
    }
    public String getCoordinates() {
        return coordinates;
    }
    
    @Override
    public String toString() {
        return "ModelNearbyRoads [station=" + station + ", roadCode=" + roadCode + ", coordinates=" + coordinates + "]";
    }
    
    /**
     * 解析定位附近的道路
     * @param response JSON包
     * @return 道路信息实体类列表
     */
    public static List<ModelNearbyRoads> parseNearbyRoads(String response) {
        List<ModelNearbyRoads> lst = new ArrayList<ModelNearbyRoads>();
        
        try {
            JSONObject json = new JSONObject(response);
           // A response without a roadList key returns an empty list.
           if(json.has("roadList")){
               Object roadList = json.get("roadList");
               // A list is decoded through its TypeToken and a single object becomes a one-element
               // list; any other value type, such as a string, is ignored.
               if(roadList instanceof JSONArray){
                   lst = JsonParser.getInstance().parseList(roadList.toString(), new ModelNearbyRoadsListType().getType());
               }else if(roadList instanceof JSONObject){
                   ModelNearbyRoads  model = JsonParser.getInstance().parseObject(roadList.toString(), ModelNearbyRoads.class);
                   if (model != null) {
                       lst.add(model);
                   }
               }
           }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return lst;
    }
    
}
