package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Swaps a spinner for a text view; it must be posted to the UI thread, for example with
 * runOnUiThread, because it changes view visibility.
 */
class HideProgressShowTextRunnable implements Runnable
{

    final ActivityTrafficIllegalItemInfo activity;
    private final ProgressBar progressBar;
    private final TextView textView;

    HideProgressShowTextRunnable( ActivityTrafficIllegalItemInfo activity, ProgressBar progressBar, TextView textView )
    {
        this.activity = activity;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void run()
    {
        // The progress bar is hidden before the text is shown, so the two never appear together.
        progressBar.setVisibility( View.GONE );
        textView.setVisibility( View.VISIBLE );
    }
}
