/*
 * Callback interface that receives a string tag and the clicked view.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;

public interface ItemClickCallback {
    public void onClick(String tag, View view);
}
