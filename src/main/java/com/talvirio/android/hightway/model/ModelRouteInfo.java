/*
 * Holds a route's start name, end name, road name and road description; all four can be set, but
 * only endName can be read back from this class.
 */
package com.talvirio.android.hightway.model;

public class ModelRouteInfo {
    private String startName;
    private String roadName;
    private String endName;
    private String roadDesc;
    public void setStartName(String startName) {
        this.startName = startName;
    }
    public void setEndName(String endName) {
        this.endName = endName;
    }
    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }
    public void setRoadDesc(String roadDesc) {
        this.roadDesc = roadDesc;
    }
    public String getEndName() {
        return endName;
    }
}
