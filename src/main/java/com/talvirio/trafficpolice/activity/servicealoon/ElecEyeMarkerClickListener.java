/*
 * Handles a click on an electronic-eye marker: it reads the ModelElecEyeInfo from the view's tag,
 * shows its name in a popup over the map and animates the map to its coordinates.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.amap.mapapi.core.GeoPoint;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelElecEyeInfo;
import com.talvirio.trafficpolice.utils.DensityUtils;

class ElecEyeMarkerClickListener implements View.OnClickListener {
    final CityTrafficActivity activity;

    ElecEyeMarkerClickListener(final CityTrafficActivity enclosingInstance) {
        this.activity = enclosingInstance;
    }

    @Override
    public void onClick(View v) {
        ModelElecEyeInfo elecEyeInfo = (ModelElecEyeInfo) v.getTag();

        //显示popup视图
        activity.collectionTextView.setText(elecEyeInfo.poiname);
        activity.collectionTextView.setTextColor(activity.getResources().getColor(R.color.textColorBlue));
        // The popup is built once and reused for later clicks.
        if (activity.listPopup == null) {
            activity.listPopup = new PopupWindow(activity.collectionPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        activity.listPopup.setFocusable(true);
        activity.listPopup.setBackgroundDrawable(new BitmapDrawable());
        // Centered on the map view and shifted by -30 dp on the y axis, converted to pixels for
        // the device density.
        activity.listPopup.showAtLocation(activity.mapView, Gravity.CENTER, 0, DensityUtils.dip2px(activity.activity, -30.0F));
        activity.listPopup.update();

        //居中
        double lat = Double.parseDouble(elecEyeInfo.latitude);
        double lng = Double.parseDouble(elecEyeInfo.longitude);
        // GeoPoint takes microdegrees, e.g. 30.123456 becomes 30123456; the int cast drops digits
        // beyond the sixth decimal, and a non-numeric string throws in parseDouble.
        activity.centerPoint = new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6));
        activity.mapController.animateTo(activity.centerPoint);
    }
}
