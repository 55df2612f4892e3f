/*
 * Lists the chapters for the testsType extra, which defaults to 0. Each label is extended with
 * that chapter's question count, and item clicks are handed to SectionItemClickListener.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ChapterDirectoryAdapter;
import com.talvirio.trafficpolice.database.ChapterDirectoryDao;
import com.talvirio.trafficpolice.database.QuestionDao;
import com.talvirio.trafficpolice.model.ChapterDirInfo;

import java.util.List;

public class DriverTicenseExamSectionPracticeActivity extends BaseActivity implements View.OnClickListener {
	
	Context context;
	private Button backButton;
	ListView chapterList;
	
	public ProgressDialog loadingDialog = null;
	
	Handler handler = new ChapterListHandler(this);
	
	Runnable runnable = new ProgressRunnable(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_section_practice);
		context = this;
		backButton = (Button) findViewById(R.id.textview_active_left);
		backButton.setOnClickListener(this);
		chapterList = (ListView) findViewById(R.id.list_chapter_directory);
		loadChapters();
	}
	
	/**
	 * 加载章节的目录表
	 */
	private void loadChapters(){
		ChapterDirectoryDao chapterDao = new ChapterDirectoryDao(this);
		List<ChapterDirInfo> list = chapterDao.queryChapters(getIntent().getIntExtra("testsType", 0)+"");
		QuestionDao questionDao = new QuestionDao(this);
		// One countQuestions query runs per chapter, all synchronously inside onCreate, so load
		// time grows with the number of chapters.
		for(ChapterDirInfo chapter : list){
			// Counts by chapter id with an empty first argument, then rewrites the label in place,
			// e.g. a chapter with 12 questions gets " (12题)" appended. The adapter below shows
			// this changed list.
			int counter = questionDao.countQuestions("", chapter.getId()+"");
			chapter.setChapter(chapter.getChapter()+" ("+counter+"题)");
		}
		
		ChapterDirectoryAdapter adapter = new ChapterDirectoryAdapter(context, list);
		chapterList.setAdapter(adapter);
		chapterList.setOnItemClickListener(new SectionItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.textview_active_left:
			this.finish();
			break;
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// MobileAgent's lifecycle calls are paired with onPause below.
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}

}
