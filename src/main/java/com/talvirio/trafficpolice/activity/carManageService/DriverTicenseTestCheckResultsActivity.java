/*
 * Shows the submitted exam one question at a time, read from
 * DriverTicenseExamAnswerActivity.questions, with the correct answer text and a mark on the option
 * the user chose. onCreate resets currentIndex to 0, and the previous and next buttons move it,
 * each followed by a what=1 message to the handler. showResult draws the page at currentIndex. It
 * finds the chosen option by comparing each RadioButton's id with the saved selectAnswerIndex,
 * which relies on this layout using the same option ids as the answer screen.
 */
package com.talvirio.trafficpolice.activity.carManageService;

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
import com.talvirio.trafficpolice.model.SubjectPracticeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DriverTicenseTestCheckResultsActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Static and separate from the answer screen's index; onCreate resets it to 0 so each visit
	 * starts at question 1.
	 */
	private static int currentIndex = 0;
	private Context context;
	private Button backButton;
	
	private LinearLayout prevLayout;
	private LinearLayout nextLayout;
	
	private TextView questionText;
	
	private TextView pageCounter;
	
	private TextView answerText;
	
	private RadioButton optionA;
	private RadioButton optionB;
	private RadioButton optionC;
	private RadioButton optionD;
	
	private RadioGroup optionGroup;
	
	private ImageView questionImage;
	
	Handler handler = new CheckResultsHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_results);
		context = this;
		currentIndex = 0;
		bindViews();
		showResult();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.textview_active_left:
			this.finish();
			break;
		case R.id.text_page_previous:{
			if(currentIndex > 0){
				currentIndex--;
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			break;
		}
		case R.id.text_page_next:{
			// The upper bound comes from the shared question list, so paging stops at the last
			// submitted question.
			if(currentIndex < DriverTicenseExamAnswerActivity.questions.size()-1){
				currentIndex++;
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			break;
		}
		}
		
	}
	
	/**
	 * 初始化界面
	 */
	private void bindViews(){
		backButton = (Button) findViewById(R.id.textview_active_left);
		backButton.setOnClickListener(this);
		
		questionText = (TextView) findViewById(R.id.text_question_content);
		
		optionGroup = (RadioGroup) findViewById(R.id.radiogroup_options);
		
		optionA = (RadioButton) findViewById(R.id.radio_opt_a);
		optionB = (RadioButton) findViewById(R.id.radio_opt_b);
		optionC = (RadioButton) findViewById(R.id.radio_opt_c);
		optionD = (RadioButton) findViewById(R.id.radio_opt_d);
		
		prevLayout = (LinearLayout) findViewById(R.id.text_page_previous);
		prevLayout.setOnClickListener(this);
		
		nextLayout = (LinearLayout) findViewById(R.id.text_page_next);
		nextLayout.setOnClickListener(this);
		
		pageCounter = (TextView) findViewById(R.id.text_question_page);
		
		answerText = (TextView) findViewById(R.id.text_check_correct_answer);
		
		questionImage = (ImageView) findViewById(R.id.image_question);
	}
	
	/**
	 *  显示问题
	 */
	final void showResult(){
		// With an empty paper nothing is drawn.
		if(DriverTicenseExamAnswerActivity.questions.size()>0){
		optionGroup.setVisibility(View.VISIBLE);
		SubjectPracticeInfo info = DriverTicenseExamAnswerActivity.questions.get(currentIndex);
		optionGroup.setTag(info);
		questionText.setText((currentIndex+1)+"、"+info.getTitle());
		answerText.setText("正确答案："+info.getAnswer());
		List<SubjectPracticeInfo.AnswerOptions> options = info.getOptions();
		// C and D are hidden unless the question has them, as on the answer screen.
		optionC.setVisibility(View.GONE);
		optionD.setVisibility(View.GONE);
		// Every present option first gets cuo_button_false. Only the selected option is given a
		// different drawable below, so an unanswered question leaves all options with this one.
		for(int i=0; i<options.size(); i++){
			SubjectPracticeInfo.AnswerOptions opt = options.get(i);
			Log.i("", "选项："+opt.getNum()+" ---- 内容："+opt.getContent());
			if("A".equals(opt.getNum())){
				optionA.setText("A、"+opt.getContent());
				optionA.setButtonDrawable(R.drawable.cuo_button_false);
			}else if("B".equals(opt.getNum())){
				optionB.setText("B、"+opt.getContent());
				optionB.setButtonDrawable(R.drawable.cuo_button_false);
			}else if("C".equals(opt.getNum())){
				optionC.setText("C、"+opt.getContent());
				optionC.setButtonDrawable(R.drawable.cuo_button_false);
				optionC.setVisibility(View.VISIBLE);
			}else if("D".equals(opt.getNum())){
				optionD.setText("D、"+opt.getContent());
				optionD.setButtonDrawable(R.drawable.cuo_button_false);
				optionD.setVisibility(View.VISIBLE);
			}
		}
		questionImage.setVisibility(View.GONE);
		if(info.getImage() != null && !"".equals(info.getImage())){
			AssetManager am = getResources().getAssets();
			Bitmap bitmap = null;
			     // 构建图像数据源
			    try {
			    	InputStream is = am.open("image/"+info.getImage());
		             // 使用图像原数据源进行解码
		             bitmap = BitmapFactory.decodeStream(is);
		             is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			questionImage.setImageBitmap(bitmap);
			questionImage.setVisibility(View.VISIBLE);
		}
		// Page counter in the form current/total, e.g. 5/100 for index 4 of a 100-question paper.
		pageCounter.setText((currentIndex+1)+"/"+DriverTicenseExamAnswerActivity.questions.size());
		Log.i("", "正确答案："+info.getAnswer()+"  －－  我选择答案："+info.getSelectAnswer());
		// selectAnswerIndex holds the chosen RadioButton's view id, or 0 when unanswered, so at
		// most one of these branches runs.
		if(optionA.getId() == info.getSelectAnswerIndex()){
			// For a true/false question, choosing A gets dui_button_false when the answer is "正确"
			// and cuo_button_true when it is "错误".
			if("正确".equals(info.getAnswer())){
				optionA.setButtonDrawable(R.drawable.dui_button_false);
			}else if("错误".equals(info.getAnswer())){
				optionA.setButtonDrawable(R.drawable.cuo_button_true);
			}else{
				// Other questions compare the answer text with the chosen letter: answer "C" and
				// selection "C" give dui_button_false, and any difference gives cuo_button_true.
				if(info.getAnswer().equals(info.getSelectAnswer())){
					optionA.setButtonDrawable(R.drawable.dui_button_false);
				}else{
					optionA.setButtonDrawable(R.drawable.cuo_button_true);
				}
			}
		}else if(optionB.getId() == info.getSelectAnswerIndex()){
			// Mirror of the A branch: B gets cuo_button_true when the answer is "正确" and
			// dui_button_false when it is "错误".
			if("正确".equals(info.getAnswer())){
				optionB.setButtonDrawable(R.drawable.cuo_button_true);
			}else if("错误".equals(info.getAnswer())){
				optionB.setButtonDrawable(R.drawable.dui_button_false);
			}else{
				if(info.getAnswer().equals(info.getSelectAnswer())){
					optionB.setButtonDrawable(R.drawable.dui_button_false);
				}else{
					optionB.setButtonDrawable(R.drawable.cuo_button_true);
				}
			}
		}else if(optionC.getId() == info.getSelectAnswerIndex()){
			// The C and D branches use only the letter comparison.
			if(info.getAnswer().equals(info.getSelectAnswer())){
				optionC.setButtonDrawable(R.drawable.dui_button_false);
			}else{
				optionC.setButtonDrawable(R.drawable.cuo_button_true);
			}
		}else if(optionD.getId() == info.getSelectAnswerIndex()){
			if(info.getAnswer().equals(info.getSelectAnswer())){
				optionD.setButtonDrawable(R.drawable.dui_button_false);
				}else{
					optionD.setButtonDrawable(R.drawable.cuo_button_true);
				}
		}
		
	}
	}
	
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
