/*
 * Builds a form of plate rows from a list of maps, inflating one row per entry and choosing either
 * a text input or read-only text by row index. Taps go to the callback through
 * PlateRowClickListener, and each widget created is appended to views in build order.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlateRowBuilder {
	private Context context;
	private ArrayList<HashMap<String, String>> dataList;
	PlateRowCallback callback;

	public PlateRowBuilder(Context context,
			ArrayList<HashMap<String, String>> list, PlateRowCallback callback) {
		this.context = context;
		this.dataList = list;
		this.callback = callback;
	}

	// 在view里面动态添加view

	private List<View> views = new ArrayList<View>();
	/**
	 * Returns the live list, which stays empty until buildRows runs.
	 */
	public List<View> getViews() {
		return views;
	}

	public void buildRows(View v) {

		LinearLayout layout = (LinearLayout) v;

		for (int i = 0; i < dataList.size(); i++) {

			View categoryView = LayoutInflater.from(context).inflate(
					R.layout.cell_citylist, null);
			HashMap<String, String> map = dataList.get(i);
			TextView title = (TextView) categoryView
					.findViewById(R.id.citylist_first_letter);
			title.setText(map.get("cphm"));

			LinearLayout container = (LinearLayout) categoryView
					.findViewById(R.id.category_cliclable_layout);
			categoryView.setOnClickListener(new PlateRowClickListener(this,
					container, i));
			// The view with this numeric id is shown on rows 0, 1, 3 and 4.
			if (i == 0 || i == 1 || i == 3 || i ==4) {
				TextView label = (TextView) categoryView.findViewById(2131362898);
				label.setVisibility(View.VISIBLE);
				
			}
			// Rows 0, 1, 2 and 4 get a single-line text input whose id equals the row index.
			if (i == 0 || i == 1 || i == 2 || i ==4 )  {
				EditText cityName = new EditText(context);
				cityName.setId(i);
				cityName.setHint("请输入");
				cityName.setTextColor(Color.BLACK);
				cityName.setSingleLine();
				cityName.setBackgroundResource(R.drawable.item_shape_bg);
				container.addView(cityName);
				views.add(cityName);
			} else {
				// Row 3 and any row past index 4 show the state value as read-only text, with the
				// img view made visible.
				ImageView img = (ImageView) categoryView.findViewById(R.id.img);
				img.setVisibility(View.VISIBLE);// 加上此行代码就显示了，否则不显示

				TextView cityName = new TextView(context);
				cityName.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				cityName.setText(map.get("state"));
				cityName.setTextColor(Color.BLACK);
				cityName.setHint("请选择");
				container.addView(cityName);
				views.add(cityName);
				
				// Row 3 also exposes its built-in text field. With five rows, views therefore
				// holds: input, input, input, text, input, input.
				if (i == 3) {
					
					EditText et = (EditText) categoryView
							.findViewById(R.id.category_edittext);
					et.setVisibility(View.VISIBLE);
					views.add(et);
					
				}
				
			}
			// Every row except the last shows its separator.
			View categoryLine = categoryView.findViewById(R.id.category_line);
			if ((i + 1) != dataList.size()) {
				categoryLine.setVisibility(View.VISIBLE);
			}

			layout.addView(categoryView);
		}
	}
}
