/*
 * Notice screen that shows one help text in black through BusinessMustKnowView. agreed takes a
 * View, the signature of a layout onClick handler, and opens UploadInforActivity. The screen
 * registers itself with TrafficPoliceApplication like the other claim steps.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.model.TextContent;
import com.talvirio.trafficpolice.widget.BusinessMustKnowView;

import java.util.ArrayList;
import java.util.List;

     public class TransactClaimsActivity extends Activity {
      
     /**
      * Filled by initData and passed to mustKnowView; it holds a single entry.
      */
     private List<TextContent> contents;
     private BusinessMustKnowView mustKnowView;
     
   	@Override
   	protected void onCreate(Bundle savedInstanceState) {
   		this.setContentView(R.layout.claim_quick_must_know);
   		// The contents must exist before initViews hands them to the view.
   		initData();
   		TrafficPoliceApplication.getInstance().addActivity(this);
   		super.onCreate(savedInstanceState);
   		// Runs after initData because populateTexts reads contents.
   		this.initViews();
   	}
   	
   	private void initViews(){
   	    mustKnowView = (BusinessMustKnowView) findViewById(R.id.content);
        mustKnowView.populateTexts(contents);
   	}

   	private void initData(){
   	    contents = new ArrayList<TextContent>();
   	    // The text is paired with the colour string #000000.
   	    contents.add(new TextContent(getString(R.string.photo_help_text), "#000000"));
   	}

   	/**
   	 * This screen is not finished here, so pressing back from the upload screen returns to this
   	 * notice.
   	 */
   	public void agreed(View view){
   	    Intent intent = new Intent(this, UploadInforActivity.class);
        startActivity(intent);
   	}
   	
   	@Override
   	protected void onDestroy() {

   		super.onDestroy();
   	}

   	@Override
   	protected void onResume() {
   
   		super.onResume();
   	}
}
