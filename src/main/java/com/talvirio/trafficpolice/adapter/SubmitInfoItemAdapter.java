/*
 * Adapts a list of maps to form rows, each showing its "cphm" label. The value shown is the
 * "state" text, or a hint when "state" is null or empty. For the row whose label is the
 * vehicle-photo prompt, the value is instead an image decoded from the file path in "state". That
 * row also stores its container in the static ActivitySubmitInfo.imageContainer field, where that
 * class can reach the image view built here.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivitySubmitInfo;
import com.talvirio.trafficpolice.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SubmitInfoItemAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<HashMap<String, String>> strlist;
	public SubmitInfoItemAdapter(Context context,ArrayList<HashMap<String, String>> strlist){
		this.mContext=context;
		this.strlist=strlist;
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
		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// A row is filled when inflated and returned as is while it stays at its position, since the
		// screen puts the user's picks in it. A view recycled from another position is not reused.
		if(v==null||!Integer.valueOf(position).equals(v.getTag())){
			v=LayoutInflater.from(mContext).inflate(R.layout.activity_submit_info_item,null);
			v.setTag(position);
			HashMap<String, String> map=getItem(position);
			TextView cphmT=(TextView)v.findViewById(R.id.activity_submit_info_item_cphm_tv);
			cphmT.setText(map.get("cphm"));
			// The value container is found by a raw resource id. The TextView added to it shows
			// the state text or the hint.
			LinearLayout layout=(LinearLayout)v.findViewById(2131362716);
			TextView textView = new TextView(mContext);
			textView.setTextSize(18);
			layout.addView(textView);
			if(map.get("state")==null||"".equals(map.get("state"))){
				textView.setHint("请选择");
			}else{
				if("请选择机动车照片".equals(map.get("cphm"))) {
					// Removes the TextView just added so that the image takes its place.
					layout.removeAllViews();
					ActivitySubmitInfo.imageContainer = layout;
					System.out.println(map.get("state")+"--layout:---"+layout.toString());
					File imgFile = new File(map.get("state"));
					// The limit is 5 * 1024 * 1024 = 5,242,880 bytes. A larger file only shows a
					// toast and leaves the container empty.
					if(imgFile.length()> 5*1024*1024) {
						Toast.makeText(mContext, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
					} else {
						Bitmap bitmap = ImageUtils.decodeBitmap(imgFile.getAbsolutePath());
						ImageView imageView = new ImageView(mContext);
						imageView.setImageBitmap(bitmap);
						// 110 by 80 in raw pixels, since LayoutParams sizes are given in pixels.
						imageView.setLayoutParams(new ViewGroup.LayoutParams(110, 80));
						// The tag holds the file path, so the path can be read back from the image
						// view.
						imageView.setTag(map.get("state"));
						layout.addView(imageView);
						if (bitmap.isRecycled()) {
							bitmap.recycle();
							System.gc();
						}
					}
				} else {
					textView.setText(map.get("state"));
				}
			}
		}
		return v;
	}
	
	
}
