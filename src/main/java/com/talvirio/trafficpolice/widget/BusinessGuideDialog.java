/*
 * Shows a guide dialog with a title, content, a note and several buttons, and lets callers fill
 * the texts and swap button layouts. The constructor shows the dialog, sets its layout and binds
 * the views, so the setters can be called right after construction. setMode chooses between the
 * pay button and the confirm button, and the stored mode is passed to the guide activity as the
 * "position" extra. The guide, confirm and secondary buttons each dismiss the dialog and finish
 * every activity registered in ExitConfirmDialog, unless a caller replaces the secondary button's
 * listener.
 */
package com.talvirio.trafficpolice.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.businessguide.ActivityBusinessGuide;

public class BusinessGuideDialog extends AlertDialog implements View.OnClickListener
{
	private TextView titleText;
	
	private TextView contentText;
	
	private TextView hintText;
	
	private TextView noteText;
	
	private Button confirmButton;
	
	private Button guideButton;
	
	private Button secondaryButton;
	
	private RelativeLayout buttonLayout;
	
	private Context context;
	
	private Button payButton;
	
	/**
	 * Stays 0 unless setMode is called; 1 switches to the pay layout, and the value also becomes
	 * the guide activity's position extra.
	 */
	private int mode = 0;
	
	public BusinessGuideDialog(Context context) 
	{
		super(context);
		// Shown before setContentView, since AlertDialog installs its own content on first show
		// and would otherwise replace this layout.
		show();
		setContentView(R.layout.business_guide_dialog);
		this.context = context;
		bindViews();
	}
	
	private void bindViews()
	{
		titleText = (TextView) findViewById(R.id.slh_info_state_text);
        contentText = (TextView) findViewById(R.id.business_guide_content);
        hintText = (TextView) findViewById(R.id.business_guide_dialog_hint);
        noteText = (TextView) findViewById(R.id.business_guide_dialog_notice);
        confirmButton = (Button) findViewById(R.id.ruquire_premit_ok);
        confirmButton.setOnClickListener(this);
        guideButton = (Button) findViewById(R.id.business_guide_button);
        guideButton.setOnClickListener(this);
        secondaryButton = (Button) findViewById(R.id.business_gui_dialog_button);
        secondaryButton.setOnClickListener(this);
        buttonLayout = (RelativeLayout) findViewById(R.id.ruquire_premit_button_Layout);
        // The pay button gets no listener here, so it does nothing until setPayClickListener is
        // called.
        payButton = (Button) findViewById(R.id.ruquire_premit_pay_button);
	}
	
	public void setPayClickListener(View.OnClickListener listener)
	{
		// A null listener is ignored and any earlier listener stays in place.
		if (listener != null)
		{
			payButton.setOnClickListener(listener);
		}
	}
	
	public void setSecondaryClickListener(View.OnClickListener listener)
	{
		// A non-null listener takes the secondary button out of this class's onClick, so it no
		// longer dismisses the dialog or finishes activities.
		if (listener != null)
		{
			secondaryButton.setOnClickListener(listener);
		}
	}
	
	public void setSecondaryVisibility(int visibility)
	{
		secondaryButton.setVisibility(visibility);
	}
	
	public void setLayoutVisibility(int visibility)
	{
		buttonLayout.setVisibility(visibility);
	}
	
	/**
	 * color is a color value, not a resource id, because it goes straight to setTextColor.
	 */
	public void setTitle(String title, int color)
	{
		titleText.setText(title);
		titleText.setTextColor(color);
	}
	
	public void setContent(String content, int color)
	{
		contentText.setText(content);
		contentText.setTextColor(color);
	}
	
	public void setNoteVisibility(int visibility)
	{
		noteText.setVisibility(visibility);
	}
	
	public void setNote(String note)
	{
		noteText.setText(note);
	}
	
	/**
	 * Mode 1 relabels the secondary button with the confirm-without-paying text, hides confirm and
	 * shows pay; any other value only hides pay and leaves confirm as it was.
	 */
	public void setMode(int mode)
	{
		this.mode = mode;
		if (mode == 1)
		{
			secondaryButton.setText("确认，暂不支付");
			confirmButton.setVisibility(View.GONE);
			payButton.setVisibility(View.VISIBLE);
		}
		else
		{
			payButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) 
	{
		int viewId = v.getId();
		switch (viewId) 
		{
		case R.id.business_guide_button:
			dismiss();
			Intent intent = new Intent(context, ActivityBusinessGuide.class);
			// After setMode(1) the guide activity receives position 1; without setMode it receives
			// 0.
			intent.putExtra("position", mode);
			context.startActivity(intent);
			// Runs after the guide activity is started, so every registered activity is finished
			// behind it.
			ExitConfirmDialog.finishAll();
			break;
		case R.id.business_gui_dialog_button:
		case R.id.ruquire_premit_ok:
			dismiss();
			ExitConfirmDialog.finishAll();
			break;
		default:
			break;
		}
	}
}
