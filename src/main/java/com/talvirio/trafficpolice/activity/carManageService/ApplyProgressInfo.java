/*
 * Shows one application's number, time, business type and status, taken from the ModelApplyInfo
 * passed as the model extra. The views are looked up before the extra is read, and a back button
 * closes the screen through FinishClickListener.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.model.ModelApplyInfo;

public class ApplyProgressInfo extends BaseActivity {
    private TextView applyNoView;
    private TextView applyTimeView;
    private ModelApplyInfo applyInfo = null;
    private TextView bizTypeView;
    private ImageButton backButton;
    private TextView statusView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(0x7f030007);
        initViews();
        applyInfo = (ModelApplyInfo) getIntent().getSerializableExtra("model");
        // When the model extra is absent, the four fields keep whatever text the layout gives
        // them.
        if (applyInfo != null) {
            applyNoView.setText(applyInfo.applyno);
            applyTimeView.setText(applyInfo.applytime);
            bizTypeView.setText(applyInfo.biztype);
            statusView.setText(applyInfo.status);
        }
    }

        private void initViews() {
        applyNoView = (TextView)findViewById(0x7f0a003d);
        applyTimeView = (TextView)findViewById(0x7f0a003f);
        bizTypeView = (TextView)findViewById(0x7f0a0041);
        statusView = (TextView)findViewById(0x7f0a0043);
        backButton = (ImageButton)findViewById(0x7f0a003b);
        backButton.setOnClickListener(new FinishClickListener(this));
    }
}
