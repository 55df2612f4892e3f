/*
 * Posted to the UI thread by ViolationImageCallback.onSuccess whenever parsing, the return code or
 * the image content fails. It hides both the spinner and the image view and shows the error text.
 * ShowErrorTextRunnable, by contrast, leaves the image view as it is.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ImageLoadFailRunnable implements Runnable
{

    final ViolationImageCallback owner;
    private final TextView textView;
    private final ProgressBar progressBar;
    private final ImageView imageView;

    ImageLoadFailRunnable( ViolationImageCallback owner, ProgressBar progressBar, ImageView imageView, TextView textView )
    {
        this.owner = owner;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void run()
    {
        progressBar.setVisibility( View.GONE );
        imageView.setVisibility( View.GONE );
        textView.setVisibility( View.VISIBLE );
    }
}
