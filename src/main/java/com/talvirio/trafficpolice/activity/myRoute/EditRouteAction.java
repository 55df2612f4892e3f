/*
 * Menu item that opens ActivityChooseMyRoute in update mode for the route being viewed. It passes
 * the route's name, lineId and current camera list, and waits for a result under request code 40.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.content.Intent;

import com.talvirio.trafficpolice.widget.ValueItem;

/**
 * <p>编辑路线单击监听程序.</p>
 * 
 */
class EditRouteAction extends ValueItem {
    final ActivityMyLRouteInfo activity;
    
    EditRouteAction(ActivityMyLRouteInfo activity, String name, int drawableId) {
        super(name, drawableId);
        this.activity = activity;
    }
    
    @Override
    public void onClick() {
        Intent intent = new Intent();  
        intent.setClass(activity.getApplicationContext(), ActivityChooseMyRoute.class);
        // The name is forwarded from the extra this activity was itself started with.
        intent.putExtra("name", activity.getIntent().getStringExtra("name"));
        intent.putExtra("update", "updateRoute");
        intent.putExtra("lineId", activity.lineId);
        intent.putParcelableArrayListExtra("list", activity.cameraList);
        activity.startActivityForResult(intent, 40); 
    }
}
