/*
 * Holds seven event fields as strings, but only messageContent has a getter and no field has a
 * setter, so in this code the other six can be read only through toString.
 */
package com.talvirio.android.hightway.model;

public class ModelEventForLocation {
    private String eventTitle ;
    private String messageContent;
    private String happenTime ;
    private String getBackTime ;
    private String eventType  ;
    private String startName  ;
    private String endName  ;
    public String getMessageContent() {
        return messageContent;
    }
    
    @Override
    public String toString() {
        return "ModelEventForLocation [eventTitle=" + eventTitle + ", messageContent=" + messageContent + ", happenTime=" + happenTime
                + ", getBackTime=" + getBackTime + ", eventType=" + eventType + ", startName=" + startName + ", endName=" + endName + "]";
    }
    
}
