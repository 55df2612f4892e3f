/*
 * Callback interface that receives the index of a newly shown page.
 */
package com.talvirio.trafficpolice.widget;

public interface PageChangeCallback {
    void onPageChange(int page);
}
