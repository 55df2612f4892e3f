/*
 * Serializable road-condition record for one highway: names, cities and node names of its
 * endpoints, status, description, picture, flags and per-type event counts. A static parse builds
 * a list of these records from JSON. A JSONArray is decoded as a whole list through the
 * ModelGaoSuLuKuangListType token. A JSONObject is decoded as one record and wrapped in a
 * single-element list. Both paths hand the value's string form to JsonParser2, and any other
 * input, null included, gives an empty list.
 */
package com.talvirio.android.hightway.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talvirio.android.hightway.util.JsonParser2;

public class ModelGaoSuLuKuang implements Serializable {

    /**
     * 高速路况
     */
    private static final long serialVersionUID = 1L;
    private String endCity;
    private String endNodeName;
    private String eventType;
    /**
     * Kept as an int rather than a boolean, so it carries whatever number the source data holds.
     */
    private int hasSA;
    private long id;
    private int roStatus;
    private String roadCode;
    private String roadDesc;
    private String roadName;
    private String roadNumber;
    private String roadPic;
    private String startCity;
    private String startNodeName;
    private int isTop;
    private String startend;// 起点终点节点编号
    /**
     * Maps a string key to an integer count; it stays null unless it is set or decoded.
     */
    private Map<String, Integer> eventCount;
    public String getStartend() {
        return startend;
    }
    public void setStartend(String startend) {
        this.startend = startend;
    }
    public Map<String, Integer> getEventCount() {
        return eventCount;
    }
    public void setEventCount(Map<String, Integer> eventCount) {
        this.eventCount = eventCount;
    }
    public String getEndCity() {
        return endCity;
    }
    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }
    public String getEndNodeName() {
        return endNodeName;
    }
    public void setEndNodeName(String endNodeName) {
        this.endNodeName = endNodeName;
    }
    public String getEventType() {
        return eventType;
    }
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
    public int getHasSA() {
        return hasSA;
    }
    public void setHasSA(int hasSA) {
        this.hasSA = hasSA;
    }
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public int getRoStatus() {
        return roStatus;
    }
    public void setRoStatus(int roStatus) {
        this.roStatus = roStatus;
    }
    public String getRoadCode() {
        return roadCode;
    }
    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }
    public String getRoadDesc() {
        return roadDesc;
    }
    public void setRoadDesc(String roadDesc) {
        this.roadDesc = roadDesc;
    }
    public String getRoadName() {
        return roadName;
    }
    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }
    public String getRoadNumber() {
        return roadNumber;
    }
    public void setRoadNumber(String roadNumber) {
        this.roadNumber = roadNumber;
    }
    public String getRoadPic() {
        return roadPic;
    }
    public void setRoadPic(String roadPic) {
        this.roadPic = roadPic;
    }
    public String getStartCity() {
        return startCity;
    }
    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }
    public String getStartNodeName() {
        return startNodeName;
    }
    public void setStartNodeName(String startNodeName) {
        this.startNodeName = startNodeName;
    }
    @Override
    public String toString() {
        // startend is not included in this output.
        return "ModelGaoSuLuKuang [endCity=" + endCity + ", endNodeName=" + endNodeName + ", eventType=" + eventType + ", hasSA=" + hasSA + ", id=" + id
                + ", roStatus=" + roStatus + ", roadCode=" + roadCode + ", roadDesc=" + roadDesc + ", roadName=" + roadName + ", roadNumber="
                + roadNumber + ", roadPic=" + roadPic + ", startCity=" + startCity + ", startNodeName=" + startNodeName + ", isTop=" + isTop
                + ", eventCount=" + eventCount + "]";
    }
    
    /**
     * The isTop accessors sit after toString, apart from the other accessors, but they work the
     * same way.
     */
    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }
    
    public int getIsTop() {
        return isTop;
    }
    /**
     * 解析高速路况JSON包
     * 
     * @param data JSONArray或JSONObject
     * @return 解析后的高速路况实体列表
     */
    public static List<ModelGaoSuLuKuang> parse(Object data) {
        // Starts empty, so input that is neither a JSONArray nor a JSONObject comes back as an
        // empty list rather than null.
        List<ModelGaoSuLuKuang> list = new ArrayList<ModelGaoSuLuKuang>();
        if (data instanceof JSONArray) {
            // A TypeToken subclass keeps the generic List<ModelGaoSuLuKuang> type at runtime,
            // which a class literal cannot express, so each array element is decoded into this
            // class; the result replaces the empty list.
            list = JsonParser2.getInstance().fromJsonList(data.toString(), new ModelGaoSuLuKuangListType().getType());
        } else if (data instanceof JSONObject) {
            ModelGaoSuLuKuang kuang = JsonParser2.getInstance().fromJson(data.toString(), ModelGaoSuLuKuang.class);
            // A null result from decoding is skipped, so the list stays empty instead of holding a
            // null element.
            if (kuang != null) {
                list.add(kuang);
            }
        }
        return list;
    }
    
}
