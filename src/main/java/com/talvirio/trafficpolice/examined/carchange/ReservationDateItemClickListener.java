/*
 * Handles a tap on a row of the reservation date dialog, and the row's text becomes the activity's
 * chosen date. It writes straight into the activity's dateText and dateDialog fields, so both must
 * be set before the dialog is shown.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

class ReservationDateItemClickListener implements AdapterView.OnItemClickListener {
    final CarChangeReservationAddressActivity activity;

    ReservationDateItemClickListener(CarChangeReservationAddressActivity activity) {
        this.activity = activity;
    }

    /**
     * The trimmed row text fills dateText and goes to onDateSelected. The dialog closes before
     * that callback runs.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads from the tapped row itself, so every row must carry a TextView with id
        // dialog_item_text1.
        TextView one = (TextView) view.findViewById(R.id.dialog_item_text1);
        this.activity.dateText.setText(one.getText().toString().trim());
        this.activity.dateDialog.dismiss();
        this.activity.onDateSelected(one.getText().toString().trim());
    }
}
