/*
 * Array adapter for the use-nature list that renders each row's text in black on top of the
 * default row view.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class UseNatureArrayAdapter extends ArrayAdapter<String> {
    final ChooseUseNatureActivity activity;

    UseNatureArrayAdapter(ChooseUseNatureActivity activity, Context context, int resource, String[] itemNames) {
        super(context, resource, itemNames);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The row layout given as resource must hold a TextView with id android.R.id.text1, or
        // this cast or the color call fails.
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setTextColor(android.graphics.Color.BLACK);
        return view;
    }
}
