/*
 * Serializable pair of strings, a title and a content text, exposed through getTitle/setTitle and
 * getContent/setContent, whose names differ from the underscored fields.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class Dynamic implements Serializable {
    private static final long serialVersionUID = 3821965470044581712L;
    private String dynamic_title; // 动态标题
    private String dynamic_content; // 动态内容

    public String getTitle() {
        return dynamic_title;
    }

    public void setTitle(String dynamic_title) {
        this.dynamic_title = dynamic_title;
    }

    public String getContent() {
        return dynamic_content;
    }

    public void setContent(String dynamic_content) {
        this.dynamic_content = dynamic_content;
    }

}
