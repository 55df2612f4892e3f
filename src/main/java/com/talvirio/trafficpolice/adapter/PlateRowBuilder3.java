/*
 * Builds a vertical form of rows from a list of maps, one inflated conditions_view row per map,
 * titled with its cphm value. The row's index picks the control added to it: an EditText for rows
 * 0 to 4, an ImageView for row 5, and a TextView showing the state value from row 6 on. Each
 * control is also appended to rowViews, so getRowViews().get(i) is the control of row i, and taps
 * on a row go through RowClickListener2 to the OnRowClickListener given here.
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

public class PlateRowBuilder3 {
	private Context context;
	private ArrayList<HashMap<String, String>> items;
	/**
	 * Filled by buildRows; calling buildRows twice appends a second set, so indexes match rows
	 * only for a single build.
	 */
	private List<View> rowViews = new ArrayList<View>();
	OnRowClickListener listener;

	public PlateRowBuilder3(Context context, ArrayList<HashMap<String, String>> items, OnRowClickListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	/**
	 * 按条件列表生成各行并添加到容器中
	 */
	public void buildRows(View view) {
		// The view passed in must be a LinearLayout, or this cast throws ClassCastException.
		LinearLayout containerLayout = (LinearLayout) view;

		for (int i = 0; i < items.size(); i++) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.conditions_view, null);
			HashMap<String, String> item = items.get(i);
			TextView type = (TextView) itemView.findViewById(R.id.type);
			TextView title = (TextView) itemView.findViewById(R.id.cphm_title);
			title.setText(item.get("cphm"));
			LinearLayout second_Layout = (LinearLayout) itemView.findViewById(R.id.second_Layout); // 存放控件的布局
			itemView.setOnClickListener(new RowClickListener2(this, second_Layout, i));

			//设置标题显示
			if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6) {
				type.setVisibility(View.VISIBLE);
			}

			// 根据条件查询类型，创建不同的View
			if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {
				EditText edit = new EditText(context);
				edit.setId(i); // 通用控件需要设置ID值来区分对应项的点击
				edit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				edit.setHint("请输入");
				edit.setTextColor(Color.BLACK);
				edit.setLines(1);
				edit.setSingleLine(true);
				edit.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.conditions_style));
				second_Layout.addView(edit);
				rowViews.add(edit);
			} else if (i == 5) {
				//显示我的箭头
				ImageView myArrowView = (ImageView) itemView.findViewById(R.id.myarrow);
				myArrowView.setVisibility(View.VISIBLE);
				ImageView randomView = new ImageView(context);
				randomView.setId(i);
				randomView.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
				TextView valueShow = (TextView) itemView.findViewById(R.id.valueshow);
				valueShow.setVisibility(View.VISIBLE);
				// The value label rides on the image as its tag, so a handler given this view can
				// reach it with getTag().
				randomView.setTag(valueShow);
				// A non-empty state is read as an image file path; any failure to load is ignored
				// and no background is set.
				if (item.get("state") != null && !"".equals(item.get("state"))) {
					try {
						randomView.setBackgroundDrawable(Drawable.createFromPath(item.get("state")));
					} catch (Exception e) {

					}
				}
				second_Layout.addView(randomView);
				rowViews.add(randomView);
			} else {
				//显示我的箭头
				ImageView myArrowView = (ImageView) itemView.findViewById(R.id.myarrow);
				myArrowView.setVisibility(View.VISIBLE);
				TextView tv = new TextView(context);
				tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				tv.setText(item.get("state"));
				tv.setHint("请选择");
				second_Layout.addView(tv);
				rowViews.add(tv);
			}
			// 添加分割线
			if ((i + 1) != items.size()) {
				View third_View = itemView.findViewById(R.id.third_View);
				third_View.setVisibility(View.VISIBLE);
			}
			containerLayout.addView(itemView);
		}
	}

	/**
	 * 返回改布局下的所有View
	 */
	public List<View> getRowViews() {
		return rowViews;
	}
}
