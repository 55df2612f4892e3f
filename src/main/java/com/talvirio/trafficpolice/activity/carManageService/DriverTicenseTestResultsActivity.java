/*
 * Scores a finished driving-licence mock exam and shows the result screen. onCreate reads the
 * question list held in the static field DriverTicenseExamAnswerActivity.questions, so that list
 * and the countdown fields beside it must be filled before this activity starts. The score picks
 * the pass or fail background, and the time used is derived from the remaining countdown. The
 * check-result button opens DriverTicenseTestCheckResultsActivity, while the exit button and the
 * back key finish this screen.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.SubjectPracticeInfo;

public class DriverTicenseTestResultsActivity extends BaseActivity implements
		OnClickListener {

	private LinearLayout checkResultButton;

	private LinearLayout exitButton;
	TextView scoreText;

	TextView timeText;
	private LinearLayout resultLayout;
	private Context context;
	int score=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_ticense_test_results_activity);
		context = this;
		initViews();
		// A question scores one point when the selected answer equals the stored answer. For
		// true/false items it also scores when "A" was picked against "正确" or "B" against "错误".
		// Each question adds at most one point.
		for (SubjectPracticeInfo subject : DriverTicenseExamAnswerActivity.questions) {
			// 看看正确答案和答案是不是一样的，一样的话正确个数+1
			if (subject.getAnswer().equals(subject.getSelectAnswer()))
				score++;
			else if ("A".equals(subject.getSelectAnswer())
					&& "正确".equals(subject.getAnswer()))
				score++;
			else if ("B".equals(subject.getSelectAnswer())
					&& "错误".equals(subject.getAnswer()))
				score++;
		}
		//判断分数如果不低于90就是考试通过了
		if (score >= 90) {
			resultLayout.setBackgroundResource(R.drawable.test_result_pass);
		} else
			resultLayout.setBackgroundResource(R.drawable.test_result_fail);

		scoreText.setText(score + "");
		// 把倒计时返回的时间写到界面显示
		if (DriverTicenseExamAnswerActivity.countdownSeconds == 0) {
			int videominute = 45 - DriverTicenseExamAnswerActivity.countdownMinutes;
			timeText.setText(videominute + ":00");
		} else {
			int videosecond = 59 - DriverTicenseExamAnswerActivity.countdownSeconds;
			int videominute = 45 - 1 - DriverTicenseExamAnswerActivity.countdownMinutes;
			timeText.setText(videominute + ":" + (videosecond < 10 ? "0" : "") + videosecond);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_result_button:
			context.startActivity(new Intent(context,
					DriverTicenseTestCheckResultsActivity.class));
			break;
		case R.id.exit_button:
			finish();
			break;
		}
	}

	private void initViews() {

		checkResultButton = (LinearLayout) findViewById(R.id.check_result_button);
		checkResultButton.setOnClickListener(this);

		exitButton = (LinearLayout) findViewById(R.id.exit_button);
		exitButton.setOnClickListener(this);
		resultLayout=(LinearLayout) findViewById(R.id.ll_result);

		scoreText = (TextView) findViewById(R.id.score_text);
		timeText = (TextView) findViewById(R.id.time_text);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

}
