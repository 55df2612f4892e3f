/*
 * Plain holder that ties a road segment, given by roadCode, startCode and endCode, to an exchange
 * road by code and name, together with a direction. Every value is a String except direction, and
 * toString prints all six fields for logging.
 */
package com.talvirio.android.hightway.model;

public class ModelConnectHightway {
    private String roadCode;
    private String startCode;
    private String endCode;
    private String exchangeRoadCode;
    /**
     * Boxed Integer, so an unset direction is null rather than 0; unboxing it to an int while it
     * is null throws NullPointerException.
     */
    private Integer direction;
    private String exchangeRoadName;
    
    public String getRoadCode() {
        return roadCode;
    }
    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }
    public String getStartCode() {
        return startCode;
    }
    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }
    public String getEndCode() {
        return endCode;
    }
    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }
    public String getExchangeRoadCode() {
        return exchangeRoadCode;
    }
    public void setExchangeRoadCode(String exchangeRoadCode) {
        this.exchangeRoadCode = exchangeRoadCode;
    }
    public Integer getDirection() {
        return direction;
    }
    public void setDirection(Integer direction) {
        this.direction = direction;
    }
    public String getExchangeRoadName() {
        return exchangeRoadName;
    }
    public void setExchangeRoadName(String exchangeRoadName) {
        this.exchangeRoadName = exchangeRoadName;
    }
    
    @Override
    public String toString() {
        // The labels ExchangeRoadCode and ExchangeRoadName are capitalized, unlike the field
        // names, so log searches must use that spelling.
        return "ModelConnectHightway [roadCode=" + roadCode + ", startCode=" + startCode + ", endCode=" + endCode + ", ExchangeRoadCode="
                + exchangeRoadCode + ", direction=" + direction + ", ExchangeRoadName=" + exchangeRoadName + "]";
    }
    
}
