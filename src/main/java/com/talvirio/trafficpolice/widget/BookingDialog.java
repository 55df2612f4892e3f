/*
 * Modal booking dialog with two layouts. The ApplyMode constructor shows a booking confirmation
 * built from the record's number, password, date, time and address. The title constructor shows a
 * guide layout with a back-home button. Both send their buttons to the one onClick, which
 * dismisses the dialog and may then open the business guide or the main screen. When showAction is
 * true, closing the dialog or opening the guide also calls ExitConfirmDialog.finishAll().
 */
package com.talvirio.trafficpolice.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.MainActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.businessguide.ActivityBusinessGuide;
import com.talvirio.trafficpolice.model.ApplyMode;

public class BookingDialog extends AlertDialog implements View.OnClickListener {
    private Context context;
    private Button closeButton;
    private Button actionButton;
    private TextView titleView;
    private TextView tipView;
    private Button homeButton;
    private TextView bookingInfoView;
    private TextView detailView;
    private boolean showAction = false;
    private ApplyMode applyMode;
    
    /**
     * show() runs before setContentView so the AlertDialog has already built its own window
     * content, which the booking layout then replaces. applyMode and context are assigned before
     * initViews, which reads both.
     */
    public BookingDialog(Context context, ApplyMode applyMode, boolean showAction) {
        super(context);
        show();
        this.applyMode = applyMode;
        this.showAction = showAction;
        this.setContentView(R.layout.dialog_layout_booking);
        this.context = context;
        initViews();
    }
    
    /**
     * Guide variant: it wires only the home and action buttons and the title, so closeButton and
     * the booking text views stay null and showAction keeps its default false.
     */
    public BookingDialog(Context context, String title, String tip, String tipBottom) {
        super(context);
        show();
        this.setContentView(R.layout.dialog_layout_booking_guide);
        this.context = context;
        homeButton = (Button) findViewById(R.id.diolog_booking_back_home);
        homeButton.setOnClickListener(this);
        actionButton = (Button) findViewById(R.id.dialog_booking_action_button);
        actionButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.dialog_booking_title);
        titleView.setText(title);
    }
    
    /**
     * Looks up views in the booking layout; the close, action, detail and tip ids must exist
     * there, since each lookup result is used at once.
     */
    private void initViews() {
        closeButton = (Button) findViewById(R.id.dialog_close_button);
        closeButton.setOnClickListener(this);
        actionButton = (Button) findViewById(R.id.dialog_booking_action_button);
        actionButton.setOnClickListener(this);
        bookingInfoView = (TextView) findViewById(R.id.dialog_booking_info);
        detailView = (TextView) this.findViewById(R.id.dialog_booking_detail);
        // Joins the five ApplyMode values into one Chinese sentence and appends the
        // dialog_booking_tip_bottom string; by Java string concatenation, a null getter result
        // appears as the text null.
        detailView.setText("您的预约号码是" + applyMode.getYYYWBH() + "（密码："
                           + applyMode.getBOOKINGCODE() + "），"
                           + "请于" + applyMode.getWSYYRQ() + "日"
                           + applyMode.getWSYYSJ() + "凭此预约号，前往"
                           + applyMode.getAddress() + "办理相关业务。"
                           + context.getString(R.string.dialog_booking_tip_bottom));
        titleView = (TextView) findViewById(R.id.dialog_booking_title);
        tipView = (TextView) findViewById(R.id.dialog_tip);
        tipView.setText(context.getString(R.string.dialog_booking_guide));
    }
    
    /**
     * Every handled button dismisses first; ids not listed are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.dialog_close_button:
            dismiss();
            
            // Only the ApplyMode constructor wires closeButton, so this case is reached only from
            // that layout.
            if (showAction) {
                ExitConfirmDialog.finishAll();
            }
            
            break;
            
        case R.id.dialog_booking_action_button: {
            dismiss();
            // 跳转到办事指南
            Intent intent = new Intent(context, ActivityBusinessGuide.class);
            // The guide activity receives the value 1 under the key position.
            intent.putExtra("position", 1);
            context.startActivity(intent);
            
            if (showAction) {
                ExitConfirmDialog.finishAll();
            }
            
            break;
        }
        case R.id.diolog_booking_back_home: {
            dismiss();
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
        }
    }
}
