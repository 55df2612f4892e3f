/*
 * Callback interface with a single onClick method that takes no arguments.
 */
package com.talvirio.trafficpolice.widget;

public interface SearchClickListener {
    void onClick();
}
