/*
 * Three-line message dialog with a close button; show() comes before setContentView so the
 * dialog_message layout replaces the AlertDialog's built-in content.
 */
package com.talvirio.trafficpolice.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

public class ShowMessageDialog extends AlertDialog implements View.OnClickListener {
    private Button closeButton;
    private TextView titleView;
    private TextView line1View;
    private TextView line2View;
    private TextView line3View;
    private String line1;
    private String line2;
    private String line3;
    
    public ShowMessageDialog(Context context, String line1, String line2,
                             String line3) {
        super(context);
        show();
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.setContentView(R.layout.dialog_message);
        initViews();
    }
    
    /**
     * Unlike ImmigrationMsgDialog, every line view is shown and set even when its text is null or
     * empty.
     */
    private void initViews() {
        closeButton = (Button) findViewById(R.id.dialog_close_button);
        closeButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.dialog_title);
        line1View = (TextView) findViewById(R.id.dialog_line1);
        line1View.setText(line1);
        line2View = (TextView) findViewById(R.id.dialog_line2);
        line2View.setText(line2);
        line3View = (TextView) findViewById(R.id.dialog_line3);
        line3View.setText(line3);
    }
    
    /**
     * String overload that writes to the layout's title view. initViews assigns that view during
     * construction, so this can be called right after the constructor.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
    
    @Override
    public void onClick(View v) {
        // Only the close button is wired, so it is the only id handled.
        switch (v.getId()) {
        case R.id.dialog_close_button:
            dismiss();
            break;
        }
    }
}
