/*
 * Records the answer picked in a question's A–D radio group on the SubjectPracticeInfo stored as
 * the group's tag. It finds the letter by matching the checked view id against the exam activity's
 * four option buttons.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.util.Log;
import android.widget.RadioGroup;

import com.talvirio.trafficpolice.model.SubjectPracticeInfo;

/**
 * 题目ABCD选项选择监听
 */
class AnswerCheckedListener implements RadioGroup.OnCheckedChangeListener {

	/**
	 * 模拟考试作答界面
	 */
	final DriverTicenseExamAnswerActivity activity;

	AnswerCheckedListener(DriverTicenseExamAnswerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		SubjectPracticeInfo tag = (SubjectPracticeInfo) group.getTag();
		if (tag != null) {
			// The view id is stored even when it matches none of the four buttons, such as -1
			// after the check is cleared. In that case the letter keeps its earlier value.
			tag.setSelectAnswerIndex(checkedId);

			if (checkedId == activity.optionA.getId()) {
				tag.setSelectAnswer("A");
			} else if (checkedId == activity.optionB.getId()) {
				tag.setSelectAnswer("B");
			} else if (checkedId == activity.optionC.getId()) {
				tag.setSelectAnswer("C");
			} else if (checkedId == activity.optionD.getId()) {
				tag.setSelectAnswer("D");
			}
			Log.i("onCheckedChanged", " 选择按钮 id：" + checkedId);
		}
	}
	
}
