/*
 * Menu item that deselects one camera point in ActivityChooseMyRoute. It resets the point's
 * numbered button and drops the camera's poiid from favoritePoiIds, the list SaveRouteClick
 * submits. It also removes the matching camera from selectedCameras.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.view.View;
import android.widget.Button;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.widget.ValueItem;

/**
 * <p>移除某个快拍.</p>
 * 
 *
 */
class RemoveCameraClick extends ValueItem {
    final ActivityChooseMyRoute activity;
    private final View view;
    private final int position;
    private final CameraInfo camera;

    RemoveCameraClick(ActivityChooseMyRoute activity, String name,
            int drawableId, final View view, final int position, final CameraInfo camera) {
        super(name, drawableId);
        this.view = view;
        this.activity = activity;
        this.position = position;
        this.camera = camera;
    }

    @Override
    public void onClick() {
        // The stored view must be a Button, or the cast fails.
        Button button = (Button)view;
        button.setBackgroundResource(R.drawable.round_button_off);
        // A null tag and the off background together mark the button as unselected.
        button.setTag(null);
        // Buttons are labelled from 1, so position 0 shows "1".
        button.setText(position + 1 + "");
        
        System.out.println("poiidList－－－"+activity.favoritePoiIds.toString());
        // Removes the first entry equal to this camera's poiid.
        activity.favoritePoiIds.remove(camera.getPoiid());
        System.out.println("poiidList－－2－－"+activity.favoritePoiIds.toString());
        for(CameraInfo cameraInfo:activity.selectedCameras){
            if(camera.getPoiid().equals(cameraInfo.getPoiid())){
                // Breaking right after the removal is required, because continuing the for-each
                // over the modified list would throw ConcurrentModificationException.
                activity.selectedCameras.remove(cameraInfo);
                System.out.println("listPoiInfo删除id－－－"+camera.getPoiid());
                break;
            }
        }
    }

}
