/*
 * Places one map marker per electronic-eye record on an AMap map view. The constructor turns each
 * record's latitude and longitude strings into integer microdegree GeoPoints and wraps them in
 * OverlayItems titled with the record's speed. It then calls populate(), after which the base
 * class reads the items back through size() and createItem(i).
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapView;
import com.talvirio.trafficpolice.model.ModelElecEyeInfo;

import java.util.ArrayList;
import java.util.List;

public class CityElecEyeItem extends ItemizedOverlay<OverlayItem> {
	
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
	
	public CityElecEyeItem(Drawable marker,Context context,MyOverlayActionOnClick onclick,List<ModelElecEyeInfo> info){
		super(boundCenterBottom(marker));
		mContext=context;
		ActionInfoList=info;
		for (ModelElecEyeInfo camera:ActionInfoList) {
			// Degrees are scaled by 1E6 and truncated to int, so "39.9" becomes 39900000. A null
			// or non-numeric string makes Double.parseDouble throw, and the constructor fails.
			GeoPoint p =new GeoPoint((int)(Double.parseDouble(camera.latitude)*1E6),(int)(Double.parseDouble(camera.longitude)*1E6));
			GeoList.add(new OverlayItem(p,camera.speed,""));
		}
		// Must come after the loop, because the base class builds its item list from size() and
		// createItem(), which both read GeoList.
		populate();
	}
	
	private List<OverlayItem> GeoList = new ArrayList<OverlayItem>();
	private Context mContext;
	private List<ModelElecEyeInfo> ActionInfoList;
	private MyOverlayActionOnClick mOnClick;

	@Override
	protected int getIndexToDraw(int arg0) {
		return super.getIndexToDraw(arg0);
	}
	
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		for (int index=size() - 1; index >= 0; index--) {
			OverlayItem overLayItem = getItem(index);
			//得到给定索引的item
			overLayItem.getMarker(index);
		}
		super.draw(canvas, mapView, shadow);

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
