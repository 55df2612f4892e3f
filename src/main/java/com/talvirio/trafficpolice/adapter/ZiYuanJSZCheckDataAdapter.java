/*
 * Turns a list of maps into read-only form rows, each labelled by its "cphm" value. Position 2
 * shows a thumbnail decoded from the file path in "state"; every other position shows the "state"
 * text. A new row is inflated on every getView call, and each value view created is appended to
 * views for getViews to return. First, last and middle rows get top, bottom and middle background
 * drawables. getLoacalBitmap reads the image at reduced size.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZiYuanJSZCheckDataAdapter extends BaseAdapter {
	/**
	 * Grows by one entry on every getView call and is never cleared, so scrolling a row back into
	 * view adds it again.
	 */
	private List<View> views = new ArrayList<View>();
	private Context mContext;
	private ArrayList<HashMap<String, String>> strlist;

	public ZiYuanJSZCheckDataAdapter(Context context,
			ArrayList<HashMap<String, String>> strlist) {
		this.mContext = context;
		this.strlist = strlist;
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
	public View getView(int position, View v, ViewGroup parent) {
		// A raw layout id is inflated on every call, so the recycled v passed in is replaced and
		// never reused.
		v = LayoutInflater.from(mContext).inflate(
				2130903383, null);
		HashMap<String, String> map = getItem(position);
		TextView cphmT = (TextView) v
				.findViewById(R.id.activity_submit_info_item_cphm_tv);
		cphmT.setText(map.get("cphm"));
		LinearLayout layout = (LinearLayout) v
				.findViewById(R.id.activity_submit_info_item_cphm);
		if (position == 2) {
			ImageView imageVew = new ImageView(mContext);
			// The image's view id is its position, 2.
			imageVew.setId(position);
			imageVew.setLayoutParams(new LinearLayout.LayoutParams(90, 90));

			// With no path, the 90 by 90 pixel box stays empty. A null decode makes compress
			// throw, and the empty catch then leaves the box empty too.
			if (map.get("state") != null && !"".equals(map.get("state"))) {
				try {
					Bitmap bMap = getLoacalBitmap(map.get("state"));
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bMap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
					imageVew.setBackgroundDrawable(new BitmapDrawable(bMap));
				} catch (Exception e) {
				}
			}
			layout.addView(imageVew);
			views.add(imageVew);
		} else {
			TextView textView = new TextView(mContext);
			textView.setId(position);
			textView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			textView.setText(map.get("state"));
			layout.addView(textView);
			views.add(textView);
		}
		// A single row takes the top background. With five rows, row 0 is top, row 4 is bottom and
		// rows 1 to 3 are middle.
		if (position == 0) {
			v.setBackgroundResource(R.drawable.form_bg_top_item);
		} else {
			if ((position + 1) == getCount()) {
				v.setBackgroundResource(R.drawable.form_bg_bottom_item);
			} else {
				v.setBackgroundResource(R.drawable.form_bg_middle_item);
			}
		}
		return v;
	}

	public List<View> getViews() {
		return views;
	}

	/**
	 * Gives null for a missing file or for data the decoder cannot read.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		Bitmap bitmap = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(url);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Rounded down to a power of two, 10 acts as 8, so a 3200 by 2400 photo decodes to
			// about 400 by 300.
			options.inSampleSize = 10;
			bitmap = BitmapFactory.decodeStream(fis, null, options);
		} catch (FileNotFoundException e) {
			// A missing file is only logged, and null is returned.
			e.printStackTrace();
		} finally {
			// Closing happens in finally for any stream that was opened, and a failing close is
			// ignored.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
		return bitmap;
	}

}
