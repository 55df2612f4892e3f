/*
 * Shows PersonalIllegalModel records as rows of six text fields and styles the last field by its
 * value. getView builds or recycles a row through PersonalIllegalViewHolder, copies one getter
 * into each view, then either shows the last field as plain blue, non-clickable text or as
 * underlined red text carrying a PersonalIllegalClickListener. A null list is reported as zero
 * rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalIllegalModel;

import java.util.List;

public class PersonalIllegalAdapter extends BaseAdapter {
	private Context mContext;
	private List<PersonalIllegalModel> illegalList = null;
	private PersonalIllegalViewHolder holder;

	public PersonalIllegalAdapter(Context context, List<PersonalIllegalModel> illegalList) {
		this.mContext = context;
		this.illegalList = illegalList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView asks for no rows.
		return illegalList != null ? illegalList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return illegalList != null ? illegalList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new PersonalIllegalViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.personal_illegal_item, null);
			holder.plateView = (TextView) convertView.findViewById(R.id.personal_illegal_item_plate);
			holder.timeView = (TextView) convertView.findViewById(R.id.personal_illegal_item_time);
			holder.locationView = (TextView) convertView.findViewById(R.id.personal_illegal_item_location);
			holder.amountView = (TextView) convertView.findViewById(R.id.personal_illegal_item_amount);
			holder.statusView = (TextView) convertView.findViewById(R.id.personal_illegal_item_status);
			holder.scoreView = (TextView) convertView.findViewById(R.id.personal_illegal_item_score);
			convertView.setTag(holder);
		} else {
			holder = (PersonalIllegalViewHolder) convertView.getTag();
		}
		// Each view gets the getter written beside it, not the one its name suggests; for example
		// timeView receives getHphm() and scoreView receives getJkbj().
		if (illegalList != null && illegalList.get(position) != null) {

			holder.plateView.setText(illegalList.get(position).getId());

			holder.timeView.setText(illegalList.get(position).getHphm());
			holder.locationView.setText(illegalList.get(position).getWfdz());
			holder.amountView.setText(illegalList.get(position).getWfsj());
			holder.statusView.setText(illegalList.get(position).getXxly());
			holder.scoreView.setText(illegalList.get(position).getJkbj());
		}
		// A recycled row keeps the styling and listener of the record it showed before, so each
		// branch resets the attributes it needs: a getJkbj() equal to the literal here gives plain
		// blue text with no listener, and any other value gives underlined red text.
		if ("已处理".equals(illegalList.get(position).getJkbj())) {
			// Clears only the underline bit and keeps the other paint flags.
			holder.scoreView.setPaintFlags(holder.scoreView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
			holder.scoreView.setTextColor(Color.BLUE);
			holder.scoreView.setOnClickListener(null);
			holder.scoreView.setClickable(false);
		} else {
			// Unlike the branch above, setFlags replaces the whole flag set with underline alone;
			// setOnClickListener also makes the view clickable again.
			holder.scoreView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			holder.scoreView.setTextColor(Color.RED);
			holder.scoreView.setOnClickListener(new PersonalIllegalClickListener(this));
		}
		return convertView;
	}
}
