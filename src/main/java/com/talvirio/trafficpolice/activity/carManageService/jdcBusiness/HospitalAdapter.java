/*
 * Turns the plain list of institution names into ListView rows. For each position it inflates
 * table_cell and puts the name into info_title.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.List;

class HospitalAdapter extends ArrayAdapter<String> {
		LayoutInflater inflater;
		final ActivityYZSList activity;

		/**
		 * objects is the raw list of names; getItem returns each one as a String.
		 */
		public HospitalAdapter(ActivityYZSList host, Context context, int resource,
				List objects) {
			super(context, resource, objects);
			activity = host;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = inflater.inflate(R.layout.table_cell, null);
			TextView title = (TextView) view.findViewById(R.id.info_title);
			title.setText(this.getItem(position));
			return view;
		}

	}
