/*
 * Downloads a file from the url field into a TrafficPolice/download folder on external storage,
 * showing a non-cancelable horizontal progress dialog over the
 * AdministrationConsultDetailActivity. AsyncTask runs onPreExecute first, then doInBackground,
 * which calls download off the UI thread. onProgressUpdate and onPostExecute forward to
 * updateProgress and onDownloadFinished on the UI thread. The outcome travels through the
 * resultCode field rather than the returned value, the percent through the progress field, and the
 * dialog created in onPreExecute is reused by both later steps.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.talvirio.trafficpolice.utils.DialogUtils;
import com.cylalix.wicity.core.StorageUtil;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileTask extends AsyncTask
{

    final AdministrationConsultDetailActivity activity;
    private String fileName;
    private String savePath;
    private int progress;
    /**
     * 1 means success; download sets 2 on any failure, and onDownloadFinished branches on it.
     */
    private int resultCode;
    private ProgressDialog progressDialog;
    private String url;

    protected Object doInBackground(Object params[])
    {
        // The params are passed on, but download reads its URL from the url field instead.
        return download((String[])params);
    }

    protected void onPostExecute(Object result)
    {
        // download returns null on every path, so result is always null here.
        onDownloadFinished((String)result);
    }

    protected void onProgressUpdate(Object values[])
    {
        updateProgress((Integer[])values);
    }

    /**
     * url is the source URL and fileName the file name under the download folder. progress
     * starts at -1, so the first computed percent always replaces it.
     */
    public DownloadFileTask(AdministrationConsultDetailActivity activity, String url, String fileName)
    {
        super();
        progress = -1;
        fileName = "";
        savePath = "";
        resultCode = 1;
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
    }

    protected void onPreExecute()
    {
        progressDialog = new ProgressDialog(activity);
        // The horizontal bar's max of 100 matches the percent computed in download.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("\u6B63\u5728\u4E0B\u8F7D\uFF01");
        progressDialog.setMax(100);
        // With both cancel options off, the dialog stays up until onDownloadFinished dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        super.onPreExecute();
    }

    protected String download(String params[])
    {
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        try
        {
            URL url;
            url = new URL(this.url);
            connection = (HttpURLConnection)url.openConnection();
            connection.connect();
            // The content length is the byte count that the percent computed below is based on.
            int totalSize = connection.getContentLength();
            File storageDir = StorageUtil.getExternalStorageDirectory();
            if(storageDir != null)
            {
                File downloadDir = new File(storageDir, "TrafficPolice/download/");
                if(!downloadDir.exists())
                    downloadDir.mkdirs();
                // The file path is the storage directory plus TrafficPolice/download/ plus
                // fileName. An existing file with that name is kept here and later truncated when
                // FileOutputStream opens it.
                savePath = (new StringBuilder(String.valueOf(downloadDir.getAbsolutePath()))).append(File.separator).append(fileName).toString();
                File saveFile = new File(savePath);
                if(!saveFile.exists())
                    try
                    {
                        saveFile.createNewFile();
                    }
                    catch(IOException ioexception)
                    {
                        ioexception.printStackTrace();
                    }
            } else
            {
            	// Without external storage the download reports failure, and the finally block
            	// still closes the streams and disconnects.
            	resultCode = 2;
            	return null;
            }
            // The body is read through the connection opened above.
            input = new BufferedInputStream(connection.getInputStream());
            output = new FileOutputStream(savePath);
            byte buffer[] = new byte[1024];
            long total = 0;
            int count = 0;
            while((count = input.read(buffer)) != -1) 
            {
                total += count;
                // Example: with totalSize 2048, a first 1024-byte read gives 100*1024/2048 = 50.
                // The multiplication is done in long, so large files don't overflow. A content
                // length of 0 makes this division throw, and the catch below turns that into
                // resultCode 2.
                int value = (int)((100 * total) / totalSize);
                if(progress != value)
                    progress = value;
                // Progress is published after every chunk, even when the percent hasn't changed.
                publishProgress(new Integer[] {
                    Integer.valueOf(progress)
                });
                output.write(buffer, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            return null;
        }
        catch(Exception exception)
        {
            // Any failure, such as a bad URL or a read error, ends as resultCode 2, and any
            // partial file stays on disk.
            resultCode = 2;
            return null;
        }
        finally
        {
            // Closing again after the explicit closes is harmless, and closeQuietly also covers
            // the paths that never reached them.
            closeQuietly(output);
            closeQuietly(input);
            if(connection != null)
                connection.disconnect();
            Thread.currentThread().interrupt();
        }
    }

    private static void closeQuietly(Closeable closeable)
    {
        if(closeable == null)
            return;
        try
        {
            closeable.close();
        }
        catch(IOException ioexception)
        {
        }
    }

    protected void updateProgress(Integer values[])
    {
        // The bar is set from the progress field, not from values.
        progressDialog.setProgress(progress);
        super.onProgressUpdate(values);
    }

    protected void onDownloadFinished(String result)
    {
        // On success the alert text has savePath appended to it.
        if(resultCode == 1)
        {
            DialogUtils.showAlert((new StringBuilder("\u4E0B\u8F7D\u5B8C\u6210\uFF01\u4FDD\u5B58\u8DEF\u5F84\u4E3A\uFF1A")).append(savePath).toString(), activity);
            progressDialog.dismiss();
        } else
        {
            DialogUtils.showAlert("\u4E0B\u8F7D\u51FA\u9519\uFF0C\u7A0D\u5019\u91CD\u8BD5\uFF01", activity);
            progressDialog.dismiss();
        }
        super.onPostExecute(result);
    }
}
