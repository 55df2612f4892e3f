package com.talvirio.trafficpolice.examined.newcar.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

/**
 * 选择证件类型: lists new_car_card_types; a tapped row returns its code, name and index to the
 * caller (request code 11), the close button returns nothing.
 */
public class ChooseCardTypeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examined_newcar_choosecardtype_main);
		String[] cardTypeNames = getResources().getStringArray(R.array.new_car_card_types);
		String[] cardTypeCodes = getResources().getStringArray(R.array.new_car_card_type_codes);
		ListView listView = (ListView) findViewById(R.id.examined_newcar_choosecardtype_lv_cardtype);
		listView.setAdapter(new CardTypeArrayAdapter(this, this, android.R.layout.simple_list_item_1, cardTypeNames));
		listView.setOnItemClickListener(new CardTypeItemClickListener(this, cardTypeCodes, cardTypeNames));
		findViewById(R.id.buttonclose).setOnClickListener(new ChooseCardTypeFinishListener(this));
	}
}
