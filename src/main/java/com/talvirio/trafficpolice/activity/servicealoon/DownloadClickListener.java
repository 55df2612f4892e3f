/*
 * Positive-button listener of the component download dialog. It opens the stored URL with an
 * ACTION_VIEW intent, started from MyVoiceAssistant, which it reaches through the prompt, URL
 * listener and init listener chain.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DownloadClickListener implements DialogInterface.OnClickListener
{
	private final String url;
	final DownloadPromptRunnable prompt;

	DownloadClickListener(DownloadPromptRunnable prompt, String url)
	{
		this.prompt = prompt;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		Intent intent = new Intent("android.intent.action.VIEW", Uri
				.parse(this.url));
		prompt.urlListener.initListener.assistant.startActivity(intent);
	}
}
