/*
 * Finishes the owning InputApplyInfoActivity on each click; no result is set first, so the caller
 * sees the default canceled result.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ApplyInfoCancelListener implements android.view.View.OnClickListener
  {
    final InputApplyInfoActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }

    ApplyInfoCancelListener(InputApplyInfoActivity activity)
    {
        this.activity = activity;
    }
  }
