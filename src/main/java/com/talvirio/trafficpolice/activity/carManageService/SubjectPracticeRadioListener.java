/*
 * Reveals the activity's answerText as soon as any radio option changes, whichever button is
 * checked. The answer therefore shows after the first pick, and later picks leave it visible.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;
import android.widget.RadioGroup;

/**
 * 事件类，用于处理RadioButton点击事件
 * @see android.widget.RadioGroup.OnCheckedChangeListener
 */
class SubjectPracticeRadioListener implements RadioGroup.OnCheckedChangeListener {
    
    final SubjectPracticeActivity activity;
    
    SubjectPracticeRadioListener(SubjectPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.answerText.setVisibility(View.VISIBLE);
    }

}
