/*
 * Runs on the UI thread once a component URL has been received. A null or empty URL only shows a
 * toast; otherwise an alert asks the user to download the speech component, and the URL is passed
 * to DownloadClickListener.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

class DownloadPromptRunnable implements Runnable
{
	private final String url;
	final ComponentUrlListener urlListener;

	DownloadPromptRunnable(ComponentUrlListener urlListener, String url)
	{
		this.urlListener = urlListener;
		this.url = url;
	}

	@Override
	public void run()
	{
		if (TextUtils.isEmpty(url))
		{
			Toast.makeText(urlListener.initListener.assistant, "网络异常",
					Toast.LENGTH_LONG).show();
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this.urlListener.initListener.assistant);
		builder.setMessage("您的手机没有安装灵犀语音组件，语音功能需要先下载该组件，下载后请安装灵犀并返回重新进入即可使用");
		builder.setPositiveButton("下载", new DownloadClickListener(this, url));
		// A null listener makes the cancel button simply dismiss the dialog.
		builder.setNegativeButton("取消", null);
		builder.show();
	}
}
