/*
 * Fills a caller's LinearLayout with one inflated jsz_submit_info_item row for each map in the
 * list, labels each row with its "cphm" value, and adds one widget chosen by position: an EditText
 * at row 0, an ImageView at row 1 and a TextView for each later row. Each widget is also appended
 * to the views list, so getViews().get(i) returns row i's widget. Clicking a row passes the
 * OnClickCallback the widget found by the row index, along with that index.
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

public class YXQJSZSubmitInfoItemAdapter {

	private Context mContext;
	/**
	 * Row data: "cphm" gives the row label, and "state" gives the image path or text shown in the
	 * row's widget.
	 */
	private ArrayList<HashMap<String, String>> strlist;
	private OnClickCallback callback;
	private List<View> views = new ArrayList<View>();

	public YXQJSZSubmitInfoItemAdapter(Context context,
			ArrayList<HashMap<String, String>> list, OnClickCallback callback) {
		super();
		mContext = context;
		strlist = list;
		this.callback = callback;
	}

	/**
	 * The container must be a LinearLayout or the cast throws. Each call appends a fresh set of
	 * rows and widgets, so a second call doubles both the layout and getViews().
	 */
	public void getView(View contair) {
		LinearLayout lv = (LinearLayout) contair;
		for (int i = 0; i < strlist.size(); i++) {
			final int position = i;
			View convertView = LayoutInflater.from(mContext).inflate(
					R.layout.jsz_submit_info_item, null);
			HashMap<String, String> si = strlist.get(i);
			((TextView) convertView.findViewById(R.id.chepai_number_item_text))
					.setText(si.get("cphm"));
			final LinearLayout view = (LinearLayout) convertView
					.findViewById(R.id.state_item_2);
			// The lookup runs at click time inside state_item_2, using the row index as the id;
			// rows 0 and 1 assign that id to their widget with setId.
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {					
					callback.call(
							view.findViewById(position),					
							position);
				}
			});
			if (position == 0) {
				EditText edit = new EditText(mContext);
				edit.setId(position);
				edit.setLines(1);
				edit.setTextSize(14);
				edit.setHint("照片回执编号");
				edit.setTextColor(Color.BLACK);
				edit.setSingleLine(true);
				edit.setBackgroundResource(R.drawable.search_textbg);
				view.addView(edit);
				this.views.add(edit);
			} else if (position == 1) {
				((ImageView) convertView.findViewById(R.id.iv_temp))
						.setVisibility(View.VISIBLE);
				ImageView img = new ImageView(mContext);
				img.setId(position);
				img.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
				TextView txt_alter = (TextView) convertView
						.findViewById(R.id.txt_alter);
				txt_alter.setVisibility(View.VISIBLE);
				img.setTag(txt_alter);
				// For this row "state" is treated as an image file path. A null or empty value
				// leaves the image without a background, and any exception from decoding is caught
				// with no action.
				if (si.get("state") != null && !"".equals(si.get("state"))) {
					try {
						img.setBackgroundDrawable(Drawable.createFromPath(si
								.get("state")));
					} catch (Exception e) {

					}
				}
				view.addView(img);
				this.views.add(img);
			} else {
				((ImageView) convertView.findViewById(R.id.iv_temp))
						.setVisibility(View.VISIBLE);
				TextView txt = new TextView(mContext);
				txt.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				txt.setText(si.get("state"));
				txt.setTextColor(Color.BLACK);
				txt.setHint("请选择");
				view.addView(txt);
				this.views.add(txt);
			}

			// Separators go under every row but the last: with three rows, rows 0 and 1 show
			// llt_line.
			if (position + 1 != strlist.size()) {
				convertView.findViewById(R.id.llt_line).setVisibility(
						View.VISIBLE);
			}

			convertView.findViewById(R.id.tv_must).setVisibility(View.VISIBLE);
			lv.addView(convertView);

		}
	}

	public List<View> getViews() {
		return views;
	}

	public interface OnClickCallback {  
		public void call(View view,int position);
	}
}
