/*
 * Fills a list from CodeDictionary and hands the tapped entry back to the caller. onCreate stores
 * the REQUSET_CODE extra in requestCode and uses it to pick which list to load. onItemClick reads
 * the same field again to pick the shape of the reply, so both methods must agree on the codes.
 * When the TITLE extra is present, it replaces the title bar text.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.CSDSelectAdapter;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.widget.TitleView2;

import java.util.List;

/**
 * 国家、城市、签发地的选择列表。带请求码（REQUSET_CODE）打开时以 RESULT_OK 返回 RESOULT_PARAM；
 * 不带时选择出生地城市，以结果码 3 返回 cityName
 */
public class CSDSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private static final int REQUEST_CITY = 65539;
	private static final int REQUEST_ISSUE_UNIT = 65571;
	private int requestCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_select);
		requestCode = getIntent().getIntExtra("REQUSET_CODE", 0);
		List<String> items;
		// A missing extra (read as 0) and REQUEST_CITY both load city names. They differ only in
		// the reply that onItemClick builds.
		if (requestCode == 0 || requestCode == REQUEST_CITY) {
			items = CodeDictionary.loadCityNames(this);
		} else if (requestCode == REQUEST_ISSUE_UNIT) {
			items = CodeDictionary.loadIssueUnits(this);
		} else {
			// Every other code, including unknown ones, falls through to country names.
			items = CodeDictionary.loadCountryNames(this);
		}
		TitleView2 titleView = (TitleView2) findViewById(R.id.titleView);
		String title = getIntent().getStringExtra("TITLE");
		if (title != null) {
			titleView.setTilte(title);
		}
		CSDSelectAdapter adapter = new CSDSelectAdapter(this);
		adapter.setListData(items);
		ListView listView = (ListView) findViewById(R.id.lv_city);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The reply carries the toString text of the adapter item at the tapped position.
		String value = parent.getItemAtPosition(position).toString();
		Intent data = new Intent();
		if (requestCode == 0) {
			data.putExtra("cityName", value);
			setResult(3, data);
		} else {
			data.putExtra("RESOULT_PARAM", value);
			setResult(RESULT_OK, data);
		}
		// finish runs right after setResult, so the caller receives the chosen value as soon as
		// this screen closes.
		finish();
	}
}
