/*
 * Lets the user pick a date, a brigade and a time slot for the order. All six rows and buttons
 * report to one OrderSelectClickListener. The picks come back through onActivityResult by request
 * code: 0 for the date, 1 for the brigade and 2 for the time. The chosen brigade and time are kept
 * as objects, but the date only as text. When the incoming order already names a brigade, that
 * brigade is fixed and its row stops responding.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TrafficViolationBrigade;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;
import com.talvirio.trafficpolice.model.TrafficViolationTime;

public class TrafficViolationOrderSelectActivity extends BaseActivity {
    private Button nextButton;
    private Button clearButton;
    private Button resetButton;
    
    private LinearLayout dateRow,brigadeRow,timeRow;
    
    TextView dateText,brigadeText,timeText;
    TrafficViolationBrigade selectedBrigade;
    TrafficViolationTime selectedTime;
    TrafficViolationOrder order;
    
    View.OnClickListener clickListener = new OrderSelectClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trafficviolationorderselect);
        TrafficPoliceApplication.getInstance().addActivity(this);
        
        order = (TrafficViolationOrder) this.getIntent().getExtras().getSerializable("trafficViolationOrder");
        // Starts as an empty object so it is non-null before a brigade is picked or prefilled.
        selectedBrigade = new TrafficViolationBrigade();
        
        initViews();
    }

    private void initViews() {
        nextButton = (Button) findViewById(R.id.btn_back);
        clearButton = (Button) findViewById(R.id.btn_clear);
        resetButton = (Button) findViewById(R.id.btn_reset);
        dateRow = (LinearLayout) findViewById(R.id.date_row);
        brigadeRow = (LinearLayout) findViewById(R.id.brigade_row);
        timeRow = (LinearLayout) findViewById(R.id.time_row);
        dateText = (TextView) findViewById(R.id.select_date);
        brigadeText = (TextView) findViewById(R.id.select_brigade);
        timeText = (TextView) findViewById(R.id.select_time);
        
        nextButton.setOnClickListener(clickListener);
        resetButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        dateRow.setOnClickListener(clickListener);
        brigadeRow.setOnClickListener(clickListener);
        timeRow.setOnClickListener(clickListener);
        
        // The prefill needs both the number and the name to be non-empty.
        if(!TextUtils.isEmpty(order.getBrigadeNo()) && !TextUtils.isEmpty(order.getBrigade())) {
        	brigadeText.setText(order.getBrigade());
        	selectedBrigade.setBrigade_no(order.getBrigadeNo());
        	selectedBrigade.setName(order.getBrigade());
        	// Must come after setOnClickListener, because that call makes the view clickable
        	// again.
        	brigadeRow.setClickable(false);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	switch(requestCode) {
    	case 0:
    		// Any other result code, such as a cancel, leaves the shown value unchanged.
    		if(resultCode == this.RESULT_OK) {
    			if(data.hasExtra("trafficDate")) {
    				dateText.setText(data.getStringExtra("trafficDate"));
    			} else {
    				dateText.setText("");
    			}
    		}
    		break;
    	case 1:
    		if(resultCode == this.RESULT_OK) {
    			Bundle extras = data.getExtras();
    			if (extras != null) {
    				// The returned brigade replaces the prefilled or empty one; with no extras,
    				// only the label is cleared.
    				selectedBrigade = (TrafficViolationBrigade)extras.getSerializable("trafficBrigade");
    				brigadeText.setText(selectedBrigade.getName());
    			} else {
    				brigadeText.setText("");
    			}
        	}
    		break;
    	case 2:
    		if(resultCode == this.RESULT_OK) {
    			Bundle extras = data.getExtras();
    			selectedTime = (TrafficViolationTime)extras.getSerializable("trafficTime");
    			if (extras != null) {
    				// Keeps the first five characters of each time, so a slot from "08:30:00" to
    				// "09:00:00" shows "08:30-09:00". Both times need at least five characters.
    				timeText.setText(selectedTime.getKSSJ().substring(0,5) + "-" + selectedTime.getJSSJ().substring(0,5));
    			} else {
    				timeText.setText("");
    			}
        	}
    		break;
    	}
    }
}
