/*
 * Shows a check list of label and value pairs from maps keyed "cphm" and "state". Each getView
 * call inflates a new row. At position 3 "state" is a local image path and is shown as a
 * downsampled picture; at every other position it is shown as text. getLoacalBitmap opens the file
 * and decodes it with sampling, and its finally block closes any stream that was opened.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

/**
 * 核对信息列表适配器
 */
public class CheckDataAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<HashMap<String, String>> strlist;
	public CheckDataAdapter(Context mContext,ArrayList<HashMap<String, String>> strlist) {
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
		// convertView is ignored, so every call builds a new row.
		View view = LayoutInflater.from(mContext).inflate(R.layout.vehicle_item3, null);
		HashMap<String, String> entity = getItem(position);
		TextView text = (TextView) view.findViewById(R.id.VEHICLE_ITEM_VALUE);
		text.setText(entity.get("cphm"));
		LinearLayout lin = (LinearLayout) view.findViewById(R.id.VEHICLE_ITEM_VALUE_LIN);
		// Only the fourth item, index 3, is shown as an image.
		if(position == 3) {
			ImageView info = new ImageView(mContext);
			// A missing or undecodable file gives a null bitmap, which is not compressed.
			Bitmap bitmap = getLoacalBitmap(entity.get("state"));
			ByteArrayOutputStream bStream = new ByteArrayOutputStream();
	        if (bitmap != null) {
	            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bStream);
	        }
	        // A null bitmap leaves the image view empty.
	        info.setImageBitmap(bitmap);
	        // Sizes are in pixels: 100 wide, 80 high.
	        info.setLayoutParams(new ViewGroup.LayoutParams(100, 80));
	        // The container is cleared first, so the new view is its only child.
	        lin.removeAllViews();
			lin.addView(info);
		}else {
			TextView info = new TextView(mContext);
			info.setText(entity.get("state"));
			lin.removeAllViews();
			lin.addView(info);
		}
		return view;
	}
	 /**
     * 加载本地图片
     * @param url
     * @return
     */
    public static Bitmap getLoacalBitmap(String url) {
         FileInputStream fis = null;
         try {
              fis = new FileInputStream(url);
              BitmapFactory.Options options = new BitmapFactory.Options();
              // The decoder rounds 10 down to 8, so a 1600 by 1200 image decodes at about 200 by
              // 150.
              options.inSampleSize = 10;
              return BitmapFactory.decodeStream(fis,null,options);
         } catch (FileNotFoundException e) {
              e.printStackTrace();
              // A missing file gives null; the finally block still runs.
              return null;
         } finally {
              // fis stays null when opening failed, so only a stream that was opened gets closed.
              if (fis != null) {
                   try {
                        fis.close();
                   } catch (IOException e) {
                        e.printStackTrace();
                   }
              }
         }
    }
}
