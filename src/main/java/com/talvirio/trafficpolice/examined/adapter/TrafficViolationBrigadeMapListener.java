/*
 * Opens the map screen for the brigade shown at one list position. onClick finds the first order
 * record whose BRIGADE_NO equals that brigade's number. It copies that record's latitude,
 * longitude, address, name and phone into a SubstationInfo and starts ApplyOfficeMapActivity with
 * it. If no record matches, the tap does nothing.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.talvirio.trafficpolice.examined.entity.SubstationInfo;
import com.talvirio.trafficpolice.examined.newcar.activity.ApplyOfficeMapActivity;
import com.talvirio.trafficpolice.examined.trafficviolation.TrafficViolationOrderBrigadeActivity;
import com.talvirio.trafficpolice.model.TrafficViolationBrigadeOrder;

/**
 * @title 【交通违法-现场违法----中队地图列表项】
 */

class TrafficViolationBrigadeMapListener implements OnClickListener {

    private final int position;
    final TrafficViolationOrderBrigadeAdapter adapter;

    TrafficViolationBrigadeMapListener(TrafficViolationOrderBrigadeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The loop stops at the first match, so when several order records share a number, the
        // earliest one is used.
        for (TrafficViolationBrigadeOrder brigadeOrder : adapter.brigadeOrderList) {
            if (brigadeOrder.getBRIGADE_NO().equals(
                    adapter.brigadeList.get(position).getBrigade_no())) {
                SubstationInfo info = new SubstationInfo();
                // Latitude goes into setWd and longitude into setJd.
                info.setWd(brigadeOrder.getLATITUDE());
                info.setJd(brigadeOrder.getLONGITUDE());
                info.setFsdz(brigadeOrder.getADDRESS());
                info.setFsmc(brigadeOrder.getNAME());
                info.setFslxdh(brigadeOrder.getPHONE());
                // The cast requires the adapter's context to be a
                // TrafficViolationOrderBrigadeActivity; any other context throws
                // ClassCastException on tap.
                Intent intent = new Intent(
                        (TrafficViolationOrderBrigadeActivity) adapter.context,
                        ApplyOfficeMapActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("substationinfo", info);
                ((TrafficViolationOrderBrigadeActivity) adapter.context)
                        .startActivity(intent);
                break;
            }
        }
    }

}
