/*
 * Runnable that AppointmentQueryCallback hands to runOnUiThread. When run, it passes its stored
 * message to the query activity's showMessage.
 */
package com.talvirio.trafficpolice.examined.activity;

class ShowMessageRunnable implements Runnable {
    final AppointmentQueryCallback callback;
    private final String message;

    ShowMessageRunnable(AppointmentQueryCallback appointmentQueryCallback, String message) {
        this.callback = appointmentQueryCallback;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.outer.activity.showMessage(this.message);
    }
}
