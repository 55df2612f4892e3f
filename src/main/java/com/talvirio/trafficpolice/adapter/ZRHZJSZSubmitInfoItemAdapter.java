/*
 * Fills a caller's LinearLayout with one jsz_submit_info_item row for each map, labels each row
 * with its "cphm" value, and adds a widget by position: EditTexts at rows 0 to 4, an ImageView at
 * row 5 and TextViews from row 6 on. Widgets are appended to the views list in row order, so
 * getViews().get(i) is row i's widget. A row click sends the OnClickCallback the widget found by
 * the row index, along with that index.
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

public class ZRHZJSZSubmitInfoItemAdapter {

	private Context mContext;
	private ArrayList<HashMap<String, String>> strlist;
	private List<View> views = new ArrayList<View>();
	private OnClickCallback callback;

	public ZRHZJSZSubmitInfoItemAdapter(Context context,
			ArrayList<HashMap<String, String>> list, OnClickCallback callback) {
		super();
		mContext = context;
		strlist = list;
		this.callback = callback;
	}

	/**
	 * Needs a LinearLayout container. Each call appends rows and widgets again rather than
	 * replacing them, so repeated calls grow both the layout and getViews().
	 */
	public void getView(View contair) {

		LinearLayout lv = (LinearLayout) contair;
		for (int i = 0; i < strlist.size(); i++) {
			final int position = i;
			View convertView = LayoutInflater.from(mContext).inflate(
					R.layout.jsz_submit_info_item, null);
			HashMap<String, String> si = strlist.get(i);
			TextView tv_must = (TextView) convertView.findViewById(R.id.tv_must);
			((TextView) convertView.findViewById(R.id.chepai_number_item_text))
					.setText(si.get("cphm"));
			final LinearLayout view = (LinearLayout) convertView
					.findViewById(R.id.state_item_2);
			// position is the final copy of i, so each listener keeps its own row index. The
			// EditTexts and the ImageView carry that index as their id, which is what this lookup
			// matches.
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					callback.call(
							view.findViewById(position),					
							position);
				}
			});

			// Only rows 0 to 6 make tv_must visible; row 7 and beyond keep whatever visibility the
			// layout gives it.
			if (position == 0) {
				tv_must.setVisibility(View.VISIBLE);
			} else if (position == 1) {
				tv_must.setVisibility(View.VISIBLE);
			} else if (position == 2) {
				tv_must.setVisibility(View.VISIBLE);
			} else if (position == 3) {
				tv_must.setVisibility(View.VISIBLE);
			} else if (position == 4) {
				tv_must.setVisibility(View.VISIBLE);
			} else if (position == 5) {
				tv_must.setVisibility(View.VISIBLE);
			} else if (position == 6){
				tv_must.setVisibility(View.VISIBLE);
			}

			if (position == 0 || position == 1 || position == 2 ||position == 3 ||position == 4){
				EditText edit = new EditText(mContext);
				edit.setId(position);
				edit.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				edit.setHint("请输入");
				edit.setTextColor(Color.BLACK);
				edit.setLines(1);
				edit.setSingleLine(true);
				edit.setBackgroundDrawable(mContext.getResources().getDrawable(
						R.drawable.search_textbg));
				view.addView(edit);
				this.views.add(edit);
			} else if (position == 5) {
				((ImageView) convertView.findViewById(R.id.iv_temp)).setVisibility(View.VISIBLE);
				ImageView img = new ImageView(mContext);
				img.setId(position);
				img.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
				TextView txt_alter = (TextView) convertView
						.findViewById(R.id.txt_alter);
				txt_alter.setVisibility(View.VISIBLE);
				// The row's txt_alter label is stored in the image's tag, so code holding the
				// image can reach the label without searching the row.
				img.setTag(txt_alter);
				// Here "state" is an image file path. A null or empty path leaves no background,
				// and an exception while decoding is caught with no action.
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
				((ImageView) convertView.findViewById(R.id.iv_temp)).setVisibility(View.VISIBLE);
				TextView txt = new TextView(mContext);
				txt.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				txt.setText(si.get("state"));
				txt.setHint("请选择");
				view.addView(txt);
				this.views.add(txt);
			}

			// Every row except the last shows the llt_line separator; with six rows, rows 0 to 4
			// show it.
			if (position + 1 != strlist.size()) {
				convertView.findViewById(R.id.llt_line).setVisibility(
						View.VISIBLE);
			}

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
