/*
 * When the category changes, rebuilds the share prefix around the chosen radio button's label and
 * recomputes the remaining count against the 140 budget.
 */
package com.talvirio.trafficpolice.activity.disgruntled;

import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class DisgruntledCheckListener implements OnCheckedChangeListener{
	final DisgruntledActivity activity;

	DisgruntledCheckListener(DisgruntledActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton radioButton = (RadioButton) group.findViewById(checkedId);						
		activity.contentText.setText("#警民通交通报料_"+radioButton.getText()+"#警民通交通报料# @示例账号一@示例账号二，欢迎使用广州警民通，可访问wap.portal.example/app查询更多信息或下载手机客户端。");			
		Log.i("",radioButton.getText()+"-------"+checkedId);
		int remainCount;
		// Same formula as the text watcher: a 70-character prefix with 20 typed characters leaves
		// 140-70-1-20 = 49, and nothing clamps the result, so it goes negative past the limit.
		remainCount=140-activity.contentText.getText().length()-1-activity.inputText.getText().length();
		activity.remainText.setText("还能输入"+remainCount+"个字");
	}	

}
