/*
 * Checkbox handler that writes the terminal push switch of one list entry straight into its model:
 * checked stores 1, unchecked stores 0.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.talvirio.trafficpolice.model.CustomPushModel;

class CustomPushClientListener implements View.OnClickListener {
    final CustomPushAdapter adapter;
    private final int position;

    CustomPushClientListener(final CustomPushAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {

        // The clicked view must be a CheckBox, and the stored position must still point to the
        // same entry in customList.
        final CheckBox v = (CheckBox) view;
        final CustomPushModel model = this.adapter.customList
                .get(this.position);

        if (v.isChecked()) {
            model.setClientPushStatus("1");
        } else {
            model.setClientPushStatus("0");
        }

    }
}
