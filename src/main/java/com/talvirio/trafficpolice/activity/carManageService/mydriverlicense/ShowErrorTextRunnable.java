/*
 * Posted to the UI thread from ViolationImageCallback.onError once retries are used up. It hides
 * the spinner and shows the error text, and leaves the image view unchanged.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

class ShowErrorTextRunnable implements Runnable
{

    final ViolationImageCallback owner;
    private final TextView textView;
    private final ProgressBar progressBar;

    ShowErrorTextRunnable( ViolationImageCallback owner, ProgressBar progressBar, TextView textView )
    {
        this.owner = owner;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void run()
    {
        progressBar.setVisibility( View.GONE );
        textView.setVisibility( View.VISIBLE );
    }
}
