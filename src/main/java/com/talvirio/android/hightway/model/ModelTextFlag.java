/*
 * Pairs a text string with a boolean flag that stays false until setFlag changes it.
 */
package com.talvirio.android.hightway.model;

public class ModelTextFlag {
    private String text;
    private boolean flag = false;
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
    public boolean isFlag() {
        return flag;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    
    
}
