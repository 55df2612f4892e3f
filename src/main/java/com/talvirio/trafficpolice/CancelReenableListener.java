/*
 * When the dialog it is attached to is cancelled, re-enables the login button on the owning
 * LoginTask's activity so another login attempt can be made.
 */
package com.talvirio.trafficpolice;

import android.content.DialogInterface;

class CancelReenableListener implements DialogInterface.OnCancelListener {
    final LoginTask owner;

    CancelReenableListener(LoginTask owner) {
        this.owner = owner;
    }

    public void onCancel(DialogInterface dialog) {
        owner.loginActivity.loginButton.setEnabled(true);
    }
}
