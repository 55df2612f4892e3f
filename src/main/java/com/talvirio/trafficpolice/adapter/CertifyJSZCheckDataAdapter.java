/*
 * Shows a read-only review list of label and value pairs from maps keyed "cphm" and "state". Each
 * getView call inflates a new row. At position 1 the "state" value is a local image path, loaded
 * into an ImageView; at every other position it is shown as text. Each value view is added to
 * views for the caller, and the row background is picked by its place in the list. getLoacalBitmap
 * decodes a downsampled bitmap from a file path and returns null when the file is missing.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
 * 身份证核对适配器
 */
public class CertifyJSZCheckDataAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Gains an entry on every getView call, so a position shown again is added again.
	 */
	private List<View> views = new ArrayList<View>();
	private ArrayList<HashMap<String, String>> strlist;
	public CertifyJSZCheckDataAdapter(Context mContext,ArrayList<HashMap<String, String>> strlist) {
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
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.vehicle_item2, null);
		HashMap<String, String> entity = getItem(position);
		TextView text = (TextView) view.findViewById(R.id.VEHICLE_ITEM_VALUE);
		text.setText(entity.get("cphm"));
		LinearLayout lin = (LinearLayout) view.findViewById(R.id.VEHICLE_ITEM_VALUE_LIN);
		if(position == 1) {
			ImageView info = new ImageView(mContext);
			// The view id is the position, so the image row always has id 1.
			info.setId(position);
			// These LayoutParams sizes are in pixels, giving a 90 by 90 image.
			info.setLayoutParams(new LayoutParams(90, 90));
			// A null or empty path leaves the image view without a background.
			if(entity.get("state") != null && !"".equals(entity.get("state"))) {
				// Any exception while loading is swallowed and the image stays blank. This
				// includes a null bitmap from a missing file, which throws on compress.
				try {
					Bitmap bitmap = getLoacalBitmap(entity.get("state"));
					ByteArrayOutputStream bStream = new ByteArrayOutputStream();
			        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bStream);
			        Drawable drawable = new BitmapDrawable(bitmap);
					info.setBackgroundDrawable(drawable);
				} catch (Exception e) {
					
				}
			}
			lin.addView(info);
			views.add(info);
		}else {
			TextView info = new TextView(mContext);
			info.setId(position);
			info.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			info.setText(entity.get("state"));
			lin.addView(info);
			views.add(info);
		}
		// With three rows, row 0 gets the top background, row 2 the bottom and row 1 the middle.
		// In a one-row list row 0 takes the top background, because that test runs first.
		if(position == 0) {
			view.setBackgroundResource(R.drawable.input_up);
		}else if((position+1) == getCount()) {
			view.setBackgroundResource(R.drawable.input_down);
		}else {
			view.setBackgroundResource(R.drawable.input_browse);
		}
		return view;
	}
	public List<View> getViews() {
		return views;
	}
	 /**
     * 加载本地图片
     * @param url
     * @return
     */
    public static Bitmap getLoacalBitmap(String url) {
         try {
              FileInputStream fis = new FileInputStream(url);
              BitmapFactory.Options options = new BitmapFactory.Options();
              // The decoder rounds this down to a power of two, 8, so a 1600 by 1200 image decodes
              // at about 200 by 150.
              options.inSampleSize = 10;
              try {
                   // decodeStream returns null when the file's bytes cannot be decoded as an
                   // image.
                   return BitmapFactory.decodeStream(fis,null,options);
              } finally {
                   try {
                        // Runs in finally, so the stream is closed whether decoding returns or
                        // throws.
                        fis.close();
                   } catch (IOException e) {
                        e.printStackTrace();
                   }
              }
         } catch (FileNotFoundException e) {
              // A missing file gives null instead of an exception.
              e.printStackTrace();
              return null;
         }
    }
}
