/*
 * Reacts to the speech service's init result. Code 0 speaks MyVoiceAssistant's idlePrompt through
 * synthListener and enables the snapshot button. Any other code asks SpeechUtility for the
 * component download URL, which starts the ComponentUrlListener, DownloadPromptRunnable and
 * DownloadClickListener chain.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;
import com.iflytek.speech.SpeechUtility;

class SpeechInitListener implements InitListener
{
	final MyVoiceAssistant assistant;

	SpeechInitListener(MyVoiceAssistant assistant)
	{
		this.assistant = assistant;
	}

	@Override
	public void onInit(ISpeechModule module, int code)
	{
		Log.d("VOICE_TTSANDASR",
				"SpeechSynthesizer.InitListener init() code = " + code);
		if (code == 0)
		{
			Log.d("VOICE_TTSANDASR", "语义合成服务连接成功  code=" + code);
			this.assistant.synthesizer.startSpeaking(this.assistant.idlePrompt,
					this.assistant.synthListener);
			this.assistant.snapshotButton.setEnabled(true);
		}
		else
		{
			SpeechUtility
					.getUtility(this.assistant)
					.requestComponentUrl(module,
							new ComponentUrlListener(this));
		}
	}
}
