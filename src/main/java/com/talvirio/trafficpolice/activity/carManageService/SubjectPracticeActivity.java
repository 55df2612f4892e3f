/*
 * Shows a chapter's practice questions one at a time. onCreate looks up the views and then loads
 * the chapter's questions from QuestionDao into a static list. Display and navigation do not call
 * showQuestion directly; they post a message with what = 1 to a SubjectPracticeHandler.
 * showQuestion renders the entry at the static currentIndex: the title, the A to D options, the
 * "n/total" progress, a hidden correct-answer label and an optional image read from assets. The
 * previous and next buttons move currentIndex within the list's bounds.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.database.QuestionDao;
import com.talvirio.trafficpolice.model.SubjectPracticeInfo;
import com.talvirio.trafficpolice.model.SubjectPracticeInfo.AnswerOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SubjectPracticeActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Static, so it is shared by every instance; onCreate resets it to 0, and onClick keeps it
	 * between 0 and subjects.size() - 1.
	 */
	private static int currentIndex;
	private Context context;
	
	private TextView questionText;
	private RadioGroup optionGroup;
	private RadioButton optionARadio,optionBRadio,optionCRadio,optionDRadio;
	private LinearLayout prevButton, nextButton;
	private TextView progressText;
	private Button backButton;
	private ImageView questionImage;
	/**
	 * Static list that loadData replaces each time it runs.
	 */
	private static List<SubjectPracticeInfo> subjects;
	/**
	 * Shown by loadData; this class never dismisses it.
	 */
	public ProgressDialog loadingDialog=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.subjectpractice);
		context = this;
		backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		// Reset before loading, so a newly opened chapter starts at its first question.
		currentIndex = 0;
		// Views are looked up before data loads, so whatever the queued message triggers finds
		// them already assigned.
		initViews();
		loadData();
		

	}

	// 加载数据源
	private void loadData() {
		loadingDialog = ProgressDialog.show(this, null, "加载中....", true);
		// ProgressDialog.show has already displayed the dialog; making it cancelable lets the back
		// key dismiss it.
		loadingDialog.setCancelable(true);
		loadingDialog.show();
		
		QuestionDao questionDao = new QuestionDao(SubjectPracticeActivity.this);
		// Defaults to 0 when the extra is missing, and is passed on as a string, for example 3
		// becomes "3".
		int questionFileName = getIntent().getIntExtra("chapterId", 0);
		// The query runs synchronously on the calling UI thread.
		subjects = questionDao.findQuestions("", questionFileName + "");
		Message msg = handler.obtainMessage();
		msg.what = 1;
		// Queued rather than rendered inline, so it is handled after the current callback returns.
		handler.sendMessage(msg);
	}

	// 初始化视图
	public void initViews() {

		questionText = (TextView) findViewById(R.id.question_text);
		optionGroup = (RadioGroup) findViewById(R.id.option_group);
		optionGroup.setOnCheckedChangeListener(new SubjectPracticeRadioListener(this));
		optionARadio = (RadioButton) findViewById(R.id.option_a);
		optionBRadio = (RadioButton) findViewById(R.id.option_b);
		optionCRadio = (RadioButton) findViewById(R.id.option_c);
		optionDRadio = (RadioButton) findViewById(R.id.option_d);
		prevButton = (LinearLayout) findViewById(R.id.prev_button);
		prevButton.setOnClickListener(this);
		nextButton = (LinearLayout) findViewById(R.id.next_button);
		nextButton.setOnClickListener(this);
		progressText = (TextView) findViewById(R.id.progress_text);
		answerText = (TextView)findViewById(R.id.answer_text);
		questionImage = (ImageView) findViewById(R.id.question_image);
		}

	/**
	 * Hidden at the start of each question; it holds "正确答案：" (correct answer) followed by the
	 * stored answer.
	 */
	TextView answerText;
	/**
	 * 显示题目
	 */
	final void showQuestion() {
		optionGroup.setVisibility(View.VISIBLE);
		// Clears the previous selection and hides the answer again before each new question.
		optionGroup.clearCheck();
		answerText.setVisibility(View.GONE);
		// When the list is empty, no text, progress or image is updated.
		if (subjects.size() > 0) {
			SubjectPracticeInfo question = subjects.get(currentIndex);
			questionText
					.setText((currentIndex + 1) + "、" + question.getTitle());
			// 处理选择题选项
			List<AnswerOptions> options = question.getOptions();
			// Fewer than three options, for example only A and B, hides C and D; otherwise both
			// are shown, even when only three options exist.
			if (options.size() < 3) {
				optionCRadio.setVisibility(View.GONE);
				optionDRadio.setVisibility(View.GONE);
			} else {
				optionCRadio.setVisibility(View.VISIBLE);
				optionDRadio.setVisibility(View.VISIBLE);
			}
			// Options are matched to buttons by their letter, not by position; any other letter is
			// ignored, and buttons with no matching option keep their earlier text.
			for (int i = 0; i < options.size(); i++) {

				AnswerOptions op = options.get(i);

				if ("A".equals(op.getNum())) {

					optionARadio.setText("A、" + op.getContent());
				} else if ("B".equals(op.getNum())) {
					optionBRadio.setText("B、" + op.getContent());
				} else if ("C".equals(op.getNum())) {
					optionCRadio.setText("C、" + op.getContent());
				} else if ("D".equals(op.getNum())) {
					optionDRadio.setText("D、" + op.getContent());
				}

			}
			// For example, index 4 in a list of 20 shows "5/20".
			progressText.setText((currentIndex + 1) + "/" + subjects.size());
			answerText.setText("正确答案：" + question.getAnswer());
			Log.i("", "图片名字－－－－" + question.getImage());
			// Loads the image from assets at "image/" plus the stored name; if opening fails, bit
			// stays null and a null bitmap is set.
			if (question.getImage() != null && !"".equals(question.getImage())) {
				// 设置图片
				AssetManager mgr = getResources().getAssets();

				InputStream is;
				Bitmap bit = null;
				try {
					is = mgr.open("image/" + question.getImage());
					bit = BitmapFactory.decodeStream(is);

					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				questionImage.setImageBitmap(bit);
				questionImage.setVisibility(View.VISIBLE);

			} else {
				questionImage.setVisibility(View.GONE);
			}
		}
	}

	// 点击监听
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.backButton:
			SubjectPracticeActivity.this.finish();
			break;
		case R.id.prev_button:
			// Ignored at the first question.
			if (currentIndex > 0) {

				currentIndex--;
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			break;
		case R.id.next_button:
			// Ignored at the last question; with an empty list the bound is -1, so the index never
			// advances.
			if (currentIndex < subjects.size() - 1) {
				currentIndex++;
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			break;
		}

	}

	/**
	 * Field initializers run before onCreate, so the handler already exists when loadData posts to
	 * it.
	 */
	Handler handler = new SubjectPracticeHandler(this);


	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);	
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
	
	
	

}
