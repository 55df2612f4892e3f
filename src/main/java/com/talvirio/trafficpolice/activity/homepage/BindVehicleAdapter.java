/*
 * Feeds the bound-vehicle list view, placing a title row at position 0 ahead of the vehicles, so
 * each vehicle row sits one position below its list index. Each vehicle row shows the plate number
 * and an unbind button tagged with its adapter position, which UnbindClickListener converts back
 * to an index.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindVehicle;

import java.util.List;

class BindVehicleAdapter extends ArrayAdapter {	
	public BindVehicleAdapter(ActivityRealLoginBindMotorVehicleList activity, Context context, int resource, List<ModelBindVehicle> vehicles) {
    	super(context, resource, vehicles);
    	this.activity = activity;
    	
		inflater = LayoutInflater.from(this.activity.context);
		this.vehicles = vehicles;
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (position == 0) {
			view = inflater.inflate(R.layout.bind_vehicle_item_title, null);
		} else {
			ModelBindVehicle vehicle = getVehicle(position);
			view = inflater.inflate(R.layout.bind_vehicle_item, null);
			TextView hphm = (TextView) view.findViewById(R.id.hphm);
			hphm.setText("粤" + vehicle.hphm);
			Button unbindButton = (Button) view.findViewById(R.id.unbind);
			// The tag stores the adapter position, not the list index; the click listener
			// subtracts one.
			unbindButton.setTag(position);
			unbindButton.setOnClickListener(new UnbindClickListener(activity));
		}
		
		if (position == 0) {
			view.setBackgroundResource(R.drawable.mine_drivinglicense_top);
		} else {
			// With two vehicles getCount is 3, so position 1 gets the middle background and
			// position 2 gets the bottom one.
			if (getCount() - 1 == position) {
				view.setBackgroundResource(R.drawable.mine_drivinglicense_bottom);
			} else {
				view.setBackgroundResource(R.drawable.mine_drivinglicense);
			}
		}
		
		return view;
	}

	public ModelBindVehicle getVehicle(int position) {
		// Shifts past the title row, so position 1 maps to index 0.
		return vehicles.get(position - 1);
	}
	
	@Override
	public int getCount() {
		// One extra row for the title, so an empty list still reports a count of 1.
		return vehicles.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return getVehicle(position);
	}
	
	final ActivityRealLoginBindMotorVehicleList activity;
	private LayoutInflater inflater;
	private List<ModelBindVehicle> vehicles;
}
