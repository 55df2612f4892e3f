/*
 * Updates MyVoiceAssistant on voice events: codes 0, 3 and 6 stop the button animation and restore
 * the snapshot button, code 3 also speaks a please-repeat prompt, and code 6 hands the recognition
 * result to the activity and stops listening.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.iflytek.speech.RecognizerResult;
import com.talvirio.trafficpolice.R;

/**
 * 语音助手消息的异步响应处理类
 */
class MyVoiceAssistantHandler extends Handler {

    final MyVoiceAssistant activity;

    MyVoiceAssistantHandler(MyVoiceAssistant activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
        // 语音监听中结束时的消息响应
        case 0:
            activity.buttonAnimation.stop();
            activity.snapshotButton.setImageResource(R.drawable.ic_public);
            activity.snapshotButton.setEnabled(true);
            break;
        // 语音识别无法找到匹配的文本
        case 3:
            activity.buttonAnimation.stop();
            activity.snapshotButton.setImageResource(R.drawable.ic_public);
            activity.snapshotButton.setEnabled(true);
            activity.synthesizer.startSpeaking("对不起，我没有听清楚，请再说一遍。", activity.synthListener);
            break;
        // 收到识别结果，交给界面处理并停止监听
        case 6:
            RecognizerResult recognizerResult = (RecognizerResult) msg.obj;
            activity.onRecognized(recognizerResult);
            activity.buttonAnimation.stop();
            activity.recognizer.stopListening(activity.recognizeListener);
            activity.snapshotButton.setImageResource(R.drawable.ic_public);
            activity.snapshotButton.setEnabled(true);
            break;
        default:
            break;
        }
    }
}
