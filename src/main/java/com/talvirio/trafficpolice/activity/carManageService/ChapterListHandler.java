/*
 * Runs on the thread that created it and fills the chapter-list activity when the chapter data
 * arrives as message code 1. Other codes are ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.adapter.ChapterDirectoryAdapter;
import com.talvirio.trafficpolice.model.ChapterDirInfo;

import java.util.List;

/**
 * 异步加载章节目录Handler 定义。
 */
class ChapterListHandler extends Handler {

	/**
	 * 章节目录界面。
	 */
	final DriverTicenseExamSectionPracticeActivity activity;

	ChapterListHandler(DriverTicenseExamSectionPracticeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 关闭进度条显示
			activity.loadingDialog.dismiss();

			// 加载章节目录列表
			List<ChapterDirInfo> infos = ChapterDirInfo.getChapterDirInfo(msg.obj);
			// msg.obj is passed to ChapterDirInfo.getChapterDirInfo to build the list. A new
			// adapter replaces any previous one each time code 1 arrives.
			ChapterDirectoryAdapter mChapterDirectoryAdapter = new ChapterDirectoryAdapter(
					activity.context, infos);
			activity.chapterList
					.setAdapter(mChapterDirectoryAdapter);
			// 章节选择监听
			activity.chapterList.setOnItemClickListener(new ChapterItemClickListener(this));
			break;
		default:
			break;
		}
	}
	
}
