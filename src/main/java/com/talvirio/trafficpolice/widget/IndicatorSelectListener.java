/*
 * Callback told which indicator position became selected.
 */
package com.talvirio.trafficpolice.widget;

public interface IndicatorSelectListener {
    void onSelected(int position);
}
