/*
 * Pairs the title of a frequently used service with the URL of its icon; both are plain strings
 * with no checks.
 */
package com.talvirio.trafficpolice.model;

/**
 * 车驾管首页，常用服务UI显示
 */
public class HomePageCollect {
    // 标记的标题
    private String collectText;

    public String getCollectText() {
        return collectText;
    }

    public void setCollectText(String collectText) {
        this.collectText = collectText;
    }

    // 标记图标的URL
    private String collectIconURl;

    public String getCollectIconURl() {
        return collectIconURl;
    }

    public void setCollectIconURl(String collectIconURl) {
        this.collectIconURl = collectIconURl;
    }

}
