/*
 * Builds an entry form by inflating one row per map into a caller's LinearLayout and collecting
 * the input views, which are read back through getViews. A row's behaviour comes from its index,
 * not its map. Indexes 0, 1, 2 and 4 get an EditText. Index 3 and any index from 5 up get a
 * TextView showing the map's "state" value. Every row also gets a ContainerClickListener built
 * from this builder, its value container and its index.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubmitFormBuilder {
	RowClickCallback callback;

	private ArrayList<HashMap<String, String>> itemList;
	/**
	 * Filled in row order by addItems and never cleared, so calling addItems a second time appends
	 * a second set.
	 */
	private List<View> views = new ArrayList<View>();
	private Context context;

	public SubmitFormBuilder(Context context, ArrayList<HashMap<String, String>> itemList,RowClickCallback callback) {
		this.context = context;
		this.itemList = itemList;
		this.callback = callback;
	}

	public void addItems(View view) {
		LinearLayout layout = (LinearLayout) view;
		for (int i = 0; i < itemList.size(); i++) {
			View item = LayoutInflater.from(context).inflate(
					R.layout.activity_submit_info_item_afterdate, null);
			HashMap<String, String> map = itemList.get(i);
			TextView cphmT = (TextView) item
					.findViewById(R.id.activity_submit_info_item_cphm_tv);
			cphmT.setText(map.get("cphm"));

			LinearLayout linearLayout = (LinearLayout) item
					.findViewById(R.id.activity_submit_info_item_cphm);
			item.setOnClickListener(new ContainerClickListener(this, linearLayout, i));
			// Indexes 0, 1, 3 and 4 show the layout's required marker; 2 and 5 onward leave it as
			// the layout has it.
			if (i == 0 || i == 1 || i == 3 || i==4) {
				TextView td = (TextView) item
						.findViewById(R.id.activity_submit_info_item_necessary);
				td.setVisibility(View.VISIBLE);
			}
			if (i == 0 || i == 1 || i == 2 || i == 4) {
				EditText et = new EditText(context);
				// The view id equals the row index; for example, the email field at index 2 gets
				// id 2.
				et.setId(i);
				et.setLines(1);
				et.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				et.setHint("请输入");
				et.setTextColor(Color.BLACK);
				et.setSingleLine(true);
				et.setBackgroundResource(R.drawable.ywbsshz_listitem_tv_bg_shape);
				et.setTextSize(18);
				linearLayout.addView(et);
				if (i == 0 || i == 1) {
					et.setInputType(InputType.TYPE_CLASS_PHONE);
				}
				if (i == 2) {
					et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				}
				if(i==4){
					et.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				
				views.add(et);
			} else {
				TextView textView = new TextView(context);
				textView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				textView.setId(i);
				textView.setText(map.get("state"));
				textView.setTextColor(Color.BLACK);
				textView.setHint("请选择地址");
				textView.setTextSize(18);
				linearLayout.addView(textView);
				views.add(textView);
				// Row 3 also adds the layout's own EditText after its TextView, so every later
				// entry in views sits one place past its row index. With six rows, views holds
				// et0, et1, et2, tv3, edit3, et4, tv5.
				if (i == 3) {
					EditText editText = (EditText) item
							.findViewById(R.id.activity_submit_info_item_tv);
					editText.setVisibility(View.VISIBLE);
					views.add(editText);
				}
			}
			// Row 0 always shows its divider, even when it is the only row. Every other row shows
			// one unless it is last, so six rows get dividers on rows 0 to 4.
			if(i==0){
				item.findViewById(R.id.item_list_divider).setVisibility(View.VISIBLE);
			}else{
				if((i+1)!=itemList.size()){
					item.findViewById(R.id.item_list_divider).setVisibility(View.VISIBLE);
				}
			}
			layout.addView(item);
		}
	}

	public List<View> getViews() {
		return views;
	}

}
