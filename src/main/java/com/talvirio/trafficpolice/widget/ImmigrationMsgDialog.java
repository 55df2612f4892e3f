/*
 * Dialog with two modes, chosen by constructor. The message mode shows up to three lines of text
 * with a close button. The prompt mode has buttons that either open ImmigrationMsgSettingActivity
 * or just dismiss. Each constructor calls show() before setContentView, so its layout replaces the
 * AlertDialog's own content, and then wires only the views in that layout; onClick serves both
 * modes by view id.
 */
package com.talvirio.trafficpolice.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.servicealoon.ImmigrationMsgSettingActivity;
import com.talvirio.trafficpolice.utils.CommonUtils;

public class ImmigrationMsgDialog extends AlertDialog implements View.OnClickListener {
    private Button closeButton;
    private Button settingButton;
    private Button laterButton;
    private Context context;
    private TextView titleView;
    private String line1;
    private String line2;
    private String line3;
    
    public ImmigrationMsgDialog(Context context, String line1, String line2,
                                String line3) {
        super(context);
        show();
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.setContentView(R.layout.dialog_layout_show_message);
        this.context = context;
        initTextViews();
    }
    
    /**
     * Prompt mode: titleView and the line views stay null here, so setTitle can only be used after
     * the three-line constructor.
     */
    public ImmigrationMsgDialog(Context context) {
        super(context);
        show();
        this.setContentView(R.layout.dialog_layout_show_message2);
        this.context = context;
        initButtons();
    }
    
    private void initButtons() {
        settingButton = (Button) findViewById(R.id.immigration_setting_button);
        settingButton.setOnClickListener(this);
        laterButton = (Button) findViewById(R.id.immigration_later_button);
        laterButton.setOnClickListener(this);
    }
    
    private void initTextViews() {
        closeButton = (Button) findViewById(R.id.dialog_close_button);
        closeButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.dialog_title);
        line1View = (TextView) findViewById(R.id.dialog_line1);
        
        // A text that CommonUtils.isEmpty reports as empty has its view set to GONE, so it takes
        // no space; the same rule repeats for the second and third texts.
        if (CommonUtils.isEmpty(line1)) {
            line1View.setVisibility(View.GONE);
        } else {
            line1View.setText(line1);
        }
        
        line2View = (TextView) findViewById(R.id.dialog_line2);
        
        if (CommonUtils.isEmpty(line2)) {
            line2View.setVisibility(View.GONE);
        } else {
            line2View.setText(line2);
        }
        
        line3View = (TextView) findViewById(R.id.dialog_line3);
        
        if (CommonUtils.isEmpty(line3)) {
            line3View.setVisibility(View.GONE);
        } else {
            line3View.setText(line3);
        }
    }
    
    /**
     * This String overload writes into the layout's title view; calls passing a CharSequence or a
     * resource id still reach the AlertDialog versions.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
    
    private TextView line1View;
    private TextView line2View;
    private TextView line3View;
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.dialog_close_button:
            dismiss();
            break;
            
        case R.id.immigration_setting_button: {
            // Opens the settings activity and then dismisses; the later button only dismisses.
            Intent intent = new Intent(context, ImmigrationMsgSettingActivity.class);
            context.startActivity(intent);
            dismiss();
        }
        break;
        
        case R.id.immigration_later_button:
            dismiss();
            break;
        }
    }
}
