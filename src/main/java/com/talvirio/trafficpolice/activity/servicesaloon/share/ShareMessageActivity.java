/*
 * Shares the text typed in contentEdit through the activity that ShareHelper finds for the
 * share_sms label. initViews binds two buttons to the same onClick, which ignores which one was
 * pressed, so both start the same share.
 */
package com.talvirio.trafficpolice.activity.servicesaloon.share;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ShareHelper;
import com.talvirio.trafficpolice.widget.SearchView;

public class ShareMessageActivity extends BaseActivity implements View.OnClickListener{

	private Button sendButton;
	
	private Button shareButton;
	
	private TextView titleView;
	
	private EditText contentEdit;
	
	private SearchView searchView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_message);
		
		initViews();
	}
	
	private void initViews(){
		// sendButton holds the share_btn view and shareButton holds the send_message view. Because
		// onClick doesn't check ids, this pairing doesn't change behavior.
		sendButton = (Button)findViewById(R.id.share_btn);
		sendButton.setOnClickListener(this);
		
		shareButton = (Button)findViewById(R.id.send_message);
		shareButton.setOnClickListener(this);
		
		titleView = (TextView)findViewById(R.id.title_view);
		
		contentEdit = (EditText)findViewById(R.id.share_content);
		
		searchView = (SearchView)findViewById(R.id.search_layout);
	}

	@Override
	public void onClick(View v) {
		// A new ShareHelper is built on each click, and the target is looked up again each time.
		ShareHelper shareHelper = new ShareHelper(this);
		ResolveInfo resolveInfo = shareHelper.findShareActivity(getString(R.string.share_sms));
		shareHelper.shareImage(resolveInfo, null, contentEdit.getText().toString());
	}
}
