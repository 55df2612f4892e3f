/*
 * Immutable pair of a name and an int count, set once in the constructor and only read afterwards.
 */
package com.talvirio.android.hightway.model;

public class ModelNameCount {
    private String  name;
    private int count;
    
    public ModelNameCount(String name ,int count) {
        this.count = count;
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public int getCount() {
        return count;
    }
    
}
