/*
 * Shows traffic-event locations as markers on an AMap map and reports marker taps by index. The
 * constructor converts each ActionInfo's numeric latitude and longitude to microdegree GeoPoints
 * in list order and calls populate(). draw() writes each item's title beside its projected point
 * before the base class paints the markers. onTap(int) forwards the tapped index to the supplied
 * callback.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Projection;
import com.talvirio.trafficpolice.model.ActionInfo;
import com.talvirio.trafficpolice.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CityTrafficeEventItem extends ItemizedOverlay<OverlayItem> {
	
	// 图标
	public Drawable myMarker;
	public  interface CameraOnClick{
		void onClick();
	}
	
	/**
	 * 当点击的Overlay上的气泡信息时,调用的接口，可以根据需求实现此接口
	 *
	 */
	public  interface MyOverlayActionOnClick{
		
		void onClick(int indext);
	}
	
	public CityTrafficeEventItem(Drawable marker,Context context,MyOverlayActionOnClick onclick,List<ActionInfo> info){
		super(boundCenterBottom(marker));
		myMarker=marker;
		mContext=context;
		ActionInfoList=info;
		mOnClick=onclick;
		for (ActionInfo camera:ActionInfoList) {
			// Degrees are multiplied by 1E6 and truncated by the int cast, so 31.2 becomes
			// 31200000.
			GeoPoint p =new GeoPoint((int)(camera.getLatitude()*1E6),(int)(camera.getLongitude()*1E6));
			GeoList.add(new OverlayItem(p,"",""));
		}
		populate();
	}
	
	private List<OverlayItem> GeoList = new ArrayList<OverlayItem>();
	private Context mContext;
	private List<ActionInfo> ActionInfoList;
	private MyOverlayActionOnClick mOnClick;
	
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Projection projection= mapView.getProjection();
		// Iterating from the last index down, each title is drawn in bold black at 25 px, 20 dp
		// left of and 20 dp below the item's screen point. dip2px converts those dp offsets for
		// the screen density.
		for (int index=size() - 1; index >= 0; index--) {
			OverlayItem overLayItem = getItem(index);
			// 得到给定索引的item
			String title = overLayItem.getTitle();
			Point p = projection.toPixels(overLayItem.getPoint(), null);
			/* 绘制文本及重置画笔 */
			Paint paintText = new Paint();
			paintText.setColor(Color.BLACK);
			paintText.setTextSize(25);
			paintText.setFakeBoldText(true);// 设置是否使用假粗体文本
			canvas.drawText(title, p.x - DensityUtils.dip2px(mContext, 20),
					p.y + DensityUtils.dip2px(mContext, 20), paintText);
		}
		// Called after the text loop, so the markers are painted over the titles.
		super.draw(canvas, mapView, shadow);
		//除去阴影，调整位置
		boundCenterBottom(myMarker);

	}
	
	/**
	 * 创建第i个OverLay Item(标记)，实现方法是return拿到ArrayList里的对应的OverLay Item
	 */
	@Override
	protected OverlayItem createItem(int i) {
		
		return GeoList.get(i);
		
	}


	
	/**
	 * 当点击第i个OverLay Item（标记）时触发的事件，大部分情况下会弹出一个气泡信息。
	 */
	@Override
	protected boolean onTap(int i) {
		// The index equals the position in the ActionInfo list because GeoList was filled in the
		// same order. mOnClick must be non-null or this call throws.
		mOnClick.onClick(i);
		return true;
		}

	/**
	 * 点击地图其他非overlay的图标时，此方法执行
	 */
	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		return super.onTap(p, mapView);
	}
	//实现接口
	@Override
	public int size() {
		return GeoList.size();
		}
	
}
