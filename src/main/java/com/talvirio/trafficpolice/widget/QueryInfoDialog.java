/*
 * Shows one query record in a dialog. The constructor shows the dialog, sets the layout, and binds
 * nine text views and a close button. showQueryInfo then fills each text with a localized label
 * followed by the matching value from the record. Only the close button gets a listener, and it
 * just dismisses.
 */
package com.talvirio.trafficpolice.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.AdmubustratonQueryInfo;

public class QueryInfoDialog extends AlertDialog implements View.OnClickListener
{
	private TextView nameText;
	
	private TextView genderText;
	
	private TextView idNumberText;
	
	private TextView plateNumberText;
	
	private TextView vehicleTypeText;
	
	private TextView statusText;
	
	private TextView agencyText;
	
	private TextView registerTimeText;
	
	private TextView updateTimeText;
	
	private Button closeButton;
	
	private Context context;

	public QueryInfoDialog(Context context) 
	{
		super(context);
		// Shown before setContentView so AlertDialog's own content does not replace this layout on
		// first show.
		show();
		this.context = context;
		setContentView(R.layout.business_detail_dialog);
		bindViews();
	}

	private void bindViews() 
	{
		nameText = (TextView) findViewById(R.id.admubustration_name_text);
		genderText = (TextView) findViewById(R.id.admubustration_gender_text);
		idNumberText = (TextView) findViewById(R.id.admubustration_id_number_text);
		plateNumberText = (TextView) findViewById(R.id.admubustration_plate_number_text);
		vehicleTypeText = (TextView) findViewById(R.id.admubustration_vehicle_type_text);
		statusText = (TextView) findViewById(R.id.admubustration_status_text);
		agencyText = (TextView) findViewById(R.id.admubustration_agency_text);
		registerTimeText = (TextView) findViewById(R.id.admubustration_register_time_text);
		updateTimeText = (TextView) findViewById(R.id.admubustration_update_time_text);
		closeButton = (Button) findViewById(R.id.admubustration_detail_close);
		closeButton.setOnClickListener(this);
	}
	
	/**
	 * Call after construction with a non-null record. Each text is label plus value joined by
	 * string concatenation, so a null field appears as "null".
	 */
	public void showQueryInfo(AdmubustratonQueryInfo queryInfo)
	{
		nameText.setText(context.getString(R.string.adbustration_name) + queryInfo.getXm());
		genderText.setText(context.getString(R.string.adbustration_gender) + queryInfo.getXb());
		idNumberText.setText(context.getString(R.string.adbustration_card_number) + queryInfo.getSfz());
		plateNumberText.setText(context.getString(R.string.adbustration_plate_number) + queryInfo.getClbh()); 
		vehicleTypeText.setText(context.getString(R.string.adbustration_vehicle_type) + queryInfo.getCllx());
		statusText.setText(context.getString(R.string.adbustration_status) + queryInfo.getStatus());
		agencyText.setText(context.getString(R.string.adbustration_register_agency) + queryInfo.getTbdw());
		registerTimeText.setText(context.getString(R.string.adbustration_register_time) + queryInfo.getLrsj());
		updateTimeText.setText(context.getString(R.string.adbustration_update_time) + queryInfo.getGxsj());
	}

	@Override
	public void onClick(View v) 
	{
		int viewId = v.getId();
		switch (viewId) 
		{
		case R.id.admubustration_detail_close:
			dismiss();
			break;
		default:
			break;
		}
	}
}
