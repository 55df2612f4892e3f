/*
 * Starts SubjectPracticeActivity for the tapped chapter row and passes the ChapterDirInfo tag's id
 * as "chapterId". It does what ChapterItemClickListener does but holds the activity directly.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.ChapterDirInfo;

class SectionItemClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * 章节顺序练习
	 */
	final DriverTicenseExamSectionPracticeActivity activity;

	SectionItemClickListener(DriverTicenseExamSectionPracticeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Every row must carry a ChapterDirInfo tag, because a null tag makes getId() throw.
		ChapterDirInfo info = (ChapterDirInfo) view.getTag();
		Intent intent = new Intent(activity.context,
				SubjectPracticeActivity.class);
		intent.putExtra("chapterId", info.getId());
		activity.startActivity(intent);
	}
	
}
