/*
 * Interface for components that can be opened and closed on demand.
 */
package com.talvirio.trafficpolice.widget;

public interface Toggleable {

    /**
     * 打开
     */
    void open();

    /**
     * 关闭
     */
    void close();
}
