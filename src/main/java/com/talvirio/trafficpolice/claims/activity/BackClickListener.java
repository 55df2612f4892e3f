/*
 * Click handler that closes the kuaichelipei_detail activity it was built with by calling finish
 * on it, for whichever view it is attached to.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.view.View;

class BackClickListener
    implements android.view.View.OnClickListener
{

    final kuaichelipei_detail activity;

    BackClickListener(kuaichelipei_detail kuaichelipei_detail1)
    {
        super();
        activity = kuaichelipei_detail1;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
