/*
 * Callback interface that receives the clicked view.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;

public interface ViewClickCallback {
    void onClick(View view);
}
