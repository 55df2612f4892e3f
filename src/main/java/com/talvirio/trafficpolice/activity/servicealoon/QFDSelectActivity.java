/*
 * Lets the user pick one entry from CodeDictionary.provinceList(), either by typing in the
 * autocomplete box or by tapping the list, under a title read from R.string.licence_plate_city. A
 * tap returns the chosen text to the caller under the extra "cityName" with result code 7 and
 * closes the screen.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.CSDSearchAdapter;
import com.talvirio.trafficpolice.adapter.CSDSelectAdapter;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.TitleView2;

import java.util.List;

public class QFDSelectActivity extends Activity implements 
		AdapterView.OnItemClickListener{

	private AutoCompleteTextView edt; 
	private ListView lvCity;
	private List<String> cities;
			
	private TitleView2 titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_select);
		
		ExitConfirmDialog.addActivity(this);
		
		loadCities();
	}
	
	private void loadCities(){
		cities = CodeDictionary.provinceList();
		edt = (AutoCompleteTextView) findViewById(R.id.edt_search);
		// Both adapters are given the same cities reference.
		CSDSearchAdapter editAdapter = new CSDSearchAdapter(this, R.layout.row_autocompletetextview_item, cities);
		edt.setAdapter(editAdapter);
		
		lvCity = (ListView) findViewById(R.id.lv_city);
		CSDSelectAdapter lvCityAdapter = new CSDSelectAdapter(this);
		lvCityAdapter.setListData(cities);
		lvCity.setAdapter(lvCityAdapter);
		
		lvCity.setOnItemClickListener(this);
		
		titleView = (TitleView2) findViewById(R.id.titleView);
		titleView.setTilte(getString(R.string.licence_plate_city));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View item, int postion, long id) {
		// The row's item is turned into text with toString(), so the caller receives whatever the
		// list adapter returns for that position, in text form.
		String cityName = parent.getItemAtPosition(postion).toString();
		Intent intent = new Intent();
		intent.putExtra("cityName", cityName);
		setResult(7, intent);
		finish();
	}
}
