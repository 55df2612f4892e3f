/*
 * Click listener that opens the AddContactsAddress screen. The SelectAddressActivity it holds
 * serves both as the intent's context and as the activity that starts it.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.view.View;

class AddContactsClickListener implements View.OnClickListener {
    final SelectAddressActivity activity;

    AddContactsClickListener(SelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AddContactsAddress.class);
        this.activity.startActivity(intent);
    }
}
