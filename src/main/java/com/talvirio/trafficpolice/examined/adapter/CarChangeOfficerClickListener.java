/*
 * Opens the map screen for one office when its row's map button is tapped. onClick copies the
 * item's coordinates, name, address and phone into a new SubstationInfo. It passes that as the
 * "substationinfo" extra to ApplyOfficeMapActivity, started from the adapter's context.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.talvirio.trafficpolice.examined.entity.SubstationInfo;
import com.talvirio.trafficpolice.examined.newcar.activity.ApplyOfficeMapActivity;
import com.talvirio.trafficpolice.model.CarChangeFensuoItem;

/**
 * @title 【换证业务中单击事件设置】
 */

class CarChangeOfficerClickListener implements OnClickListener {

    private final CarChangeFensuoItem item;
    final CarChangeApplyOfficerAdapter adapter;

    CarChangeOfficerClickListener(CarChangeApplyOfficerAdapter adapter, CarChangeFensuoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SubstationInfo bel = new SubstationInfo();
        bel.setJd(item.getJd());
        bel.setWd(item.getWd());
        bel.setFsmc(item.getFsmc());
        bel.setFsdz(item.getFsdz());
        bel.setFslxdh(item.getFslxdh());
        Intent intent = new Intent(adapter.context,
                ApplyOfficeMapActivity.class);
        // setFlags replaces any earlier flags. With clear-top, if a map activity is already in the
        // task, the activities above it are finished rather than a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("substationinfo", bel);
        adapter.context.startActivity(intent);
    }

}
