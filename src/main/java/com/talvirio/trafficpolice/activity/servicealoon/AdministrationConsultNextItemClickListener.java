/*
 * Handles a tap on a consult list row by looking up the row's full node in nextAllBeans with
 * getChildEnt. A node with no children opens AdministrationConsultDetailActivity with that
 * looked-up node. A node with children opens another AdministrationConsultNextActivity for the
 * next level.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.AdministrationConsulNextInfo;

class AdministrationConsultNextItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final AdministrationConsultNextActivity activity;

    AdministrationConsultNextItemClickListener(AdministrationConsultNextActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        AdministrationConsulNextInfo info = (AdministrationConsulNextInfo)parent.getAdapter().getItem(position);
        // A null child list and an empty child list both count as a leaf.
        if(activity.nextAllBeans.get(info.getChildEnt()).getChildList() == null || activity.nextAllBeans.get(info.getChildEnt()).getChildList().size() == 0)
        {
            Intent detailIntent = new Intent(activity, AdministrationConsultDetailActivity.class);
            detailIntent.putExtra("next_bean", activity.nextAllBeans.get(info.getChildEnt()));
            activity.startActivity(detailIntent);
        } else
        {
            Intent intent = new Intent(activity, AdministrationConsultNextActivity.class);
            // The deeper screen gets the tapped row itself plus the whole nextAllBeans, so it can
            // resolve its own rows with the same lookup.
            intent.putExtra("next_bean", info);
            intent.putExtra("next_all_bean", activity.nextAllBeans);
            activity.startActivity(intent);
        }
    }
}
