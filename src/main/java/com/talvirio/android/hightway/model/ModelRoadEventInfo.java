/*
 * Serializable record of one road-section event: when it happened, its title and its message text,
 * all kept as plain strings with getters and setters. happenTime is stored as text and is never
 * parsed into a date here.
 */
package com.talvirio.android.hightway.model;

import java.io.Serializable;

public class ModelRoadEventInfo implements Serializable {

    /**
     * 高速路段信息
     */
    private static final long serialVersionUID = 1L;

    private String happenTime;

    private String eventTitle;

    private String messageContent;

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

}
