/*
 * Menu item that submits the selected camera points as one comma-separated poiid string through
 * the activity's submitRoute. When none are selected, it toasts a prompt instead.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.widget.Toast;

import com.talvirio.trafficpolice.widget.ValueItem;

/**
 * <p>保存路线单击监听程序.</p>
 * 
 *
 */
class SaveRouteClick extends ValueItem {
    final ActivityChooseMyRoute activity;
    
    SaveRouteClick(ActivityChooseMyRoute activity, String name, int drawableId) {
        super(name, drawableId);
        this.activity = activity;
    }
    
    @Override
    public void onClick() {
        if(!activity.favoritePoiIds.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for(int i = 0; i < activity.favoritePoiIds.size(); i ++) {
                // Only the first id goes in without a leading comma; ids 12, 7 and 30 give
                // "12,7,30".
                if(i == 0) {
                    builder.append(activity.favoritePoiIds.get(i));
                } else {
                    builder.append("," + activity.favoritePoiIds.get(i));
                }
            }
            activity.submitRoute(String.valueOf(builder));
        } else {
            Toast.makeText(activity.getApplicationContext(), "请添加监控照片点！", Toast.LENGTH_SHORT).show();
        }
    }

}
