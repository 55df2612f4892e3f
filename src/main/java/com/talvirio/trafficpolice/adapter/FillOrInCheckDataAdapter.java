package com.talvirio.trafficpolice.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/** The rows of {@link CheckDataAdapter}, under the name the fill-in check screens use. */
public class FillOrInCheckDataAdapter extends CheckDataAdapter {

	public FillOrInCheckDataAdapter(Context context, ArrayList<HashMap<String, String>> list) {
		super(context, list);
	}
}
