/*
 * Screen without a title bar that shows a close button and an underlined download link. onCreate
 * binds both views, then attaches HdCloseClickListener and HdDownloadClickListener, each given
 * this activity.
 */
package com.talvirio.trafficpolice;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class HDActivity extends BaseActivity {
	private TextView linkText;
	private Button button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hd);

        initViews();
        setListeners();

	}
	
	private void initViews() {
        
        this.button = (Button)findViewById(R.id.buttonClose);
        this.linkText = (TextView)findViewById(R.id.txtDownloadHd);
        // setFlags replaces all the paint's flags with just the underline flag.
        this.linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
    
    private void setListeners() {
    	this.button.setOnClickListener(new HdCloseClickListener(this));
        this.linkText.setOnClickListener(new HdDownloadClickListener(this));
    }

	
}
