/*
 * An AMap map overlay that places one marker per ModelBusinessGeopoint and shows a popup for the
 * tapped marker. The popup gives the place's name, phone and address, with driving, transit,
 * walking and call buttons. mOverlayItems is built from mPoints in the same order, so one index
 * addresses both lists. A tap stores that index, fills and shows the popup, and animates the map
 * to the point. Driving and transit pass the item and a mode number to the MyOverlayOnClick
 * callback; walking only shows a not-supported toast, and call dials the stored number.
 */
package com.talvirio.trafficpolice.overlay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;
import com.talvirio.trafficpolice.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOverlays extends ItemizedOverlay<OverlayItem> implements View.OnClickListener {

	private PopupWindow wfPopupWindow;
	private List<OverlayItem> mOverlayItems = new ArrayList<OverlayItem>();
	private List<ModelBusinessGeopoint> mPoints = new ArrayList<ModelBusinessGeopoint>();
	private GeoPoint mPoint;
	private View view;
	private TextView tvTitle, tvMessage;
	private Button btnCar, btnBus, btnWalk, btnMapPopupCallPhone;
	/**
	 * Stays -1 until a marker is tapped; the popup buttons index both lists with it, and they can
	 * only be reached after a tap has opened the popup.
	 */
	private int currentPosition = -1;// 当前点击的位置。
	private MyOverlayOnClick mOnClick;
	// 1 驾车, 2 公交, 3 步行
	private int mode = 1;

	public interface MyOverlayOnClick {
		/**
		 * 本方法是在用户点击菜单item后调用。
		 * 
		 * @param item
		 * @param mode
		 */
		public void onClick(OverlayItem item, int mode);
	}

	private Context mContext;
	private MapView mMapView;
	private MapController mMapController;

	/**
	 * initView must run before menuInfo can fill the popup. The list argument replaces the empty
	 * default, so it must not be null, because testData iterates it right away.
	 */
	public MyOverlays(Drawable drawable, Context context, MyOverlayOnClick onclick, List<ModelBusinessGeopoint> list,
			MapView view, MapController controller) {
		super(drawable);
		mContext = context;
		mOnClick = onclick;
		mPoints = list;
		mMapView = view;
		mMapController = controller;
		initView();
		testData();
	}

	private void testData() {
		for (ModelBusinessGeopoint model : mPoints) {
			// Degrees become integer microdegrees by multiplying by 1e6 and truncating, for
			// example lat 39.9 becomes 39900000.
			GeoPoint gp = new GeoPoint((int) (model.getLat() * 1e6), (int) (model.getLng() * 1e6));
			// A missing phone becomes an empty string, but a missing address is concatenated as
			// is.
			OverlayItem item = new OverlayItem(gp, model.getName(), "电话:"
					+ (model.getTelephone() == null ? "" : model.getTelephone()) + "\n地址:" + model.getAddress());
			mOverlayItems.add(item);
		}
		// populate must follow filling the list, because the overlay reads size() and
		// createItem(i) to build its markers.
		populate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
	}

	@Override
	protected OverlayItem createItem(int i) {

		// Called once for each index from 0 to size()-1 during populate, so it relies on
		// mOverlayItems already being filled.
		return mOverlayItems.get(i);
	}

	@Override
	public int size() {

		return mOverlayItems.size();
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		return super.onTap(point, mapView);
	}

	/**
	 * 初始化本页面的view
	 */
	private void initView() {
		view = LayoutInflater.from(mContext).inflate(R.layout.map_popup_overlay, null);
		tvTitle = (TextView) view.findViewById(R.id.tvMapPopupTitle);
		tvMessage = (TextView) view.findViewById(R.id.tvMapPopupTel);
		btnCar = (Button) view.findViewById(R.id.btnMapPopupCar);
		btnCar.setOnClickListener(this);
		btnBus = (Button) view.findViewById(R.id.btnMapPopupBus);
		btnBus.setOnClickListener(this);
		btnWalk = (Button) view.findViewById(R.id.btnMapPopupWalk);
		btnWalk.setOnClickListener(this);
		btnMapPopupCallPhone = (Button) view.findViewById(R.id.btnMapPopupCallPhone);
		btnMapPopupCallPhone.setOnClickListener(this);
	}

	@Override
	protected boolean onTap(int i) {
		// The index is recorded so the popup buttons know which place they act on; returning true
		// marks the tap as handled.
		currentPosition = i;
		setFocus(mOverlayItems.get(i));
		// 展示一个窗口
		menuInfo(i);
		return true;
	}

	public void menuInfo(int i) {
		tvTitle.setText(mOverlayItems.get(i).getTitle());
		tvMessage.setText(mOverlayItems.get(i).getSnippet());

		// The popup window is created once and reused, and only its text is refreshed for each
		// tap.
		if (wfPopupWindow == null) {
			wfPopupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}

		wfPopupWindow.setFocusable(true);
		// A background drawable lets a focusable PopupWindow close on a touch outside it or on
		// Back.
		wfPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// With CENTER gravity, a negative y offset of 80 dip raises the popup above the centre,
		// where animateTo then moves the marker.
		wfPopupWindow.showAtLocation(mMapView, Gravity.CENTER, 0, DensityUtils.dip2px(mContext, -80.0F));
		wfPopupWindow.update();
		// 地图自动更新移动至该点。
		mPoint = new GeoPoint((int) (mPoints.get(i).getLat() * 1e6), (int) (mPoints.get(i).getLng() * 1e6));

		// Uses the same microdegree conversion as testData, so the map centres exactly on the
		// tapped marker.
		mMapController.animateTo(mPoint); // 移动点
	}

	@Override
	public void onClick(View v) {
		// Each button first closes the popup and resets the mode button backgrounds, then acts on
		// currentPosition.
		wfPopupWindow.dismiss();
		clearState();
		if (v == btnCar) {
			mode = 1;
			findWay(currentPosition);
		} else if (v == btnBus) {
			mode = 2;
			findWay(currentPosition);
		} else if (v == btnWalk) {
			// Walking records mode 3 but does not call findWay, so the callback is never told
			// about it.
			mode = 3;
			Toast.makeText(mContext, mContext.getString(R.string.walk_nav_not_support), Toast.LENGTH_SHORT).show();		
		} else if (v == btnMapPopupCallPhone) {
			if (mPoints.get(currentPosition).getTelephone() != null) {
				// ACTION_CALL dials immediately rather than opening the dialer, and it needs the
				// CALL_PHONE permission.
				Intent phoneIntent = new Intent("android.intent.action.CALL",
						Uri.parse("tel:" + mPoints.get(currentPosition).getTelephone()));
				mContext.startActivity(phoneIntent);
			} else {
				Toast.makeText(mContext, mContext.getString(R.string.nav_target_not_phoneNumber), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 清除当前气泡的3个button的选中状态
	 */
	private void clearState() {
		btnCar.setBackgroundResource(R.drawable.mode_driving_off);
		btnBus.setBackgroundResource(R.drawable.mode_transit_off);
		btnWalk.setBackgroundResource(R.drawable.mode_walk_off);
	}

	/**
	 * 本方法直接通过回调的方法改变显示的数据，不在当前方法内加载数据。
	 * 
	 * @param position
	 */
	private void findWay(int position) {

		// The callback receives the tapped item and the mode just set (1 for driving, 2 for
		// transit). The toast is shown even when no callback is registered.
		if (mOnClick != null) {
			mOnClick.onClick(mOverlayItems.get(position), mode);
		}
		Toast.makeText(mContext, mContext.getString(R.string.updatedata), Toast.LENGTH_SHORT).show();
	}
}
