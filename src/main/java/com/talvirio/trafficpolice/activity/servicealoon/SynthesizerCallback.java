/*
 * Synthesis listener for MyVoiceAssistant that only logs the start of playback and acts on
 * completion; pause, resume and progress events are ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.iflytek.speech.SpeechSynthesizer;

class SynthesizerCallback extends com.iflytek.speech.SynthesizerListener.Stub
{
	final MyVoiceAssistant assistant;

	SynthesizerCallback(MyVoiceAssistant assistant)
	{
		this.assistant = assistant;
	}

	@Override
	public void onSpeakBegin()
	{
		Log.d("VOICE_TTSANDASR", "合成播放开始");
	}

	@Override
	public void onSpeakPaused()
	{
	}

	@Override
	public void onSpeakResumed()
	{
	}

	@Override
	public void onSpeakProgress(int arg0)
	{
	}

	@Override
	public void onBufferProgress(int arg0)
	{
	}

	@Override
	public void onCompleted(int code)
	{
		Log.d("VOICE_TTSANDASR", "合成播放结束 code=" + code);
		if (code == 20017)
		{
			// idlePrompt is replaced before any synthesizer is built, so when SpeechInitListener
			// speaks the prompt after init, it plays the new one.
			this.assistant.idlePrompt = "请重新点击开始说话";
			System.out.println("====" + this.assistant.synthesizer);
			if (this.assistant.synthesizer == null)
			{
				this.assistant.synthesizer = new SpeechSynthesizer(
						this.assistant, this.assistant.initListener);
			}
		}
	}
}
