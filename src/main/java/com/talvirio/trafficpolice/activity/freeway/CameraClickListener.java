/*
 * Handles a tap on a highway camera view: only when the activity's popupMode is 1 does it show a
 * progress message and load road events for the device ids of the modelHightWayCamera stored as
 * the view's tag.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.util.Log;
import android.view.View;

class CameraClickListener implements View.OnClickListener
        {
final ShowRoadInfoPicActivity activity;

    CameraClickListener(ShowRoadInfoPicActivity activity)
        {
        this.activity = activity;
        }

    @Override
    public void onClick(View v)
        {
        // Any other popupMode ignores the tap.
        if(activity.popupMode == 1)
        {
        Log.i("ABC","查询高速快拍");
				activity.showSearchProcess("正在为您查询高速快拍....");
        // 获取当前高速code,查询当前高速快拍
        modelHightWayCamera mw = (modelHightWayCamera) v.getTag();
				activity.loadRoadEvents(mw.getDeviceIds());
        }
        }
        }
