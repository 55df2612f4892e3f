/*
 * Builds rows for a home-page message, each with a title under "title" and a value under "values".
 * When the message push type is 违法信息, the first row hides its title and action text. Other rows
 * turn the "value" text into an action. If the user's login type is 3, it reads 违法确认 with a
 * KnowClickListener; otherwise it gets a DeleteClickListener for that position. User info is
 * loaded once, when the adapter is built.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.HomePageMessage;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class KnowAdapter extends BaseAdapter {
	/**
	 * Checked by position before inflating; a view found here is returned as is, without
	 * rebinding.
	 */
	private HashMap<Integer, View> viewList = new HashMap<Integer, View>();
	Context mContext;
	List<Map<String, String>> setting_list;
	public int position;
	/** The height of the rows measured so far, in pixels. */
	int h;
	HomePageMessageAdapter adapter;
	HomePageMessage hpm;
	HomeMessageViewHolder holder;
	private PersonalInfo pInfo;

	public KnowAdapter(Context mContext,
			List<Map<String, String>> setting_list,
			HomePageMessageAdapter adapter, HomePageMessage hpm,
			HomeMessageViewHolder holder) {
		this.mContext = mContext;
		// Loaded once; its login type decides each row's action, so it must be non-null when rows
		// are built.
		pInfo = UserInfoStore.loadUserInfo(mContext);
		this.setting_list = setting_list;
		this.adapter = adapter;
		this.hpm = hpm;
		this.holder = holder;
	}

	@Override
	public int getCount() {
		return setting_list.size();
	}

	@Override
	public Map<String, String> getItem(int index) {
		return setting_list.get(index);
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = viewList.get(position);
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.setting_list_item, null);
			TextView value1 = (TextView) view.findViewById(R.id.value1);

			final Map<String, String> map = getItem(position);

			if ("违法信息".equals(hpm.getPush_type()) && position == 0) {
				((TextView) view.findViewById(R.id.key1)).setVisibility(View.GONE);
				((TextView) view.findViewById(R.id.value)).setVisibility(View.GONE);
			} else {
				((TextView) view.findViewById(R.id.key1)).setText(map
						.get("title"));
				TextView delete = (TextView) view.findViewById(R.id.value);
				// The action view carries its row as tag, so a listener can reach the row from the
				// clicked view.
				delete.setTag(view);

				if(pInfo.getLoginType() == 3){
					((TextView) view.findViewById(R.id.key1)).setVisibility(View.GONE);
					delete.setText("违法确认");
					delete.setOnClickListener(new KnowClickListener(this));
				}else{
					delete.setOnClickListener(new DeleteClickListener(this, position));
				}
			}
			// Set for every row, including a 违法信息 first row whose title and action are hidden.
			value1.setText(map.get("values"));

		}
		return view;
	}

	/**
	 * Starts polling: a HeightPollTask runs after 10 ms and then every second. It is paired with a
	 * handler that holds the text view and the same timer.
	 */
	private void setLayoutheight(TextView textView) {
		final Timer t1 = new Timer();
		final HeightPollHandler handler1 = new HeightPollHandler(this, textView, t1);

		t1.schedule(new HeightPollTask(this, handler1), 10, 1000);

	}

}
