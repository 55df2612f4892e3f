/*
 * Builds a vertical form of plate rows from a list of maps, inflating one row per entry and
 * choosing the input widget by row index. Each row shows the map's cphm value as its title and
 * reports taps through PlateFormClickListener. The widgets it creates are collected in views in
 * build order, so callers read them by index after buildRows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class PlateFormBuilder {
	private Context context;
	private ArrayList<HashMap<String, String>> dataList;
	PlateFormCallback callback;

	public PlateFormBuilder(Context context,
			ArrayList<HashMap<String, String>> list, PlateFormCallback callback) {
		this.context = context;
		this.dataList = list;
		this.callback = callback;
	}

	/**
	 * buildRows fills this list, and a second call appends a second set of entries.
	 */
	private List<View> views = new ArrayList<View>();



	// 在view里面动态添加view
	public void buildRows(View v) {

		// The target view must be a LinearLayout, or the cast fails.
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
			categoryView.setOnClickListener(new PlateFormClickListener(this,
					container, i));

			// Row 0 gets an empty single-line text input whose id is 0.
			if (i == 0) {

				EditText cityName = new EditText(context);
				cityName.setId(i);
				cityName.setLines(1);
				cityName.setTextSize(14);
				cityName.setHint("照片回执编号");
				cityName.setTextColor(Color.BLACK);
				cityName.setSingleLine();
				cityName.setBackgroundResource(R.drawable.item_shape_bg);

				container.addView(cityName);
				views.add(cityName);
				
			
			} else if (i == 1) {

				// Row 1 shows an image whose background is loaded from the file path in the map's
				// state value. The image stores the code_state label as its tag.
				ImageView img = (ImageView) categoryView.findViewById(R.id.img);
				img.setVisibility(View.VISIBLE);// 加上此行代码就显示了，否则不显示

				ImageView cityName = new ImageView(context);
                cityName.setId(i);
				cityName.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
				TextView code_state = (TextView) categoryView.findViewById(R.id.code_state);			
				code_state.setVisibility(View.VISIBLE);
				cityName.setTag(code_state);
				if (map.get("state") != null
						&& !"".equals(map.get("state")) ) {
					// Any failure to load the file is ignored, which leaves the image without a
					// background.
					try{
						cityName.setBackgroundDrawable(Drawable.createFromPath(map.get("state")));
					}catch(Exception e) {
						
					}
					
				}

				container.addView(cityName);
				views.add(cityName);
				
			}else {
				// Rows from index 2 onward show the state value as plain text, with a hint shown
				// when that value is empty.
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
				
				// Row 2 also exposes its built-in text field. With four rows, views therefore
				// reads: text input, image, text, text input, text.
				if (i == 2) {
					
					EditText et = (EditText) categoryView
							.findViewById(R.id.category_edittext);
					et.setVisibility(View.VISIBLE);
					views.add(et);
					
				}
			}

			// Every row except the last shows a separator line.
			if ((i + 1) != dataList.size()) {
				View categoryLine = categoryView
						.findViewById(R.id.category_line);
				categoryLine.setVisibility(View.VISIBLE);
			}
			// The view found by this numeric id is shown on the first four rows only.
			if (i == 0 || i == 1 || i == 2 || i ==3 )  {
				View categoryTitle = categoryView
						.findViewById(2131362898);
				categoryTitle.setVisibility(View.VISIBLE);
			}

			layout.addView(categoryView);
		}

	}

	public List<View> getViews() {
		return views;
	}
}
