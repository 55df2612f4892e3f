/*
 * Builds one layout_plate_row per map in items inside a LinearLayout. Each row shows the item's
 * "cphm" value and gets an input view chosen by its index. Row 0 gets a single-line EditText, row
 * 1 gets an image loaded from the "state" path, and every later row gets a TextView showing
 * "state". The added input views are collected in row order. Each row's tap goes through
 * PlateRowClickListener2 to the PlateItemClickListener with that row's index.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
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

public class PlateRowBuilder2 {
	
	private Context context;
	private ArrayList<HashMap<String, String>> items;
	/**
	 * Package-private so that PlateRowClickListener2 can reach it when a row is tapped.
	 */
	PlateItemClickListener listener;
	/**
	 * Holds one input view per row, appended by populateRows. After a single call, index i is row
	 * i; a second call appends another set after the first.
	 */
	private List<View> views = new ArrayList<View>();

	public PlateRowBuilder2(Context context, ArrayList<HashMap<String, String>> items, PlateItemClickListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}
	
	/**
	 * The argument is cast to LinearLayout, so any other view type throws; the variable is then
	 * reused for each inflated row.
	 */
	public void populateRows(View view){
		LinearLayout layout = (LinearLayout) view;
		for(int i=0 ; i< items.size(); i++){
			// The row is inflated without a parent, so the XML root's layout params are dropped
			// and layout.addView applies LinearLayout defaults.
			view = LayoutInflater.from(context).inflate(R.layout.layout_plate_row, null);
			HashMap<String, String> item = items.get(i);
			TextView nameView = (TextView) view.findViewById(R.id.cphm_id);
			nameView.setText(item.get("cphm"));
			LinearLayout lay = (LinearLayout) view.findViewById(R.id.ta_content);
			view.setOnClickListener(new PlateRowClickListener2(this, lay, i));
			// Row 0's EditText gets id 0, which lets the row's click listener find it by position.
			if(i==0){
				EditText editText = new EditText(context);
				editText.setId(i);
				editText.setLines(1);
				editText.setTextSize(14);
				editText.setHint("照片回执编号");
				editText.setTextColor(0xff000000);
				editText.setSingleLine(true);//设置单行显示
				editText.setBackgroundResource(R.drawable.ygf_dz_2);
				lay.addView(editText);
				views.add(editText);
			}else if(i==1){
				// The row's own yt_id image is only made visible. The 50x50 ImageView created
				// next, with id 1, is the actual input view. It carries the colorString TextView
				// as its tag, so whoever receives it can reach that label through getTag.
				ImageView image = (ImageView) view.findViewById(R.id.yt_id);
				image.setVisibility(View.VISIBLE);
				image = new ImageView(context);
				image.setId(i);
				image.setLayoutParams(new LinearLayout.LayoutParams(50,50));
				TextView textView = (TextView) view.findViewById(R.id.colorString);
				textView.setVisibility(View.VISIBLE);
				image.setTag(textView);
				// A non-empty "state" is read as an image file path. If it cannot be loaded, the
				// image keeps no background and the row is still added.
				if(item.get("state")!=null && !("").equals(item.get("state"))){
					try{
						image.setBackgroundDrawable(Drawable.createFromPath(item.get("state")));
					}catch(Exception e){
					}
				}
				lay.addView(image);
				views.add(image);
			}else{
				// Rows from index 2 onward show yt_id and a TextView with "state"; the "请选择" hint
				// appears while that text is empty.
				ImageView image = (ImageView) view.findViewById(R.id.yt_id);
				image.setVisibility(View.VISIBLE);
				TextView textView = new TextView(context);
				textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
				textView.setText(item.get("state"));
				textView.setTextColor(0xff000000);
				textView.setHint("请选择");
				lay.addView(textView);
				views.add(textView);
			}
			// Every row except the last gets a divider; for example, with 3 items only rows 0 and
			// 1 show plate_xian.
			if(i+1 !=items.size()){
				view.findViewById(R.id.plate_xian).setVisibility(View.VISIBLE);
			}
			// start_id is made visible on every row here, whereas PlateStateRowBuilder limits it
			// to rows 0–3.
			view.findViewById(R.id.start_id).setVisibility(View.VISIBLE);
			layout.addView(view);
		}
	}
	
	/**
	 * Returns the field itself, so callers read current input (such as the EditText's text)
	 * straight from these views.
	 */
	public List<View> getViews() {
		return views;
	}
}
