/*
 * Refills the destination-station spinner each time a city is picked. It rebuilds the owner's
 * shared station-name list from a database lookup of that city's nodes, then attaches the adapter
 * and selects the first entry.
 */
package com.talvirio.android.hightway.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.talvirio.android.hightway.model.modelNodeForJson;

class RegionSelectListener implements AdapterView.OnItemSelectedListener {
	
	final Viewchengjigaosu owner;
	
	RegionSelectListener(Viewchengjigaosu selectView) {
		super();
		this.owner = selectView;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Cleared first so names from the previously chosen city do not linger. The same list
		// backs the adapter created below.
		owner.stationCodes.clear();
		String endNodeName = owner.cityNames[position];
		// drop the trailing character of the city name before the lookup
		endNodeName = endNodeName.substring(0, endNodeName.length() - 1);
		owner.endNodes = owner.database.queryNodesByCity(endNodeName);
		for (modelNodeForJson endNode : owner.endNodes) {
			owner.stationCodes.add(endNode.getNodeName());
		}
	    // The adapter is built only on the first selection; later selections reuse it because it
	    // wraps the same stationCodes list that was just refilled.
	    if (owner.endNodeAdapter == null) {
	    	owner.endNodeAdapter = new ArrayAdapter<String>(Viewchengjigaosu.appContext,  
	        		android.R.layout.simple_spinner_item, owner.stationCodes);
	    }
	    owner.endNodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    owner.endNodeSpinner.setAdapter(owner.endNodeAdapter);
	    owner.endNodeSpinner.setSelection(0);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
		
	}
}
