/*
 * AsyncTask that downloads one URL into fileName under TrafficPolice/download/ in external storage
 * while showing a horizontal progress dialog. onPreExecute shows the dialog on the UI thread.
 * doInBackground streams the response to disk in 1024-byte chunks and publishes a percentage.
 * onPostExecute then reports the saved path or an error through DialogUtils. The worker thread
 * writes progress, savePath and status, and the UI-thread callbacks read them.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.talvirio.trafficpolice.utils.DialogUtils;
import com.cylalix.wicity.core.StorageUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends AsyncTask<String, Integer, String> {
	final ImmigrationConsultDetailActivity activity;

	private ProgressDialog progressDialog;

	private String url;

	/**
	 * Last published percentage; onProgressUpdate reads this field rather than the values passed
	 * to it.
	 */
	private int progress = -1;

	private String fileName = "";// 自定义文件名称带后缀

	private String savePath = "";

	private int status = 1;// 1表示成功，2表示失败

	public FileDownloadTask(ImmigrationConsultDetailActivity activity, String url, String fileName) {
		super();
		this.activity = activity;
		this.url = url;
		this.fileName = fileName;
	}

	/**
	 * 下载之前一些准备事件
	 */
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle("正在下载！");
		progressDialog.setMax(100);
		// The user cannot dismiss the dialog, so onPostExecute is the only place that closes it.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		super.onPreExecute();
	}

	/**
	 * 后台，子线程中下载
	 */
	@Override
	protected String doInBackground(String... params) {
		HttpURLConnection c = null;
		InputStream is = null;
		OutputStream os = null;
		try {
			URL url1 = new URL(url);
			c = (HttpURLConnection) url1.openConnection();
			c.connect();
			final int fLength = c.getContentLength(); // 获取内容大小
			File savePath1 = StorageUtil.getExternalStorageDirectory();// 获取外部存储设备目录
			if (savePath1 != null) {
				File dir = new File(savePath1, "TrafficPolice/download/"); // 创建目录
				if (!dir.exists()) {
					dir.mkdirs();
				}
				savePath = dir.getAbsolutePath() + File.separator + fileName; // 获取文件存放路径
				File otfFile = new File(savePath);
				// A createNewFile failure is only logged; the FileOutputStream opened below
				// creates or truncates the file anyway.
				if (!otfFile.exists()) {
					try {
						otfFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				is = new BufferedInputStream(c.getInputStream());
				// 输出流
				os = new FileOutputStream(savePath);

				byte data[] = new byte[1024];
				int length = 0;
				long total = 0;

				while ((length = is.read(data)) != -1) {
					total += length;
					// The percentage is bytes read over Content-Length, so 51200 bytes of a
					// 204800-byte file gives 51200 * 100 / 204800 = 25. Because total is a long,
					// the multiplication does not overflow for large files.
					int tmp = (int) (total * 100 / fLength);
					if (tmp != progress) {
						progress = tmp;
					}
					publishProgress(progress);
					os.write(data, 0, length);
				}
				os.flush();
				os.close();
				is.close();
			} else {
				// A null external storage directory is reported as a failed download.
				status = 2;
			}

		} catch (Exception e) {
			// Any exception, including a failed connection or write, switches the result to the
			// error alert.
			status = 2;
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (c != null) {
				c.disconnect();
			}
			Thread.currentThread().interrupt();
		}
		return null;
	}

	/**
	 * 在界面上刷新进度条进度
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		progressDialog.setProgress(progress);
		super.onProgressUpdate(values);

	}

	/**
	 * 下载结束继续处理事件 或者刷新ui之类
	 */
	@Override
	protected void onPostExecute(String result) {
		if (status == 1) {
			DialogUtils.showAlert("下载完成！保存路径为：" + savePath, activity);
			progressDialog.dismiss();
		} else {
			DialogUtils.showAlert("下载出错，稍候重试！", activity);
			progressDialog.dismiss();

		}
		super.onPostExecute(result);
	}
}
