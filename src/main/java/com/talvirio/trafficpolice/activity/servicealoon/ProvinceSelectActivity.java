/*
 * Shows the provinces parsed from the bundled ProvinceAndCity.xml asset in a list, with a search
 * box fed by the repository's province names, as the first step of a province-then-city pick.
 * Tapping a province opens CitySelectActivity for it. When that screen answers with result code 2,
 * its data is passed straight back to this screen's own caller with the same code, and this screen
 * closes.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ProvinceSearchAdapter;
import com.talvirio.trafficpolice.adapter.ProvinceSelectAdapter;
import com.talvirio.trafficpolice.model.ProvinceInfo;
import com.talvirio.trafficpolice.utils.RegionRepository;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;

import java.util.List;

public class ProvinceSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	private AutoCompleteTextView edt; 
	
	private ListView lvCity;
	private List<ProvinceInfo> provinces;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_select);
		
		ExitConfirmDialog.addActivity(this);
		
		loadProvinces();
	}
	
	private void loadProvinces(){
		// If opening or parsing the asset throws, the trace is only printed and provinces keeps
		// its earlier value, which is null on first creation; the views below are still set up.
		try{
			provinces = RegionRepository.getInstance(this).parseProvinces(getAssets().open("ProvinceAndCity.xml"));
		}catch(Exception e){
			e.printStackTrace();
		}
		
		edt = (AutoCompleteTextView) findViewById(R.id.edt_search);
		
		ProvinceSearchAdapter editAdapter = new ProvinceSearchAdapter(this, R.layout.row_autocompletetextview_item, RegionRepository.getInstance(this).getProvinceNames());
		edt.setAdapter(editAdapter);
		
		lvCity = (ListView) findViewById(R.id.lv_city);
		ProvinceSelectAdapter lvCityAdapter = new ProvinceSelectAdapter(this);
		lvCityAdapter.setListData(provinces);
		lvCity.setAdapter(lvCityAdapter);
		
		lvCity.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View item, int postion, long id) {
		ProvinceInfo proInfo = (ProvinceInfo) parent.getItemAtPosition(postion);
		Intent intentTarget = new Intent(this,CitySelectActivity.class);
		intentTarget.putExtra("proInfo", proInfo);
		// Request code 2 is what onActivityResult matches on to relay the city choice back to the
		// caller.
		startActivityForResult(intentTarget,2);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 2:
			if (resultCode == 2) {
				setResult(2, data);
				finish();
			}
			break;
		default:
			break;
		}
	}

}
