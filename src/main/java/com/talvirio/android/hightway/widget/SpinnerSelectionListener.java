/*
 * When a city is picked, refills the shared stationNames list with that city's node names from the
 * owner's database. It then reattaches the start-node adapter and selects the first entry.
 */
package com.talvirio.android.hightway.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.talvirio.android.hightway.model.modelNodeForJson;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

	final Viewchengjigaosu owner;

	/** Creates a new instance of SpinnerSelectionListener */
	SpinnerSelectionListener(Viewchengjigaosu viewchengjigaosu) {
		owner = viewchengjigaosu;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {
		owner.stationNames.clear();
		String cityCode = owner.cityNames[position];
		// The last character of the city entry is dropped before querying, so a 5-character entry
		// is queried by its first 4; an empty entry would throw StringIndexOutOfBoundsException.
		cityCode = cityCode.substring(0,cityCode.length() - 1);

		owner.startNodes = owner.database.queryNodesByCity(cityCode);

		for (modelNodeForJson modelNodeForJson : owner.startNodes) {
			owner.stationNames.add(modelNodeForJson.getNodeName());
		}
		// The adapter is created only once, over stationNames, so later selections change its
		// contents by clearing and refilling that same list.
		if (owner.startNodeAdapter == null) {
			owner.startNodeAdapter = new ArrayAdapter<String>(Viewchengjigaosu.appContext,
					android.R.layout.simple_spinner_item, owner.stationNames);
		}
		owner.startNodeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		owner.startNodeSpinner.setAdapter(owner.startNodeAdapter);
		owner.startNodeSpinner.setSelection(0);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
