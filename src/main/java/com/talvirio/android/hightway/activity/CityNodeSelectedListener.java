/*
 * When a city is picked in the start city spinner, loads that city's road nodes, refills the start
 * node spinner with their names and selects its first entry.
 */
package com.talvirio.android.hightway.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.talvirio.android.hightway.model.modelNodeForJson;

/**
 * 
 * StartNode与OnItemSelectedListener 绑定
 */
class CityNodeSelectedListener implements AdapterView.OnItemSelectedListener {

	final ActivityHome home;
	
	//构造函数
	CityNodeSelectedListener(ActivityHome home){
		this.home = home;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		home.startCityNames.clear();
		// position indexes home.cityNames, so the spinner entries must be in the same order as
		// that array.
		String cityName = home.cityNames[position];
		int i = cityName.length();
		// Drops the last character before the lookup, so a five-character name gives its first
		// four; an empty name throws StringIndexOutOfBoundsException.
		String jsonCity = cityName.substring(0, i - 1);
		home.startNodes = home.roadNodeDao.queryNodesByCity(jsonCity);

		for (modelNodeForJson node : home.startNodes) {
			home.startCityNames.add(node.getNodeName());
		}
		// The adapter is made once around startCityNames, so later selections refill that same
		// list rather than build a new adapter.
		if (home.startAdapter == null) {
			home.startAdapter = new ArrayAdapter<String>(home.context,
					android.R.layout.simple_spinner_item, home.startCityNames);
		}

		home.startAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		home.startNodeSpinner.setAdapter(home.startAdapter);
		// 默认选择第一个
		home.startNodeSpinner.setSelection(0);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
