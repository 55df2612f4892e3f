/*
 * Lists the ways to receive a driving licence as label/value rows, with labels from "cphm" and
 * values from "state". Each value container gets a click listener holding this adapter, the
 * container and the row position. A row is built once for its position and reused only for that
 * same position, so values written into it are kept. Each inflation appends its value text view to
 * the list returned by getViews.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 驾驶证领取方式列表adapter
 * 
 */
public class JSZGetMethodAdapter extends BaseAdapter {

	private ArrayList<HashMap<String, String>> strlist;
	private Context mContext;
	private List<View> views;
	JszItemCallback callback;

	public JSZGetMethodAdapter(Context mContext,
			ArrayList<HashMap<String, String>> strlist, JszItemCallback callback) {
		super();
		views = new ArrayList<View>();
		this.mContext = mContext;
		this.strlist = strlist;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return strlist.size();
	}

	@Override
	public HashMap<String, String> getItem(int position) {
		return strlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Binding happens only on inflation, since the screen sets picked values in the rows. A
		// convertView is reused only at the position that created it.
		View view = convertView;
		// The tag holds the position the view was built for. Integer.valueOf(3).equals(tag) is
		// true only for a view made at position 3, so a view recycled from another position is
		// dropped and a new one is inflated.
		if (view == null || !Integer.valueOf(position).equals(view.getTag())) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.im_list_item, null);
			view.setTag(position);
			HashMap<String, String> map = getItem(position);
			TextView tv_title = (TextView) view.findViewById(R.id.title);
			tv_title.setText(map.get("cphm"));
			// Only the 邮寄地址 row shows the layout's extra edit field.
			if ("邮寄地址".equals(map.get("cphm"))) {
				view.findViewById(R.id.etext).setVisibility(View.VISIBLE);
			}
			LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll1);
			ll.setOnClickListener(new JszClickListener(this, ll,
					position));

			TextView tv_valus = new TextView(mContext);
			tv_valus.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			tv_valus.setText(map.get("state"));
			ll.addView(tv_valus);
			// Appended once for each inflation, so a position that is rebuilt adds another entry.
			views.add(tv_valus);
			// The first row gets the top piece, the last row gets the bottom piece and the others
			// get middle.
			if (position == 0) {
				view.setBackgroundResource(R.drawable.item_top);
			} else {
				if (position + 1 == getCount()) {
					view.setBackgroundResource(R.drawable.item_bottom);
				} else {
					view.setBackgroundResource(R.drawable.item_middle);
				}
			}
		}
		return view;
	}

	public List<View> getViews() {
		return views;
	}

}
