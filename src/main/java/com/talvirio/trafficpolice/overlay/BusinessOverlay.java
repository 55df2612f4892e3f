/*
 * Places one map marker per business and shows a popup with its name, phone and address when a
 * marker is tapped. The constructor inflates the popup layout once, then builds the items and
 * calls populate. items keeps the same order as businesses, so an index means the same place in
 * both. A tap stores the index, shows the popup and centres the map on the point. The popup's
 * buttons close it and then notify the listener with an action code, show a toast, or start a
 * phone call.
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
import android.view.View.OnClickListener;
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

public class BusinessOverlay extends ItemizedOverlay<OverlayItem> implements OnClickListener {

    private List<OverlayItem> items = new ArrayList<OverlayItem>();
    private List<ModelBusinessGeopoint> businesses = new ArrayList<ModelBusinessGeopoint>();
    private PopupWindow popup;
    private Context context;
    private View popupView;
    private TextView nameView;
    private TextView addressView;
    private Button btnNavigate, btnShare, btnCall, btnFavorite;
    private ItemClickListener listener;
    /**
     * Set by onTap(int) and read by the popup buttons; it stays -1 until the first tap, and
     * calling showPopup directly leaves it unchanged.
     */
    private int selectedIndex = -1;
    /**
     * Action code reported to the listener: 1 for navigate, 2 for share, 3 for favorite.
     */
    private int actionType = 1;
    private GeoPoint selectedPoint;
    private MapView mapView;
    private MapController mapController;

    public BusinessOverlay(Drawable mark, Context context,
            ItemClickListener listener, List<ModelBusinessGeopoint> businesses,
            MapView mapView, MapController mapController) {
        super(mark);
        this.context = context;
        this.listener = listener;
        this.businesses = businesses;
        this.mapView = mapView;
        this.mapController = mapController;

        initPopupView();
        buildItems();
    }

    private void buildItems() {
        for (ModelBusinessGeopoint geoPoint : businesses) {
            // Degrees are scaled to integer microdegrees for GeoPoint; for example, a latitude of
            // 30.5 becomes 30500000, and the cast drops any fraction beyond six decimals.
            GeoPoint point = new GeoPoint((int) (geoPoint.getLat() * 1e6), (int) (geoPoint.getLng() * 1e6));
            // The snippet puts the phone and the address on two lines, and a null phone is shown
            // as empty.
            OverlayItem item = new OverlayItem(point, geoPoint.getName(),
                    "电话:" + (geoPoint.getTelephone() == null ? "" : geoPoint.getTelephone()) + "\n地址:" + geoPoint.getAddress());
            items.add(item);
        }
        // populate must follow the loop so that the base overlay reads size and createItem over
        // the finished list.
        populate();
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        super.draw(canvas, mapView, shadow);
    }

    @Override
    protected OverlayItem createItem(int i) {
        return items.get(i);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        return super.onTap(p, mapView);
    }


    private void initPopupView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        popupView = layoutInflater.inflate(R.layout.business_info, null);
        nameView = (TextView) popupView.findViewById(R.id.txt_pop_name);
        addressView = (TextView) popupView.findViewById(R.id.txt_pop_address);
        
        btnNavigate = (Button) popupView.findViewById(R.id.btn_pop_navigate);
        btnNavigate.setOnClickListener(this);
        
        btnShare = (Button) popupView.findViewById(R.id.btn_pop_share);
        btnShare.setOnClickListener(this);
        
        btnFavorite = (Button) popupView.findViewById(R.id.btn_pop_favorite);
        btnFavorite.setOnClickListener(this);
        
        btnCall = (Button) popupView.findViewById(R.id.btn_pop_call);
        btnCall.setOnClickListener(this);
    }

    @Override
    protected boolean onTap(int i) {
        selectedIndex = i;
        
        OverlayItem item = items.get(i);
        // Gives the tapped item focus in the base overlay before the popup is shown.
        setFocus(item);// 调用默认的处理！
        showPopup(i);

        // Returning true marks the tap as handled.
        return true;
    }

    public void showPopup(int i) {
        
        nameView.setText(items.get(i).getTitle());
        addressView.setText(items.get(i).getSnippet());

        // The popup window is created once and reused for every later tap; only its texts change.
        if (popup == null) {
            popup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
            		LayoutParams.WRAP_CONTENT);
        }
        
        popup.setFocusable(true);
        
        // A background drawable is set so that the focusable popup can be dismissed by touches
        // outside it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Centred on the map view and shifted by DensityUtils.dpToPx for -80, where a negative y
        // offset moves it upward.
        popup.showAtLocation(mapView, Gravity.CENTER, 0, DensityUtils.dpToPx(context, -80.0F));
        popup.update();

        // Reads businesses.get(i), which relies on items and businesses sharing the same order.
        selectedPoint = new GeoPoint((int) (businesses.get(i).getLat() * 1e6),
                (int) (businesses.get(i).getLng() * 1e6));
        
		mapController.animateTo(selectedPoint); 
    }

    /**
     * popup窗口中的Button点击事件
     */
    @Override
    public void onClick(View v) {
        // Each button first closes the popup and resets three menu backgrounds; the call button's
        // background is not reset.
        popup.dismiss();
        resetButtonBackgrounds();
        
        if (v == btnNavigate) {
            actionType = 1;
            notifyListener(selectedIndex);
        } 
        
        else if (v == btnShare) {
            actionType = 2;
            notifyListener(selectedIndex);
        }
        
        else if (v == btnFavorite) {
            actionType = 3;
            // Favorite only records action 3 and shows a toast; the listener is not notified.
            Toast.makeText(context, context.getString(R.string.mylocation_toast_share_fail),
				Toast.LENGTH_SHORT).show();
        }  
        
        else if (v == btnCall) { // 调用拨电话界面
    		if (null != businesses.get(selectedIndex).getTelephone()) {
    			// ACTION_CALL dials directly and needs the phone-call permission. A null telephone
    			// shows a toast instead.
    			Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ businesses.get(selectedIndex).getTelephone()));
				context.startActivity(it);
    		}else {
    			Toast.makeText(context, context.getString(R.string.not_contain_call),
        				Toast.LENGTH_SHORT).show();
    		}
    	}
    }
    
    /***
     * 重置菜单按钮背景为未选中状态
     */
    private void resetButtonBackgrounds() {
    	btnNavigate.setBackgroundResource(R.drawable.icon_287_c_modify);
        btnShare.setBackgroundResource(R.drawable.icon_280_c_modify);
        btnFavorite.setBackgroundResource(R.drawable.icon_306_c_modify);
		
	}

	/**
     * 通知监听器所选的点和操作类型
     */
    private void notifyListener(int index) {
        if (listener != null) {
            // The listener is optional, and the menu toast is shown whether or not one is set.
            listener.onClick(items.get(index), actionType);
        }
        
        Toast.makeText(context, context.getString(R.string.menu_click),
				Toast.LENGTH_SHORT).show();
    }
}
