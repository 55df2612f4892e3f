/*
 * Runnable that InquiryResponseCallback posts to the UI thread. When run, it passes one fixed
 * message to the inquiry activity's showMessage.
 */
package com.talvirio.trafficpolice.examined.activity;

class ShowInquiryErrorRunnable implements Runnable {
    final InquiryResponseCallback callback;
    private final String message;

    ShowInquiryErrorRunnable(InquiryResponseCallback inquiryResponseCallback, String message) {
        this.callback = inquiryResponseCallback;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.listener.activity.showMessage(this.message);
    }
}
