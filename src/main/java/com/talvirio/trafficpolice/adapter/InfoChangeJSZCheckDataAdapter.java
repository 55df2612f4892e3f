/*
 * Shows a check list of label/value rows for a licence-change form. Each map supplies the label
 * under "cphm" and the value under "state". The row at position 2 is an image row: its "state" is
 * read as a local file path, decoded at reduced size and set as a 90x90 background. Every other
 * row gets a text value. Rows are inflated fresh on every call, and each value view created is
 * appended to the list that callers read through getViews.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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

/**
 * 驾驶证变更(资料核对)adapter
 * 
 */
public class InfoChangeJSZCheckDataAdapter extends BaseAdapter {

	/**
	 * One map per row; the list must be non-null, since getCount reads its size directly.
	 */
	private ArrayList<HashMap<String, String>> strlist;
	private Context mContext;
	/**
	 * Value views in creation order, returned by getViews; it grows by one on each getView call,
	 * including repeat calls for the same position.
	 */
	private List<View> views;

	public InfoChangeJSZCheckDataAdapter(Context mContext,
			ArrayList<HashMap<String, String>> strlist) {
		super();
		views = new ArrayList<View>();
		this.mContext = mContext;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.im_list_item, null);
		HashMap<String, String> map = getItem(position);
		TextView tv_title = (TextView) view.findViewById(R.id.title);
		tv_title.setText(map.get("cphm"));
		LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll1);
		if (position == 2) {
			ImageView tv_valus = new ImageView(mContext);
			// The value view's id is its row position, so a caller can tell value views apart.
			tv_valus.setId(position);
			tv_valus.setLayoutParams(new LinearLayout.LayoutParams(90, 90));
			// An empty or absent path leaves the image blank. Any failure while loading is
			// swallowed and the view stays empty, including the null bitmap returned for a missing
			// or undecodable file.
			if (map.get("state") != null && !"".equals(map.get("state"))) {

				try {
					Bitmap b = getLoacalBitmap(map.get("state"));

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					b.compress(Bitmap.CompressFormat.JPEG, 80, baos);
					Drawable drawable = new BitmapDrawable(b);

					tv_valus.setBackgroundDrawable(drawable);
				} catch (Exception e) {
				}
			}
			ll.addView(tv_valus);
			views.add(tv_valus);
		} else {
			TextView tv_valus = new TextView(mContext);
			tv_valus.setId(position);
			tv_valus.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			tv_valus.setText(map.get("state"));
			ll.addView(tv_valus);
			views.add(tv_valus);
		}

		// The background piece depends on place: the first row gets top, the last row gets bottom
		// and the others get middle. With a single row, position 0 is checked first, so that row
		// gets top.
		if (position == 0) {
			view.setBackgroundResource(R.drawable.item_top);
		} else {
			if (position + 1 == getCount()) {
				view.setBackgroundResource(R.drawable.item_bottom);
			} else {
				view.setBackgroundResource(R.drawable.item_middle);
			}
		}
		return view;
	}

	public List<View> getViews() {
		return views;
	}

	/**
	 * 加载本地图片
	 */
	public static Bitmap getLoacalBitmap(String url) {
		// Returns null when the file is missing or cannot be decoded; the stream is closed on
		// every path.
		Bitmap bitmap = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(url);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// The decoder rounds this down to a power of two, so it acts as 8: a 4000x3000 photo
			// decodes to 500x375, which keeps memory low for a 90x90 thumbnail.
			opts.inSampleSize = 10;
			
			bitmap = BitmapFactory.decodeStream(fis, null, opts);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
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
