/*
 * Checkbox handler that writes the message push switch of one list entry straight into its model,
 * storing checked as 0 and unchecked as 1.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.talvirio.trafficpolice.model.CustomPushModel;

class CustomPushMessageListener implements View.OnClickListener {

    final CustomPushAdapter adapter;
    private final int position;

    CustomPushMessageListener(final CustomPushAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {

        final CheckBox v = (CheckBox) view;
        final CustomPushModel model = this.adapter.customList
                .get(this.position);

        // This mapping runs opposite to the one in CustomPushClientListener: a ticked box gives 0
        // here and 1 there.
        if (v.isChecked()) {
            model.setMessagePushStatus("0");
        } else {
            model.setMessagePushStatus("1");
        }

    }
}
