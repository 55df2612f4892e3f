/*
 * Stores the selected start node position in home.startNodeIndex; when nothing is selected, the
 * previous index stays as it was.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;
import android.widget.AdapterView;

// 记录起点节点的选择位置
class FirstSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final ActivityHome home;
	
	//构造函数
	FirstSpinnerSelectedListener(ActivityHome home){
		this.home = home;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		home.startNodeIndex=position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
