/*
 * Forwards speech-recognition events to MyVoiceAssistant's uiHandler as message codes. Code 1
 * carries the volume level in arg1, 4 marks the start of speech and 5 its end, 6 carries a
 * non-null result in obj, and 3 covers both a null result and an error.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.RecognizerResult;

class RecognizerCallback extends RecognizerListener.Stub
{
	final MyVoiceAssistant assistant;

	RecognizerCallback(MyVoiceAssistant assistant)
	{
		this.assistant = assistant;
	}

	@Override
	public void onVolumeChanged(int volume)
	{
		Message msg = assistant.uiHandler.obtainMessage(1, volume, 0);
		assistant.uiHandler.sendMessage(msg);

	}

	@Override
	public void onResult(RecognizerResult results, boolean isLast)
	{
		if (null != results)
		{
			Message msg = assistant.uiHandler.obtainMessage(6);
			msg.obj = results;
			assistant.uiHandler.sendMessage(msg);
			Log.d("VOICE_TTSANDASR", "识别结果返回：" + results);
		}
		else
		{
			Message msg = assistant.uiHandler.obtainMessage(3);
			Log.d("VOICE_TTSANDASR", "识别结果为空");
			assistant.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onError(int errorCode)
	{
		Log.d("VOICE_TTSANDASR", "识别出错：" + errorCode);
		Message msg = assistant.uiHandler.obtainMessage(3);
		// Only the error path fills arg1; a null result sends code 3 with arg1 left at 0.
		msg.arg1 = errorCode;
		assistant.uiHandler.sendMessage(msg);
	}

	@Override
	public void onEndOfSpeech()
	{
		Log.d("VOICE_TTSANDASR", "录音结束,开始等待结果");
		// 根据UI状态，改变界面显示效果
		assistant.uiHandler.sendEmptyMessage(5);

	}

	@Override
	public void onBeginOfSpeech()
	{
		Log.d("VOICE_TTSANDASR", "录音开始");
		assistant.uiHandler.sendEmptyMessage(4);
	}
}
