/*
 * Handles the confirm click of a dialog whose layout holds the groupMode radio group. It reads the
 * checked radio button and starts the matching screen from the owner's activity: freeway road,
 * city traffic, simple city traffic or route creation. With nothing checked, or another id,
 * nothing starts.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.freeway.FreewayRoadActivity;
import com.talvirio.trafficpolice.activity.myRoute.ActivityMyRouteNamed;
import com.talvirio.trafficpolice.activity.servicealoon.CityTrafficActivity;
import com.talvirio.trafficpolice.activity.servicealoon.CityTrafficSimpleActivity;

/**
 * 功能入口选择监听器
 */
class ServiceChoiceListener implements DialogInterface.OnClickListener {
    final CollectionItemClickListener owner;
    private final LinearLayout layout;

    ServiceChoiceListener(CollectionItemClickListener owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RadioGroup group = (RadioGroup) layout.findViewById(R.id.groupMode);
        group.getCheckedRadioButtonId();

        // The checks run in order on the same checked id, so at most one screen starts per click.
        if (group.getCheckedRadioButtonId() == R.id.radioFreeway) {
            Intent freeway = new Intent(this.owner.activity, FreewayRoadActivity.class);
            this.owner.activity.startActivity(freeway);
        } else if (group.getCheckedRadioButtonId() == R.id.radioRoad) {
            // The road choice passes caermaGrouping=true to CityTrafficActivity. This and the next
            // two intents are built on appContext; only the freeway intent uses the activity
            // itself.
            Intent detail = new Intent(this.owner.activity.appContext, CityTrafficActivity.class);
            detail.putExtra("caermaGrouping", true);
            this.owner.activity.startActivity(detail);
        } else if (group.getCheckedRadioButtonId() == R.id.radioRegion) {
            Intent detail = new Intent(this.owner.activity.appContext, CityTrafficSimpleActivity.class);
            this.owner.activity.startActivity(detail);
        } else if (group.getCheckedRadioButtonId() == R.id.radioCreate) {
            // The route screen receives its title text and updateName="create" as extras.
            Intent intent = new Intent(this.owner.activity.appContext, ActivityMyRouteNamed.class);
            intent.putExtra("tv_title", "创建我的路线");
            intent.putExtra("updateName", "create");
            this.owner.activity.startActivity(intent);
        }
    }
}
