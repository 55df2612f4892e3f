/*
 * Shows the must-know notice before a case status query: the police_must_know string in black,
 * under a fixed title. agreed then opens QueryCaseActivity.
 */
package com.talvirio.trafficpolice.activity.police;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TextContent;
import com.talvirio.trafficpolice.widget.BusinessMustKnowView;

import java.util.ArrayList;
import java.util.List;

public class PermitActivity extends BaseActivity {

	private BusinessMustKnowView mustKnowView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_police_permit_main);
		
		mustKnowView = (BusinessMustKnowView) findViewById(R.id.law);
		mustKnowView.setTilte("案事件状态查询");
		
		List<TextContent> l = new ArrayList<TextContent>();
		l.add(new TextContent(getString(R.string.police_must_know),"#000000"));
		

		mustKnowView.populateTexts(l);
	}
	
	/**
	 * 知道了
	 * @param v
	 */
	public void agreed(View v){
		
		Intent intent = new Intent(this,QueryCaseActivity.class);
		// If a QueryCaseActivity is already running in the task, CLEAR_TOP closes the activities
		// above it instead of stacking a second copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

}
