/*
 * List adapter that draws each PoliceOffice as one row of the platform's simple_list_item_1
 * layout, showing its police name.
 */
package com.talvirio.trafficpolice.activity.police.office;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.model.PoliceOffice;

import java.util.List;

class OfficeAdapter extends ArrayAdapter<PoliceOffice> {
    public OfficeAdapter(Context context, List<PoliceOffice> objects) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView reuses convertView and fills text1 from the item's toString. Because rows
        // are recycled, the lines below set the police name and the black 16sp text style again on
        // every call.
        View view = super.getView(position, convertView, parent);
        PoliceOffice violation = getItem(position);

        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(violation.getPoliceName());
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);

        return view;
    }
}
