/*
 * Array adapter for the card-type list that draws each row's text in black, reusing the default
 * row view from the superclass.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class CardTypeArrayAdapter extends ArrayAdapter<String> {
    final ChooseCardTypeActivity activity;

    CardTypeArrayAdapter(ChooseCardTypeActivity activity, Context context, int resource, String[] itemNames) {
        super(context, resource, itemNames);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The row layout passed as resource must contain a TextView with id android.R.id.text1;
        // otherwise this cast or the color call fails.
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setTextColor(Color.BLACK);
        return view;
    }
}
