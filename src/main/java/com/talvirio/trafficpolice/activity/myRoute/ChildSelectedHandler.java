/*
 * Updates the POI name label whenever the camera pager settles on a page. The name comes from the
 * CameraInfo stored as the tag of the pager child at the selected index.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.view.View;

import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.widget.OnPageSelectedListener;

/**
 * <p>用于快拍滑动时，处理界面显示UI.</p>
 * 
 *
 */
class ChildSelectedHandler implements OnPageSelectedListener{
    final ActivityChooseMyRoute activity;

    ChildSelectedHandler(ActivityChooseMyRoute activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Relies on pager children being in page order and each carrying a CameraInfo tag.
        View pageView = activity.cameraPager.getChildAt(position);
        CameraInfo camera = (CameraInfo)pageView.getTag();
        activity.poiNameView.setText(camera.getPoiname());
    }
}
