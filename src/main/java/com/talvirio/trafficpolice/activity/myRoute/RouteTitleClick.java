/*
 * Click handler for a road-section header. It moves the current-section indicator to the tapped
 * header and slides the panel back with a ScrollRouteTask step of 30. It then shows the section
 * label and loads that section's camera pages.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CameraInfo;

import java.util.List;

/**
 * <p>路段标题单击，切换当前路段并加载该路段快拍.</p>
 * 
 *
 */
class RouteTitleClick implements View.OnClickListener {
    final ActivityChooseMyRoute activity;
    private final String label;
    private final List<CameraInfo> list;
    
    RouteTitleClick(ActivityChooseMyRoute activity, String label, List<CameraInfo> list) {
        this.activity = activity;
        this.label = label;
        this.list = list;
    }
    
    @Override
    public void onClick(View view) {
        // The old header's indicator must be hidden before firstRegionHeader is replaced, or the
        // reference to that header is lost.
        View indicator = activity.firstRegionHeader.findViewById(R.id.current_region_indicator);
        indicator.setVisibility(View.GONE);
        indicator = view.findViewById(R.id.current_region_indicator);
        indicator.setVisibility(View.VISIBLE);
        activity.firstRegionHeader = view;
        // A positive step raises leftMargin toward 0, bringing the slide layout back to its start.
        new ScrollRouteTask(activity).execute(30);
        activity.roadNameView.setText(label);
        //加载本路段快拍
        activity.loadPages(list);
    }
}
