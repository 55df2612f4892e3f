/*
 * Binds each YanBianInfo to a merchant row that shows the name, description, address and phone,
 * and a tap on the phone starts a call through CallClickListener. A new row is inflated and its
 * views are cached in a YanbianHolder stored as the row's tag. A recycled row gets that holder
 * back from its tag. The picture is fetched by ImageLoader2 and applied later by
 * ImageLoadCallback, and rows with no picture URL have their picture background cleared.
 */
package com.talvirio.android.hightway.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.YanBianInfo;
import com.talvirio.android.hightway.util.ImageLoader2;

import java.util.List;

/**
 * Each row keeps its own holder in its tag; this field points at the row last bound.
 */
public class AdapterYanbian extends AdapterBase<YanBianInfo>{
	YanbianHolder holder = new YanbianHolder(this);
	Drawable drawable=null;
	private ImageLoader2 mDownloader;
	public AdapterYanbian(List<YanBianInfo> mData, Context context) {
		super(mData, context);
		mDownloader = new ImageLoader2();
		
	}
	
	public View getView(final int position, View convertView, ViewGroup arg2) {
		YanBianInfo yanbianObj=mData.get(position);
		View layoutView=convertView;
		// Only a freshly inflated row looks up its child views; a recycled row skips the lookups
		// by reading the holder from its tag.
		if (convertView == null){
			holder = new YanbianHolder(this);
			layoutView = mInflater.inflate(
					R.layout.item_yanbian_layout_lib, null);
			holder.nameText = (TextView)layoutView.findViewById(R.id.tv_name);
			holder.summaryText = (TextView)layoutView.findViewById(R.id.tvSummary);
			holder.addressText = (TextView)layoutView.findViewById(R.id.tv_address);
			holder.phoneText = (TextView)layoutView.findViewById(R.id.tvTelphone);
			holder.picture = (ImageView)layoutView.findViewById(R.id.imgPic);
			layoutView.setTag(holder);
		}else{
			holder = (YanbianHolder)convertView.getTag();
		}
		holder.nameText.setText(yanbianObj.getMerchantName());
		holder.summaryText.setText(yanbianObj.getDescription());
		holder.addressText.setText(yanbianObj.getMerchantAddress());
		holder.phoneText.setText(yanbianObj.getMerchantTelephone());
		// A new listener is attached on every bind; it reads the number from the tapped view, so
		// it holds no data of its own about the row.
		holder.phoneText.setOnClickListener(new CallClickListener(this));
		// Null and empty picture values both count as no picture.
		if(yanbianObj.getPic()!=null&&!"".equals(yanbianObj.getPic())){
			String url=yanbianObj.getPic();
			loadImage(url);
		}else{
			// Clearing matters for recycled rows, which would otherwise keep the picture of the
			// item they showed before.
			holder.picture.setBackgroundDrawable(null);
		}
		
		return layoutView;
	}

	/**
	 * The result goes to ImageLoadCallback, which sets it on the picture view of the row being bound.
	 */
	private void loadImage(String url) {
		// This must run after getView has set the holder field for the current row, because the
		// picture view is read from that field.
		mDownloader.loadDrawable(url, new ImageLoadCallback(holder.picture), 50);
	}
}
