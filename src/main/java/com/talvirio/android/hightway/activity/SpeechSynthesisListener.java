/*
 * Receives speech-synthesis callbacks and only logs them under the MARC_TTSANDASR tag: start,
 * progress, resume and completion. Buffer progress and pause are ignored.
 */
package com.talvirio.android.hightway.activity;

import android.util.Log;

import com.iflytek.speech.SynthesizerListener;

class SpeechSynthesisListener extends SynthesizerListener.Stub {
	final ActivityRoadInfoDetail activity;
	
	SpeechSynthesisListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBufferProgress(int progress) {
	}

	@Override
	public void onCompleted(int code) {
		// The completion code is appended to the text, so each finished playback logs its result
		// code.
		Log.d("MARC_TTSANDASR", (new StringBuilder("合成播放结束")).append(" code=").append(code).toString());
	}

	@Override
	public void onSpeakBegin() {
		Log.d("MARC_TTSANDASR", "合成播放开始");
	}

	@Override
	public void onSpeakPaused() {
	}

	@Override
	public void onSpeakProgress(int progress) {
		Log.d("MARC_TTSANDASR", "播报进程");
	}

	@Override
	public void onSpeakResumed() {
		Log.d("MARC_TTSANDASR", "重播");
	}

}
