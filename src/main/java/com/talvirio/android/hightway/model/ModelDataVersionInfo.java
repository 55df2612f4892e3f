/*
 * Holds a newVersion number and an int type, both 0 until set, with a toString that prints both
 * for logging.
 */
package com.talvirio.android.hightway.model;

public class ModelDataVersionInfo {
    private int newVersion;
    private int type;
    
    public int getNewVersion() {
        return newVersion;
    }
    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    
    @Override
    public String toString() {
        return "ModelDataVersionInfo [newVersion=" + newVersion + ", type=" + type + "]";
    }
}
