/*
 * Starts SubjectPracticeActivity for the tapped chapter and passes its id as "chapterId". It
 * reaches the chapter-list activity through the ChapterListHandler that installs it.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.ChapterDirInfo;

/**
 * 
 * 章节目录选项监听
 */
class ChapterItemClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * 异步加载章节目录Handler 定义 
	 */
	final ChapterListHandler handler;

	ChapterItemClickListener(ChapterListHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Each row's tag must be a ChapterDirInfo, because a null tag makes info.getId() throw.
		ChapterDirInfo info = (ChapterDirInfo) view.getTag();
		Intent intent = new Intent(handler.activity.context,
				SubjectPracticeActivity.class);
		intent.putExtra("chapterId", info.getId());
		handler.activity.startActivity(intent);
	}
	
}
