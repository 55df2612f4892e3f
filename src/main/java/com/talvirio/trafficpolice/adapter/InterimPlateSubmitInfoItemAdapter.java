/*
 * Builds the rows of a submit form for a temporary plate request. Each map gives a label under
 * "cphm" and a current value under "state". Two labels use the layout's inline edit field. Every
 * other row empties its value container, shows a text view with a "请选择" hint and makes the row
 * image visible. Each row gets a click listener holding the value container and position, and
 * every value view is appended to the list read back through getViews.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 临时号牌提交信息列表adapter
 * 
 */
public class InterimPlateSubmitInfoItemAdapter extends BaseAdapter {

	private ArrayList<HashMap<String, String>> strlist;
	private Context mContext;
	/**
	 * Value views in creation order: the layout's edit field for the two edit rows, otherwise the
	 * added text view. Repeat calls for a position append again.
	 */
	private List<View> views;
	SubmitItemCallback callback;

	public InterimPlateSubmitInfoItemAdapter(Context mContext,
			ArrayList<HashMap<String, String>> strlist, SubmitItemCallback callback) {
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
		// convertView is not reused: each row is inflated and bound for its own position, since
		// the value container's children differ between row kinds.
		View view = null;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.im_list_item_submit_info, null);

			HashMap<String, String> map = getItem(position);
			TextView tv_title = (TextView) view.findViewById(R.id.tv_label);
			TextView tv_valus = (TextView) view.findViewById(R.id.title);
			// The width is in raw pixels, not dp, so its physical size varies with screen density.
			tv_valus.setWidth(170);
			tv_valus.setText(map.get("cphm"));
			LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll1);
			ll.setGravity(Gravity.RIGHT);
			ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
			// The listener receives the value container and position, so it can work on this row's
			// value without looking it up again.
			view.setOnClickListener(new SubmitItemClickListener(this, ll,
					position));
			// Rows labelled 登记证书编号 or 委托单位 keep the container's existing children and expose the
			// layout's edit field through getViews.
			if ("登记证书编号".equals(map.get("cphm"))
					|| "委托单位".equals(map.get("cphm"))) {
				View et_value1 = view.findViewById(R.id.et_value);
				et_value1.setVisibility(View.VISIBLE);
				views.add(et_value1);
				iv_img.setVisibility(View.GONE);
			} else {
				// Other rows drop what the layout placed in the container before adding a fresh
				// text view, so only the new view shows.
				ll.removeAllViews();
				
				iv_img.setVisibility(View.VISIBLE);
				TextView tv_valus1 = new TextView(mContext);
				tv_valus1.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				tv_valus1.setText(map.get("state"));
				tv_valus1.setHint("请选择");
				ll.addView(tv_valus1);
				views.add(tv_valus1);
			}
			// The first row gets the top piece, the last row gets the bottom piece and the others
			// get middle; a single row gets top.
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
