package com.talvirio.trafficpolice.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/** The rows of {@link SimplePlateRowBuilder}, under the name the certify screen uses. */
public class SimpleRowAdapter extends SimplePlateRowBuilder {

	public SimpleRowAdapter(Context context, ArrayList<HashMap<String, String>> items,
			SimpleRowClickCallback listener) {
		super(context, items, listener);
	}
}
