/*
 * Grid item click handler that shows the image at the clicked position on the simple city traffic
 * screen.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class CityTrafficItemClickListener implements AdapterView.OnItemClickListener {

    final CityTrafficSimpleActivity activity;

    CityTrafficItemClickListener(CityTrafficSimpleActivity cityTrafficSimpleActivity) {
        this.activity = cityTrafficSimpleActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Exceptions from showImage, such as a position outside the image list, are caught and
        // logged.
        try {
            activity.showImage(position);
        } catch (Exception e) {
            Log.e("===", e.getMessage());
        }
    }
}
