package com.talvirio.trafficpolice.examined.newcar.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

/**
 * 选择使用性质: lists use_nature_names; a tapped row returns its code and name to the caller
 * (request code 11), the close button returns nothing.
 */
public class ChooseUseNatureActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examined_newcar_chooseusenature_main);
		String[] natureNames = getResources().getStringArray(R.array.use_nature_names);
		String[] natureCodes = getResources().getStringArray(R.array.use_nature_codes);
		ListView listView = (ListView) findViewById(R.id.examined_newcar_chooseusenature_lv_usenature);
		listView.setAdapter(new UseNatureArrayAdapter(this, this, android.R.layout.simple_list_item_1, natureNames));
		listView.setOnItemClickListener(new UseNatureItemClickListener(this, natureCodes, natureNames));
		findViewById(R.id.buttonclose).setOnClickListener(new ChooseUseNatureFinishListener(this));
	}
}
