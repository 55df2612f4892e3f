/*
 * Runs a timed mock exam. loadQuestions fills the static questions list with a random draw of
 * choice questions followed by true/false questions from QuestionDao. It then starts a one-second
 * Timer and posts a what=1 message to the handler. Navigation clicks move the static currentIndex
 * and post the same message, and showQuestion draws the question at currentIndex with its saved
 * selection restored. Because questions, currentIndex, answerEditable and the countdown fields are
 * static, they outlive this activity. DriverTicenseTestCheckResultsActivity reads questions after
 * submit, and submit also sets answerEditable to false so later redraws attach no answer listener.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public class DriverTicenseExamAnswerActivity extends BaseActivity implements View.OnClickListener{

	Context context;
	
	Timer timer;
	
	/**
	 * Public and static so they can be read and changed outside this instance; loadQuestions
	 * starts them at 44 minutes 59 seconds.
	 */
	public  static int countdownSeconds;	//当前倒计时秒

	public  static int countdownMinutes;	//当前倒计时分
	
	
	/**
	 * True from loadQuestions until submit; showQuestion attaches AnswerCheckedListener only while
	 * it is true.
	 */
	static Boolean answerEditable;
	
	/**
	 * Index into questions of the question on screen; the navigation buttons keep it between 0 and
	 * questions.size()-1.
	 */
	private static int currentIndex = 0;
	
	/**
	 * The exam paper: cleared and refilled by loadQuestions and read by the results-check screen
	 * through this static field. When both pools are large enough it holds 60 choice questions,
	 * then 40 true/false questions.
	 */
	public static List<SubjectPracticeInfo> questions = new ArrayList<SubjectPracticeInfo>();
	
	private Button backButton;
	
	private LinearLayout prevLayout;
	private LinearLayout nextLayout;
	
	private LinearLayout unansweredLayout;	//未作答
	private LinearLayout submitLayout;		//交卷
	
	private TextView questionText;
	
	TextView pageCounter;
	
	RadioButton optionA;
	RadioButton optionB;
	RadioButton optionC;
	RadioButton optionD;
	
	private RadioGroup optionGroup;
	
	private ImageView questionImage;
	
	public ProgressDialog loadingDialog = null;
	
	Handler handler = new ExamCountdownHandler(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_answer);
		context = this;
		bindViews();
		loadQuestions();
	}
	
	/**
	 * 加载题目信息
	 */
	private void loadQuestions(){
		// The dialog is cancelable, so the user can dismiss it with back.
		loadingDialog = ProgressDialog.show(this, null, "加载中....", true);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
		questions.clear();
		List<SubjectPracticeInfo> nlist;	//单选多选题
		List<SubjectPracticeInfo> plist;	//判断题
		
		QuestionDao dao = new QuestionDao(this);
		Log.i("", " 考试类型 id ---："+getIntent().getIntExtra("testsType", 1));
		
		// testsType defaults to 1. Any other type sends a topic string that also names topic 1,
		// e.g. type 3 gives "3, 1", while type 1 alone gives "1". The second argument picks the
		// pool: "1" for choice, "2" for true/false.
		if(getIntent().getIntExtra("testsType", 1)!=1){
			nlist = dao.findQuestionsByTopic(getIntent().getIntExtra("testsType", 1)+", 1","1");
		}else{
			nlist = dao.findQuestionsByTopic(getIntent().getIntExtra("testsType", 1)+"","1");
		}
		
		
		if(getIntent().getIntExtra("testsType", 1)!=1){
			plist =  dao.findQuestionsByTopic(getIntent().getIntExtra("testsType", 1)+",1","2");
		}else{
			plist =  dao.findQuestionsByTopic(getIntent().getIntExtra("testsType", 1)+"","2");
		}
		
		
		// Draws 60 distinct indices by rejection: a repeated index undoes the step with i--, so
		// the loop ends only after 60 different picks. A pool smaller than 60 adds no choice
		// questions at all.
		List<Integer> nlist2 = new ArrayList<Integer>();
		if(nlist.size()>=60){
			Random random = new Random();
			for (int i = 0; i < 60; i++) {
				
				random.nextInt();
				int nseed = random.nextInt(nlist.size());
				if(!nlist2.contains(nseed)){
					nlist2.add(nseed);
					Log.i("", "int范围类的随机数--- 选择题："+i+"-------- "+nseed);
					questions.add(nlist.get(nseed));
				}else{
					i--;
					Log.i("", " nlist--- 选择题 ："+nseed);
				}
			}
		}
		// Same draw for 40 true/false questions, appended after the choice questions. With both
		// pools full the paper has 100 entries, and the true/false ones sit at indices 60 to 99.
		List<Integer> plist2 = new ArrayList<Integer>();
		if(plist.size()>=40){
			Random random = new Random();
			for (int i = 0; i < 40; i++) {
				
				random.nextInt();
				int nseed = random.nextInt(plist.size());
				if(!plist2.contains(nseed)){
					plist2.add(nseed);
					Log.i("", "int范围类的随机数--- 判断题："+i+"-------- "+nseed);
					questions.add(plist.get(nseed));
				}else{
					i--;
					Log.i("", " nlist---判断题 ："+nseed);
				}
				
			}
		}
						
		// Reset before the first message is posted, so the paper opens at index 0 and accepts
		// answers.
		currentIndex = 0;
		answerEditable = true;
		Message msg = handler.obtainMessage();
		msg.what=1;
		handler.sendMessage(msg);
		
		// Starting values of the countdown, set before the timer's first tick one second later.
		countdownMinutes = 44;
		countdownSeconds = 59;
		// Only the first call on this instance creates the Timer. It runs CountdownTask every 1000
		// ms after a 1000 ms delay and is cancelled on submit or in onDestroy.
		if(timer == null){
			timer = new Timer();
			timer.schedule(new CountdownTask(this), 1000, 1000);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.textview_active_left:
			this.finish();
			break;
		case R.id.text_page_previous:{
			// Stays on the first question instead of going below 0; no message is posted when
			// nothing changes.
			if(currentIndex > 0){
				currentIndex--;
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			break;
		}
		case R.id.text_page_next:{
			if(currentIndex < questions.size()-1){
				currentIndex++;
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			break;
		}
		// Stops the countdown and freezes answers before opening the results screen; questions
		// stays in its static field for that screen to read.
		case R.id.layout_submit:{
			if(timer != null){
				timer.cancel();
			}
			answerEditable = false;
			Intent intent = new Intent(context, DriverTicenseTestResultsActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.layout_unanswered:{
			// Jumps to the first unanswered question, or to the last question when every one
			// counts as answered.
			currentIndex = findFirstUnanswered();
			Message msg = handler.obtainMessage();
			msg.what = 1;
			handler.sendMessage(msg);
			break;
		}
		}
		
	}
	
	private void bindViews(){
		backButton = (Button) findViewById(R.id.textview_active_left);
		backButton.setOnClickListener(this);
		
		submitLayout = (LinearLayout) findViewById(R.id.layout_submit);
		submitLayout.setOnClickListener(this);
		
		unansweredLayout = (LinearLayout) findViewById(R.id.layout_unanswered);
		unansweredLayout.setOnClickListener(this);
		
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
		
		questionImage = (ImageView) findViewById(R.id.image_question);
	}
	
	/**
	 *  显示问题
	 */
	final void showQuestion(){
		if(questions.size()>0){
		
		
		optionGroup.setVisibility(View.VISIBLE);
		SubjectPracticeInfo info = questions.get(currentIndex);
		optionGroup.setTag(info);
		
		// Removed before check()/clearCheck() because RadioGroup reports programmatic checks to
		// its listener; this keeps the restored selection from reaching it.
		optionGroup.setOnCheckedChangeListener(null);
		//加载答案
		if(info.getSelectAnswerIndex() == 0){
			// A saved index of 0 means nothing was chosen. Any other value is a RadioButton view
			// id, which check() takes directly.
			optionGroup.clearCheck();
		}else{
			optionGroup.check(info.getSelectAnswerIndex());
		}
		if(answerEditable){
			optionGroup.setOnCheckedChangeListener(new AnswerCheckedListener(this));
		}
		questionText.setText((currentIndex+1)+"、"+info.getTitle());
		List<SubjectPracticeInfo.AnswerOptions> options = info.getOptions();
		// C and D start hidden and appear only when the question has those options, so a
		// two-option question shows just A and B. A and B stay visible and keep their last text
		// when an option is absent.
		optionC.setVisibility(View.GONE);
		optionD.setVisibility(View.GONE);
		for(int i=0; i<options.size(); i++){
			SubjectPracticeInfo.AnswerOptions opt = options.get(i);
			Log.i("", "答案选项－－－："+opt.getNum()+"---------"+opt.getContent());
			if("A".equals(opt.getNum())){
				optionA.setText("A、"+opt.getContent());
			}else if("B".equals(opt.getNum())){
				optionB.setText("B、"+opt.getContent());
			}else if("C".equals(opt.getNum())){
				optionC.setText("C、"+opt.getContent());
				optionC.setVisibility(View.VISIBLE);
			}else if("D".equals(opt.getNum())){
				optionD.setText("D、"+opt.getContent());
				optionD.setVisibility(View.VISIBLE);
			}
		}
		
		// The picture is looked up under image/ in assets; if opening it throws IOException,
		// bitmap stays null.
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
		}
	}
	
	/**
	 * 找到第一个未回答题目
	 * 
	 * */
	public int findFirstUnanswered(){
		// Result when every question counts as answered: the last index.
		int result = questions.size()-1;
		for(int i=0; i<questions.size(); i++){
			// An answer counts as given when its text is a substring of "ABCD", such as "B". A
			// null selection becomes "null" and counts as unanswered.
			if(!"ABCD".contains(questions.get(i).getSelectAnswer()+"")){
				result = i;
				break;
			}
		}
		return result;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here stops the scheduled countdown task once the activity is destroyed.
		if(timer != null){
			timer.cancel();
		}
		finish();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// MobileAgent's onResume and onPause are paired with the activity lifecycle.
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
