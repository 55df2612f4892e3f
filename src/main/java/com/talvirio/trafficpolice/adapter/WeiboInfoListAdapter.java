/*
 * Shows a list of WeiboInfo posts. Each row is built once and kept in viewlist by position, so
 * later calls return the same view and never use convertView. Every row shows the same avatar and
 * screen name from the WeiboUserInfo passed to the constructor, with the avatar loaded through the
 * application's displayImage. Each row also shows the post's text, its created_at time formatted
 * by sFormat, and the retweeted post's text when there is one.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.empty.WeiboInfo;
import com.talvirio.trafficpolice.empty.WeiboUserInfo;
import com.talvirio.trafficpolice.utils.ImageLoader4;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class WeiboInfoListAdapter extends ArrayAdapter<WeiboInfo> {

	private static final String TAG = "WeiboInfoListAdapter";

	private WeiboUserInfo userinfo = null;// 用户信息

	/**
	 * Static, so the most recently constructed adapter's context is used by all instances.
	 */
	private static Context mContext;

	/**
	 * kk is the 1 to 24 hour, so a time of 00:30 prints as 24:30.
	 */
	private SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm "); // 格式化输入时间
	/**
	 * Rows are cached by position. A cached row is returned unchanged, so edits to a post after
	 * its row was built do not appear.
	 */
	private HashMap<Integer, View> viewlist = new HashMap<Integer, View>();

	private ImageLoader4 imagedl;

	public WeiboInfoListAdapter(Context context, int textViewResourceId,
			ArrayList<WeiboInfo> objects, WeiboUserInfo userinfo) {
		super(context, textViewResourceId, objects);
		mContext = context;
		this.userinfo = userinfo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = viewlist.get(position);
		WeiboInfo meg = getItem(position);
		// Runs on every call, including calls that return a cached row.
		Log.i(TAG, "position text: " + meg.text);
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.weiboinfo_listitem, null);
			ImageView photo = (ImageView)view.findViewById(R.id.weiboinfo_listitem_image);
			ProgressBar progressBar=(ProgressBar)view.findViewById(R.id.weiboinfo_listitem_progressbar);
			TextView name = (TextView) view
					.findViewById(R.id.weiboinfo_username);
            TrafficPoliceApplication.getInstance().displayImage(photo, userinfo.avatar_large);
			name.setText(String.valueOf(userinfo.screen_name));
			TextView timeT = (TextView) view
					.findViewById(R.id.weiboinfo_listitem_time);// 时间
			TextView msgT = (TextView) view.findViewById(R.id.weiboinfo_msg);// 信息文字
			WeiboInfo weiboinfo = getItem(position);
				msgT.setText(new StringBuilder(String.valueOf(weiboinfo.text)).toString());
			// created_at is parsed by the Date(String) constructor, which throws
			// IllegalArgumentException for text it cannot parse.
			timeT.setText(sFormat.format(new Date(new StringBuilder(
					String.valueOf(weiboinfo.created_at)).toString())));
			// The retweet block is made visible only for posts with a retweeted_status. Each row
			// belongs to a single position, so it never has to be hidden again.
			if (weiboinfo.retweeted_status != null) {
				RelativeLayout rl = (RelativeLayout) view
						.findViewById(R.id.weiboinfo_listitem_relativelayout);
				rl.setVisibility(View.VISIBLE);
				TextView text = (TextView) view
						.findViewById(R.id.weiboinfo_listitem_forward);
				text.setText(weiboinfo.retweeted_status.text);
			}
			viewlist.put(position, view);
		}
		return view;
	}

}
