/*
 * Opens ApplyOfficeMapActivity for a SubstationInfo the adapter has already built. It passes the
 * object unchanged under the same "substationinfo" extra key that CarChangeOfficerClickListener
 * uses.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.talvirio.trafficpolice.examined.entity.SubstationInfo;
import com.talvirio.trafficpolice.examined.newcar.activity.ApplyOfficeMapActivity;

class ExaminedApplyOfficerClickListener implements OnClickListener {

    private final SubstationInfo info;
    final ExaminedApplyOfficerAdapter adapter;

    ExaminedApplyOfficerClickListener(ExaminedApplyOfficerAdapter adapter, SubstationInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                ApplyOfficeMapActivity.class);
        // Same clear-top launch as the other map listeners, started from the context held by
        // ExaminedApplyOfficerAdapter.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("substationinfo", info);
        adapter.context.startActivity(intent);
    }

}
