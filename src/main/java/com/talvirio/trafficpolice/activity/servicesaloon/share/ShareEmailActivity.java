/*
 * Lets the user share typed text through the activity that ShareHelper finds for the share_mms
 * label. onCreate inflates the layout and initViews binds the views. A click on send_message looks
 * up the target, then either shares contentEdit's text with null as the image argument or shows a
 * toast when no target is found.
 */
package com.talvirio.trafficpolice.activity.servicesaloon.share;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ShareImageAdapter;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.ShareHelper;
import com.talvirio.trafficpolice.widget.SearchView;

public class ShareEmailActivity extends BaseActivity implements android.view.View.OnClickListener {

	private GridView gridView;
	
	private Button sendButton;
	
	private SearchView searchView;
	
	private EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_email);
		
		initViews();
	}

	private void initViews(){
		gridView = (GridView)findViewById(R.id.share_gridview);
		ShareImageAdapter shareImageAdapter = new ShareImageAdapter(this);
	    // The grid is filled by ShareImageAdapter and is not read again in this class.
	    gridView.setAdapter(shareImageAdapter);
	    
	    sendButton = (Button)findViewById(R.id.send_message);
	    sendButton.setOnClickListener(this);
	    
	    searchView = (SearchView)findViewById(R.id.search_layout);
	    contentEdit = (EditText)findViewById(R.id.share_content);
	}
	@Override
	public void onClick(View v) {
		// Only send_message is handled; clicks from any other view fall through the switch and do
		// nothing.
		switch (v.getId()){
		case R.id.send_message:{
			ShareHelper shareHelper = new ShareHelper(ShareEmailActivity.this);
			ResolveInfo resolveInfo = shareHelper.findShareActivity(getString(R.string.share_mms));
			// isEmptyValue covers the case where no installed activity matches the label, and a
			// toast is shown instead of the share.
			if(!CommonUtils.isEmptyValue(resolveInfo)){
				shareHelper.shareImage(resolveInfo, null, contentEdit.getText().toString());
			}else{
				ActivityUtils.showToast(this, getString(R.string.share_mms_not_support));
			}
		}
			
			break;
		}
	}
}
