/*
 * Callback interface that receives the index of the newly selected page.
 */
package com.talvirio.trafficpolice.widget;

public interface OnPageSelectedListener {

    public void onPageSelected(int position);

}
