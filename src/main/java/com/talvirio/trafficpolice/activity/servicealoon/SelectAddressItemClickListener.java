/*
 * Row click listener for SelectAddressActivity's list. Its handler is empty, so tapping a row has
 * no effect here.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.View;
import android.widget.AdapterView;

class SelectAddressItemClickListener implements AdapterView.OnItemClickListener {
    final SelectAddressActivity activity;

    SelectAddressItemClickListener(SelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
