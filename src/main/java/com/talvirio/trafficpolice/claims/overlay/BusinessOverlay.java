/*
 * Shows business locations as tappable map markers, with a popup for the tapped one. Each
 * ModelBusinessGeopoint becomes an OverlayItem at the same list index, so one tap index selects
 * both. A tap stores that index, fills and shows the popup, and pans the map; popup button clicks
 * then use the index to notify the listener or dial.
 */
package com.talvirio.trafficpolice.claims.overlay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.MapController;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;
import com.talvirio.trafficpolice.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessOverlay extends ItemizedOverlay<OverlayItem> implements OnClickListener {
	private MapController mapController;
	private MapView mapView;
	private PopupWindow popupWindow;
	private TextView nameView;
	private TextView detailView;
	private Button sendButton;// 发送案件按钮
	private Button confirmButton;// 确认按钮
	private Button reportButton;// 车主报警按钮
	private Button callButton;// 拨打电话按钮
	private Context context;// 上下文变量
	private GeoPoint selectedPoint;
	private View popupView;
	/**
	 * Kept index-aligned with businessPoints; createItem and size read from it.
	 */
	private List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();// 存储所有的展现地点
	private List<ModelBusinessGeopoint> businessPoints = new ArrayList<ModelBusinessGeopoint>();// 业务点
	private OverlayClickListener clickListener;// 用于触发弹出层点击事件的监听器
	/**
	 * Set by onTap and read by onClick; stays -1 until a marker is tapped.
	 */
	private int selectedIndex = -1;// 标识点击的位置索引
	/**
	 * Codes passed to the listener: 1 for the send button, 2 for confirm; the report button sets 3
	 * but does not notify.
	 */
	private int actionType = 1;// 标识按钮点击代表的操作类型

	public BusinessOverlay(Drawable marker, Context context,
			OverlayClickListener clickListener,
			List<ModelBusinessGeopoint> points, MapView mapView,
			MapController mapController) {
		super(marker);
		this.context = context;
		this.clickListener = clickListener;
		// Replaces the empty default list with the caller's list, which buildItems then reads.
		this.businessPoints = points;
		this.mapView = mapView;
		this.mapController = mapController;
		initViews();
		buildItems();
	}

	private void buildItems() {
		for (ModelBusinessGeopoint bp : businessPoints) {
			// GeoPoint takes integer microdegrees: a latitude of 31.5 becomes 31500000, with any
			// further decimals truncated by the cast.
			GeoPoint gp = new GeoPoint((int) (bp.getLat() * 1e6),
					(int) (bp.getLng() * 1e6));
			// Snippet: the telephone label plus the number, or the bare label if the number is
			// null, then the address line.
			overlayItems.add(new OverlayItem(gp, bp.getName(), "电话:"+(bp.getTelephone()==null?"":bp.getTelephone())+"\n地址:"
					+ bp.getAddress()));
		}

		// Must follow the fill, since populate makes the overlay read size() and createItem() for
		// every index.
		populate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
	}

	@Override
	protected OverlayItem createItem(int i) {
		return overlayItems.get(i);
	}

	@Override
	public int size() {
		return overlayItems.size();
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		return super.onTap(p, mapView);
	}

	private void initViews() {
		popupView = LayoutInflater.from(context).inflate(R.layout.layer_map, null);
		nameView = (TextView) popupView.findViewById(R.id.location_name);
		detailView = (TextView) popupView.findViewById(R.id.location_detail);
		sendButton = (Button) popupView.findViewById(R.id.confirmOkDown);
		sendButton.setVisibility(View.INVISIBLE);
		confirmButton = (Button) popupView.findViewById(R.id.confirmation);
		confirmButton.setVisibility(View.INVISIBLE);
		reportButton = (Button) popupView.findViewById(R.id.report_alert);
		reportButton.setVisibility(View.INVISIBLE);
		callButton = (Button) popupView.findViewById(R.id.callup);
		callButton.setVisibility(View.INVISIBLE);
	}

	@Override
	protected boolean onTap(int i) {
		// Saved so a later popup button click knows which business it refers to.
		selectedIndex = i;
		setFocus(overlayItems.get(i));
		showPopup(i);
		return true;
	}

	public void showPopup(int i) {
		nameView.setText(overlayItems.get(i).getTitle());
		detailView.setText(overlayItems.get(i).getSnippet());

		// The popup is built once and reused for every later tap.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}

		popupWindow.setFocusable(true);
		// A background lets the focusable PopupWindow close on touches outside it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		// Shown centered over the map view, moved vertically by dip2px of -80.
		popupWindow
				.showAtLocation(mapView, Gravity.CENTER, 0, DensityUtils.dip2px(context, -80.0F));
		popupWindow.update();
		// Read from businessPoints rather than the item, which works because both lists share
		// indices.
		selectedPoint = new GeoPoint(
				(int) (businessPoints.get(i).getLat() * 1e6),
				(int) (businessPoints.get(i).getLng() * 1e6));

		mapController.animateTo(selectedPoint);
	}

	@Override
	public void onClick(View v) {
		// The popup closes and the button backgrounds reset before any action runs.
		popupWindow.dismiss();
		resetButtonBackgrounds();
		if (v == sendButton) {
			actionType = 1;
			notifyClick(selectedIndex);
		} else if (v == confirmButton) {
			actionType = 2;
			notifyClick(selectedIndex);
		} else if (v == reportButton) {
			actionType = 3;
			Toast.makeText(context, context.getString(R.string.hint_not_open), Toast.LENGTH_SHORT).show();
		} else if (v == callButton) {
			if (businessPoints.get(selectedIndex).getTelephone()!=null) {
				// ACTION_CALL dials at once and needs the CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:"
								+ businessPoints.get(selectedIndex)
										.getTelephone()));
				context.startActivity(intent);
			}else{
				Toast.makeText(context, context.getString(R.string.hint_telephone_no), Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void resetButtonBackgrounds() {
		 sendButton.setBackgroundResource(R.drawable.confirmn_ok);
		 confirmButton.setBackgroundResource(R.drawable.confirmn);
		 reportButton.setBackgroundResource(R.drawable.confirmn_no);
	}

	/**
	 * The success message shows even when no listener is registered.
	 */
	private void notifyClick(int i) {
		if (clickListener != null) {
			clickListener.onClick(overlayItems.get(i), actionType);
		}
		Toast.makeText(context, context.getString(R.string.hint_send_message_success),
				Toast.LENGTH_SHORT).show();
	}
}
