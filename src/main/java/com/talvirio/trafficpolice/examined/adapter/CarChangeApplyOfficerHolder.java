/*
 * Caches the six child views of one office list row, looked up by id once in the constructor, so
 * CarChangeApplyOfficerAdapter can refill a recycled row without searching the view tree again.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

final class CarChangeApplyOfficerHolder {
    final CarChangeApplyOfficerAdapter adapter;
    TextView addressView;
    TextView nameView;
    TextView statusView;
    TextView phoneView;
    TextView countView;
    ImageView mapButton;


    public CarChangeApplyOfficerHolder(CarChangeApplyOfficerAdapter adapter, View v) {
        this.adapter = adapter;
        nameView = (TextView) v.findViewById(R.id.examined_apply_officer_name);
        statusView = (TextView) v.findViewById(R.id.examined_apply_officer_status);
        addressView = (TextView) v
                .findViewById(R.id.examined_apply_officer_address);
        phoneView = (TextView) v.findViewById(R.id.examined_apply_officer_phone);
        countView = (TextView) v.findViewById(R.id.examined_apply_officer_count);
        // The map icon is an ImageView; the adapter attaches its click listener each time the row
        // is bound.
        mapButton = (ImageView) v.findViewById(R.id.examined_apply_officer_map);
    }


}
