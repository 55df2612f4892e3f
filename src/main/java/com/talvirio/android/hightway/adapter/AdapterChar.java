package com.talvirio.android.hightway.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.ModelTextFlag;

import java.util.List;

/**
 * The letter index beside the road list: one row a letter, the flagged letter (the one the list
 * stands at) shown in blue.
 */
public class AdapterChar extends AdapterBase<ModelTextFlag> {

	public AdapterChar(Context context, List<ModelTextFlag> data) {
		super(data, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CharItemHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_character_hint_lib, null);
			holder = new CharItemHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.tvNameHint);
			convertView.setTag(holder);
		} else {
			holder = (CharItemHolder) convertView.getTag();
		}
		ModelTextFlag letter = mData.get(position);
		holder.text.setText(letter.getText());
		holder.text.setTextColor(letter.isFlag() ? Color.BLUE : Color.DKGRAY);
		return convertView;
	}
}
