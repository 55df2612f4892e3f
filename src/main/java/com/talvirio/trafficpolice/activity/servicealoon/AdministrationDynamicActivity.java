/*
 * Shows the notice for one business type: it takes the BusinessTypesModel from the "businessType"
 * extra, uses its name as the title, and leaves the action button to
 * AdministrationDynamicClickListener.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BusinessTypesModel;

/**
 * 户政业务须知：所选业务种类的说明，点击预约进入大厅预约
 */
public class AdministrationDynamicActivity extends BaseActivity {
	BusinessTypesModel businessType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_administration_dynamic);
		// The extra is required, since its name is read on the next line without a null check.
		businessType = (BusinessTypesModel) getIntent().getSerializableExtra("businessType");
		((TextView) findViewById(R.id.dynamicTitle)).setText(businessType.getBusinessTypeName());
		findViewById(R.id.actionBtu).setOnClickListener(new AdministrationDynamicClickListener(this));
	}
}
