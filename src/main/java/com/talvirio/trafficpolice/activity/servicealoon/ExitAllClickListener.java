/*
 * Closes the whole consult flow on click by calling finish on every activity held in
 * AdministrationConsultActivity.activityStack. The loop calls finish in its update clause and
 * leaves the stack itself unchanged.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.view.View;

import java.util.Iterator;

class ExitAllClickListener
    implements android.view.View.OnClickListener
{

    final AdministrationConsultNextActivity activity;

    ExitAllClickListener(AdministrationConsultNextActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        for(Iterator iterator = AdministrationConsultActivity.activityStack.iterator(); iterator.hasNext(); ((Activity)iterator.next()).finish());
    }
}
