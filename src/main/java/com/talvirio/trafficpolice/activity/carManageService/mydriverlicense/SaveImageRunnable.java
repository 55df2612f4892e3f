/*
 * Runs on the UI thread after ViolationImageCallback gets image content. It passes the photo
 * string to ImageFileHelper.saveBase64Image under fileName, then loads that same file into the
 * image view. The save must come first, or there is no file for loadImageFile to read.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.helper.ImageFileHelper;
import com.talvirio.trafficpolice.model.ViolationImage;

class SaveImageRunnable implements Runnable
{

    final ViolationImageCallback owner;
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final String fileName;
    private final ViolationImage image;

    SaveImageRunnable( ViolationImageCallback owner, String imageName, ViolationImage image, ImageView imageView, ProgressBar progressBar )
    {
        this.owner = owner;
        this.fileName = imageName;
        this.image = image;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void run()
    {
        ImageFileHelper.saveBase64Image( owner.activity.context, this.fileName, image.getViophotostr1() );
        ImageFileHelper.loadImageFile( owner.activity.context, this.fileName, imageView );
        // The spinner is replaced by the image only after the load call returns.
        progressBar.setVisibility( View.GONE );
        imageView.setVisibility( View.VISIBLE );
    }
}
