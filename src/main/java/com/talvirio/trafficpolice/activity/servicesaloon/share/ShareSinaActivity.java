/*
 * Shares the text typed in contentEdit through the activity that ShareHelper finds for the
 * share_sina label, or shows a toast when no such activity is found. initViews fills the image
 * grid from ShareImageAdapter and binds the sina_send button to onClick.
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

public class ShareSinaActivity extends BaseActivity implements android.view.View.OnClickListener{
	
	private GridView gridView;
	
	private Button shareButton;
	
	private EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_sina);
		
		initViews();
	}

	private void initViews(){
		gridView = (GridView)findViewById(R.id.sina_gridview);
		ShareImageAdapter shareImageAdapter = new ShareImageAdapter(this);
	    gridView.setAdapter(shareImageAdapter);
	    
	    shareButton = (Button)findViewById(R.id.sina_send);
	    shareButton.setOnClickListener(this);
	    
	    contentEdit = (EditText)findViewById(R.id.share_content);
	}
	@Override
	public void onClick(View v) {
		// Only sina_send is handled; other view ids do nothing.
		switch (v.getId()){
		case R.id.sina_send:
			ShareHelper shareHelper = new ShareHelper(ShareSinaActivity.this);
			ResolveInfo resolveInfo = shareHelper.findShareActivity(getString(R.string.share_sina));
			// A missing target gives the share_sina_not_support toast instead of a share call, and
			// contentEdit's text is read only on the share path.
			if(!CommonUtils.isEmptyValue(resolveInfo)){
				shareHelper.shareImage(resolveInfo, null, contentEdit.getText().toString());
			}else{
				ActivityUtils.showToast(this, getString(R.string.share_sina_not_support));
			}
			
			break;
		}
	}
}
