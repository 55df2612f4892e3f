/*
 * When its view is clicked, closes only the AdministrationConsultNextActivity it was built with,
 * leaving any other activities open.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.View;

class FinishClickListener
    implements android.view.View.OnClickListener
{

    final AdministrationConsultNextActivity activity;

    FinishClickListener(AdministrationConsultNextActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
