/*
 * Lists the BusDetailModel entries from the "busList" parcelable extra under a heading built from
 * the "start" and "end" extras. onCreate reads the extras before calling initViews, because
 * initViews needs routeText for the title and busDetails for BusDetailAdapter.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.BusDetailAdapter;
import com.talvirio.trafficpolice.model.BusDetailModel;

import java.util.ArrayList;

public class ActivityBusDetail extends BaseActivity {
	
	private String routeText;
	private ListView busListView;
    private BusDetailAdapter busAdapter;
    
    private TextView routeTitle;
    private ImageView backButton;

    private ArrayList<BusDetailModel> busDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_stop_detail);
		
		Bundle bundle = getIntent().getExtras();
		busDetails = bundle.getParcelableArrayList("busList");

		// Example: start "A" and end "B" give "A-->B"; a missing extra shows as "null" in the
		// text.
		routeText = bundle.getString("start") + "-->" + bundle.getString("end");
		
		initViews();
	}

    public void initViews() {
		busListView = (ListView) findViewById(R.id.bus_detail_list);
    	routeTitle = (TextView) findViewById(R.id.text_direction);
		routeTitle.setText(routeText);
		
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(new BusDetailCloseListener(this));

		// The adapter is built from the list read in onCreate, so initViews must run after the
		// extras are read.
		busAdapter = new BusDetailAdapter(this, busDetails);
		busListView.setAdapter(busAdapter);
    }
}
