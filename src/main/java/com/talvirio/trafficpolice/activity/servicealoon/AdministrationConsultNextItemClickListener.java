package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.AdministrationConsulNextInfo;

import java.io.Serializable;

/**
 * A tap on a leaf opens the detail screen; a tap on a node with children opens another list
 * screen.
 */
class AdministrationConsultNextItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final AdministrationConsultNextActivity activity;

    AdministrationConsultNextItemClickListener(AdministrationConsultNextActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        AdministrationConsulNextInfo administrationconsulnextinfo = (AdministrationConsulNextInfo)((Adapter)adapterview.getAdapter()).getItem(i);
        // The tapped item's getChildEnt is the key into nextAllBeans. A mapped bean with a null or
        // empty child list counts as a leaf.
        if(((AdministrationConsulNextInfo)activity.nextAllBeans.get(administrationconsulnextinfo.getChildEnt())).getChildList() == null || ((AdministrationConsulNextInfo)activity.nextAllBeans.get(administrationconsulnextinfo.getChildEnt())).getChildList().size() == 0)
        {
            Intent intent1 = new Intent(activity, AdministrationConsultDetailActivity.class);
            // For a leaf, the mapped bean, not the tapped item, is passed as next_bean.
            intent1.putExtra("next_bean", (Serializable)activity.nextAllBeans.get(administrationconsulnextinfo.getChildEnt()));
            activity.startActivity(intent1);
        } else
        {
            Intent intent = new Intent(activity, AdministrationConsultNextActivity.class);
            // For a branch, the tapped item and the whole map are passed so the next screen can
            // resolve its own children.
            intent.putExtra("next_bean", administrationconsulnextinfo);
            intent.putExtra("next_all_bean", activity.nextAllBeans);
            activity.startActivity(intent);
        }
    }
}
