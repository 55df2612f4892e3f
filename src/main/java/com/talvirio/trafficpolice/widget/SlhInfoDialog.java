/*
 * Shows one record of type AdmubustratonSLHInfo in a dialog. The constructor shows it, sets the
 * layout, and binds seven text views and a close button. showSlhInfo fills each text with a
 * localized label followed by the matching field, and the close button only dismisses.
 */
package com.talvirio.trafficpolice.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.AdmubustratonSLHInfo;

public class SlhInfoDialog extends AlertDialog implements View.OnClickListener
{
	private TextView numberText;
	
	private TextView nameText;
	
	private TextView currentAgencyText;
	
	private TextView currentStatusText;
	
	private TextView phoneText;
	
	private TextView updateTimeText;
	
	private TextView stateText;
	
	private Button closeButton;
	
	private Context context;

	public SlhInfoDialog(Context context) 
	{
		super(context);
		// Shown before setContentView so AlertDialog's own content does not replace this layout.
		show();
		this.context = context;
		setContentView(R.layout.slh_info_detail_dialog);
		bindViews();
	}

	private void bindViews() 
	{
		numberText = (TextView) findViewById(R.id.slh_info_number_text);
		nameText = (TextView) findViewById(R.id.slh_info_name_text);
		currentAgencyText = (TextView) findViewById(R.id.slh_info_current_agency_text);
		currentStatusText = (TextView) findViewById(R.id.slh_info_current_status_text);
		phoneText = (TextView) findViewById(R.id.slh_info_phone_text);
		updateTimeText = (TextView) findViewById(R.id.slh_info_update_time_text);
		// BusinessGuideDialog looks up the same id for its title, each in its own layout.
		stateText = (TextView) findViewById(R.id.slh_info_state_text);
		closeButton = (Button) findViewById(R.id.slh_info_detail_close);
		closeButton.setOnClickListener(this);
	}
	
	/**
	 * Needs a non-null record; a null field is shown as the text "null" after its label.
	 */
	public void showSlhInfo(AdmubustratonSLHInfo slhInfo)
	{
		nameText.setText(context.getString(R.string.adbustration_name) + slhInfo.getXm());
		phoneText.setText(context.getString(R.string.adbustration_phone) + slhInfo.getSlrlxdh());
		numberText.setText(context.getString(R.string.adbustration_processing_number) + slhInfo.getSlh());
		currentAgencyText.setText(context.getString(R.string.adbustration_current_agency) + slhInfo.getDqywhj());
		currentStatusText.setText(context.getString(R.string.adbustration_current_status) + slhInfo.getDqhjzt());
		updateTimeText.setText(context.getString(R.string.adbustration_update_time) + slhInfo.getGxsj());
		stateText.setText(context.getString(R.string.adbustration_slh_state) + slhInfo.getState()); 
	}

	@Override
	public void onClick(View v) 
	{
		int viewId = v.getId();
		switch (viewId) 
		{
		case R.id.slh_info_detail_close:
			dismiss();
			break;
		default:
			break;
		}
	}
}
