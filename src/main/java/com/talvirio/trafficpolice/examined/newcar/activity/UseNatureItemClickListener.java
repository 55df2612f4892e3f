/*
 * Returns the tapped use-nature code and its display name to the caller of ChooseUseNatureActivity
 * as a RESULT_OK intent, then finishes that activity.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class UseNatureItemClickListener implements android.widget.AdapterView.OnItemClickListener
  {
    final ChooseUseNatureActivity activity;
    private final String useNatures[];
    private final String useNaturesName[];

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Only useNatures is bounds-checked, so useNaturesName must be at least as long. A null or
        // empty code array, or a position past its end, ignores the tap and leaves the screen
        // open.
        if (useNatures != null && useNatures.length != 0 && position < useNatures.length)
        {
            String s = useNatures[position];
            Intent intent = new Intent();
            intent.putExtra("result_use_nature", s);
            intent.putExtra("result_use_nature_name", useNaturesName[position]);
            // The code and its display name are returned under two
            // separate extra keys.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    UseNatureItemClickListener(ChooseUseNatureActivity activity, String useNatures[], String useNaturesName[])
    {
        this.activity = activity;
        this.useNatures = useNatures;
        this.useNaturesName = useNaturesName;
    }
  }
