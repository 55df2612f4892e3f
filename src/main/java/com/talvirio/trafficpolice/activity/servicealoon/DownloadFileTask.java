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

/**
 * Downloads url into TrafficPolice/download/ under external storage and shows percent progress in
 * a modal dialog. resultCode starts at 1 and becomes 2 on any failure; onDownloadFinished reads
 * it.
 */
public class DownloadFileTask extends AsyncTask
{

    final AdministrationConsultDetailActivity activity;
    private String fileName;
    private String savePath;
    private int progress;
    private int resultCode;
    private ProgressDialog progressDialog;
    private String url;

    /**
     * These raw AsyncTask overrides forward to typed helpers. The casts assume execute gets
     * Strings and publishProgress gets Integers.
     */
    protected Object doInBackground(Object aobj[])
    {
        return download((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        onDownloadFinished((String)obj);
    }

    protected void onProgressUpdate(Object aobj[])
    {
        updateProgress((Integer[])aobj);
    }

    /**
     * s is the source URL and s1 the file name under the download folder. progress starts at -1,
     * so the first computed percent always replaces it.
     */
    public DownloadFileTask(AdministrationConsultDetailActivity activity, String s, String s1)
    {
        super();
        progress = -1;
        fileName = "";
        savePath = "";
        resultCode = 1;
        this.activity = activity;
        url = s;
        fileName = s1;
    }

    protected void onPreExecute()
    {
        progressDialog = new ProgressDialog(activity);
        // Style 1 is the horizontal bar. Max 100 matches the percent computed in download.
        progressDialog.setProgressStyle(1);
        progressDialog.setTitle("\u6B63\u5728\u4E0B\u8F7D\uFF01");
        progressDialog.setMax(100);
        // The dialog cannot be cancelled, so it stays up until onDownloadFinished dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        super.onPreExecute();
    }

    protected String download(String as[])
    {
        HttpURLConnection httpurlconnection = null;
        InputStream inputstream = null;
        OutputStream outputstream = null;
        try
        {
            URL url;
            url = new URL(this.url);
            httpurlconnection = (HttpURLConnection)url.openConnection();
            httpurlconnection.connect();
            int totalSize = httpurlconnection.getContentLength();
            File file = StorageUtil.getExternalStorageDirectory();
            // With no external storage directory the task fails with resultCode 2 before any
            // stream is opened.
            if(file != null)
            {
                File file1 = new File(file, "TrafficPolice/download/");
                if(!file1.exists())
                    file1.mkdirs();
                savePath = (new StringBuilder(String.valueOf(file1.getAbsolutePath()))).append(File.separator).append(fileName).toString();
                File file2 = new File(savePath);
                // A createNewFile failure is only logged; the FileOutputStream below creates or
                // truncates the file itself.
                if(!file2.exists())
                    try
                    {
                        file2.createNewFile();
                    }
                    catch(IOException ioexception)
                    {
                        ioexception.printStackTrace();
                    }
            } else
            {
            	resultCode = 2;
            	return null;
            }
            // The body is read through httpurlconnection, the connection opened above.
            inputstream = new BufferedInputStream(httpurlconnection.getInputStream());
            outputstream = new FileOutputStream(savePath);
            byte abyte0[] = new byte[1024];
            long total = 0;
            int count = 0;
            while((count = inputstream.read(abyte0)) != -1) 
            {
                total += count;
                // Percent of bytes received, computed in long so 100 * total cannot overflow int.
                // For example, 512 of 2048 bytes gives 25.
                int value = (int)((100 * total) / (long)totalSize);
                if(progress != value)
                    progress = value;
                // Progress is published for every 1024-byte chunk, even when the percent has not
                // changed.
                publishProgress(new Integer[] {
                    Integer.valueOf(progress)
                });
                outputstream.write(abyte0, 0, count);
            }
            outputstream.flush();
            outputstream.close();
            inputstream.close();
            return null;
        }
        catch(Exception exception)
        {
            // Any exception, including one in the middle of the copy, marks the result as failed.
            resultCode = 2;
            return null;
        }
        finally
        {
            closeQuietly(outputstream);
            closeQuietly(inputstream);
            if(httpurlconnection != null)
                httpurlconnection.disconnect();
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

    /**
     * Reads the field progress, not the published array.
     */
    protected void updateProgress(Integer ainteger[])
    {
        progressDialog.setProgress(progress);
        super.onProgressUpdate(ainteger);
    }

    protected void onDownloadFinished(String s)
    {
        // Code 1 shows the saved path; anything else shows the fixed error text. Both branches
        // dismiss the dialog.
        if(resultCode == 1)
        {
            DialogUtils.showAlert((new StringBuilder("\u4E0B\u8F7D\u5B8C\u6210\uFF01\u4FDD\u5B58\u8DEF\u5F84\u4E3A\uFF1A")).append(savePath).toString(), activity);
            progressDialog.dismiss();
        } else
        {
            DialogUtils.showAlert("\u4E0B\u8F7D\u51FA\u9519\uFF0C\u7A0D\u5019\u91CD\u8BD5\uFF01", activity);
            progressDialog.dismiss();
        }
        super.onPostExecute(s);
    }
}
