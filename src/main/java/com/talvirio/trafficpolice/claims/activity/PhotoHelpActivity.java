/*
 * Help screen with two collapsible sections. Each header row (flag1 or flag2) toggles the
 * visibility of its content panel and swaps its background and arrow icon. The type extra picks
 * which section opens by itself on the first resume: 2 opens the second section, and any other
 * value, or a missing extra, opens the first.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;

public class PhotoHelpActivity extends Activity implements View.OnClickListener{
    RelativeLayout  togglePanel1;
    LinearLayout  expandPanel1;
    RelativeLayout  togglePanel2;
    LinearLayout  expandPanel2;
    ImageView arrowIcon1;
    ImageView arrowIcon2;
    TextView titleView;
    Button backButton;
    /**
     * Defaults to 1 when the Intent has no type extra.
     */
    int type;
    /**
     * Set on the first onResume. Without it, returning to this screen would toggle the panel again
     * and could collapse it.
     */
    boolean panelOpened;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.photograph);
		// initViews does not use type, so reading the extra after it makes no difference.
		initViews();
		type = getIntent().getIntExtra("type", 1);
		TrafficPoliceApplication.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	private void initViews(){
		arrowIcon1 = (ImageView) findViewById(R.id.indicator1);
		arrowIcon2 = (ImageView) findViewById(R.id.indicator2);
		expandPanel1 = (LinearLayout) findViewById(R.id.content_text_1);
		expandPanel2 = (LinearLayout) findViewById(R.id.content_text_2);
		togglePanel1 = (RelativeLayout) findViewById(R.id.flag1);
		togglePanel1.setOnClickListener(this);
		togglePanel2 = (RelativeLayout) findViewById(R.id.flag2);
		togglePanel2.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.left_button);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.photo_help_header);	
		
		// Panel 1 is forced collapsed here, so the automatic click on the first resume expands it
		// (GONE becomes VISIBLE). Panel 2 starts in whatever state its layout gives it.
		expandPanel1.setVisibility(View.GONE);
		togglePanel1.setBackgroundResource(R.drawable.standard_list_item_background);
		arrowIcon1.setBackgroundResource(R.drawable.arrow_right);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// performClick toggles the panel, so it runs only on the first resume.
		if (!panelOpened) {
			panelOpened = true;
			if (type == 2) {
				// performClick runs onClick synchronously, through the same toggle a user tap
				// would trigger.
				togglePanel2.performClick();
			} else {
				togglePanel1.performClick();
			}
		}
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
			
		case R.id.flag1:
			// isShown is true only when the panel and all its ancestors are visible and attached.
			// If it returns false, this branch expands the panel.
			if (expandPanel1.isShown()) {
				expandPanel1.setVisibility(View.GONE);
				togglePanel1.setBackgroundResource(R.drawable.standard_list_item_background);
				arrowIcon1.setBackgroundResource(R.drawable.arrow_right);
			} else {
				// Expanded state uses the top-item background and the down arrow. Collapsed state
				// uses the plain item background and the right arrow.
				expandPanel1.setVisibility(View.VISIBLE);
				togglePanel1.setBackgroundResource(R.drawable.standard_listitem_top_background);
				arrowIcon1.setBackgroundResource(R.drawable.arrow_down);
			}
			break;
			
	    case R.id.flag2:
	    	if (expandPanel2.isShown()) {
				expandPanel2.setVisibility(View.GONE);
				togglePanel2.setBackgroundResource(R.drawable.standard_list_item_background);
				arrowIcon2.setBackgroundResource(R.drawable.arrow_right);
			} else {
				expandPanel2.setVisibility(View.VISIBLE);
				togglePanel2.setBackgroundResource(R.drawable.standard_listitem_top_background);
				arrowIcon2.setBackgroundResource(R.drawable.arrow_down);
			}
	    	break;
		
		}
		
	}

	
}
