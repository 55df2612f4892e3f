/*
 * Opens ApplyOfficeMapActivity for the CarChangeFensuoItem bound to a child row when its arrow is
 * tapped.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.examined.newcar.activity.ApplyOfficeMapActivity;
import com.talvirio.trafficpolice.model.CarChangeFensuoItem;

class SubstationClickListener implements View.OnClickListener {
	final CarChangeExpandableAdapter adapter;
	private final CarChangeFensuoItem info;
	SubstationClickListener(CarChangeExpandableAdapter carChangeExpandableAdapter,CarChangeFensuoItem info) {
		this.adapter = carChangeExpandableAdapter;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ApplyOfficeMapActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The item goes along under the substationinfo key; putExtra accepting it means the model
		// is Serializable or Parcelable.
		intent.putExtra("substationinfo", info);
		adapter.context.startActivity(intent);
	}
}
