/*
 * Handles the reply to one violation-photo request, updating its own spinner, image view and error
 * text. On success, a non-empty photo is saved and displayed through SaveImageRunnable, and its
 * file name is recorded on the violation. Every failure inside onSuccess is turned into an
 * exception so that one catch shows ImageLoadFailRunnable. onError retries through the activity,
 * sharing one counter across attempts.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ViolationImage;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class ViolationImageCallback extends ResponseCallback
{

    final ActivityTrafficIllegalItemInfo activity;
    private final TextView textView;
    private final ViolationModel violation;
    /**
     * One AtomicInteger is shared by all attempts for this image, because loadItemWithRetry
     * receives the same instance back.
     */
    private final AtomicInteger remainingRequests;
    private final ProgressBar progressBar;
    private final ImageView imageView;

    ViolationImageCallback( ActivityTrafficIllegalItemInfo activity, ViolationModel violation, AtomicInteger retryCount, TextView textView, ProgressBar progressBar, ImageView imageView )
    {
        this.activity = activity;
        this.violation = violation;
        this.remainingRequests = retryCount;
        this.textView = textView;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess( Object id, String response )
    {
        Map result;
        Log.e( "===", "非现场违法信息图片： " + response );
        try
        {
            result = ApiClient.getInstance().parseResponse( response );
            // Only the string "1" counts as success. A missing returnCode throws a
            // NullPointerException, which the catch below handles like any other failure.
            boolean success = "1".equals( result.get( "returnCode" ).toString() );
            if ( success )
            {
                if ( result.get( "body" ) != null )
                {
                    ViolationImage image = ViolationImage.parseViolation( result.get( "body" ) );
                    if ( image != null && !TextUtils.isEmpty( image.getViophotostr1() ) )
                    {
                        // The name is built from the violation's xh, e.g. xh 123 gives
                        // img_123.jpg, so repeated loads of one violation reuse a single file.
                        String imageName = "img_" + violation.getXh() + ".jpg";
                        activity.runOnUiThread( new SaveImageRunnable( this, imageName, image, imageView, progressBar ) );
                        // This is set immediately, possibly before the posted runnable has written
                        // the file.
                        violation.setWftp( imageName );
                    }
                    else
                        throw new RuntimeException( "===非现场违法信息图片：no image content" );
                }
                else
                    throw new RuntimeException( "===非现场违法信息图片：no body" );
            }
            else
            {
                Object message = result.get( "returnMsg" );
                // The server's message, or the default load error text, is shown before the throw,
                // so this path also reaches the catch and the failed-image view.
                activity.showMessage( message == null ? activity.getResources().getString( R.string.load_data_error ) : message );
                throw new RuntimeException( "===非现场违法信息图片：请求失败" );
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            activity.runOnUiThread( new ImageLoadFailRunnable( this, progressBar, imageView, textView ) );
        }
    }

    @Override
    public void onError( Object id, Exception exception )
    {
        Log.e( "====", "违法图片查询失败：" + remainingRequests );
        // The counter is decremented before the check. Starting at 3, the first two errors leave 2
        // and 1 and trigger retries, and the third reaches 0 and stops. The log above prints the
        // value before decrementing.
        if ( remainingRequests.decrementAndGet() <= 0 )
        {
            activity.showMessage( activity.getResources().getString( R.string.load_data_error ) );
            activity.runOnUiThread( new ShowErrorTextRunnable( this, progressBar, textView ) );
        }
        else
        {
            activity.loadItemWithRetry( textView, progressBar, imageView, violation, remainingRequests );
        }
    }
}
