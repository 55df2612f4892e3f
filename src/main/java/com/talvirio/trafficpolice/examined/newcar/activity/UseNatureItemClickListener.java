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
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Ignores a null or empty array and an index past its end. useNaturesName must be at least
        // as long as useNatures.
        if (useNatures != null && useNatures.length != 0 && i < useNatures.length)
        {
            String s = useNatures[i];
            Intent intent = new Intent();
            intent.putExtra("result_use_nature", s);
            intent.putExtra("result_use_nature_name", useNaturesName[i]);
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
