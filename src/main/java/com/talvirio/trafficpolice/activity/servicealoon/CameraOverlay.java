/*
 * Places one map pin per CameraInfo on an AMap MapView and passes taps on to a listener. Camera
 * coordinates arrive as strings, so the constructor parses them with Double.parseDouble and scales
 * them to integer microdegrees. It adds one OverlayItem per camera, with the POI name as the
 * snippet and an empty title, then calls populate(), which lets the base ItemizedOverlay read
 * items through size() and createItem(). draw paints each item's title as a bold black label
 * before the base class draws the markers. Tap indices match the order of the cameras list.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.annotation.SuppressLint;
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
import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraOverlay extends ItemizedOverlay<OverlayItem> {

    public Drawable marker;
    private Context context;
    private List<OverlayItem> items = new ArrayList<OverlayItem>();
    private List<CameraInfo> cameras;
    private CameraOverlayListener listener;

    public CameraOverlay(Drawable marker, Context context, CameraOverlayListener listener, List<CameraInfo> cameras) {
        // boundCenterBottom anchors the marker's bottom centre on the point before the base class
        // receives the drawable.
        super(boundCenterBottom(marker));
        this.marker = marker;
        this.context = context;
        this.cameras = cameras;
        this.listener = listener;

        // A null or non-numeric latitude or longitude string throws during construction, so the
        // overlay is never built.
        for (CameraInfo camera: this.cameras) {
            // 初始化图钉坐标
            GeoPoint p1 = new GeoPoint((int) (Double.parseDouble(camera.getLatitude()) * 1E6),
                (int) (Double.parseDouble(camera.getLongitude()) * 1E6));
            items.add(new OverlayItem(p1, "", camera.getPoiname()));
        }
        // populate() must run only after every item has been added, because it reads them through
        // size() and createItem().
        populate();
    }

    @SuppressLint("WrongCall")
    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        Projection projection = mapView.getProjection();
        // Labels are drawn first so the markers from super.draw end up on top of them.
        for (int i = size() - 1; i >= 0; i--) {
            OverlayItem item = getItem(i);
            String label = item.getTitle();
            Point point = projection.toPixels(item.getPoint(), null);
            Paint paintText = new Paint();
            paintText.setColor(Color.BLACK);// 设置黑色
            paintText.setTextSize(25);// 设置字体大小
            paintText.setFakeBoldText(true);// 设置加粗
            // The label is offset 20 dp left and 20 dp down from the projected point; the text
            // size of 25 is raw pixels.
            canvas.drawText(label, point.x - DensityUtils.dip2px(context, 20), point.y
                + DensityUtils.dip2px(context, 20), paintText);
        }
        super.draw(canvas, mapView, shadow);
        // adjust the icon
        boundCenterBottom(marker);
    }

    @Override
    protected OverlayItem createItem(int index) {
        // index must lie in 0..size()-1 or items.get throws.
        return items.get(index);
    }

    @Override
    protected boolean onTap(int pos) {
        // pos equals the index of the camera in the cameras list; a null listener would throw
        // here.
        listener.onClick(pos);
        return true;
    }

    @Override
    public boolean onTap(GeoPoint point, MapView mapView) {
        return super.onTap(point, mapView);
    }

    @Override
    public int size() {
        return items.size();
    }
}
