/*
 * Shows one office on an AMap map. The office arrives as a Serializable under "substationinfo",
 * its two coordinate strings become a GeoPoint, and an inflated card with name, address and phone
 * is pinned at that point. Setup runs from onResume rather than onCreate, inside a try block. Any
 * exception there, such as a coordinate string that Double.valueOf cannot parse, becomes a long
 * toast instead of a crash.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapView;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.SubstationInfo;
import com.talvirio.trafficpolice.utils.DensityUtils;

public class ApplyOfficeMapActivity extends MapActivity {
    private Button backButton;
    private MapView mapView;

    private GeoPoint geoPoint;
    private SubstationInfo substationInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_apply_office_map);

        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            initMapData();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ApplyOfficeMapActivity.this, "初始化地图信息出错", Toast.LENGTH_LONG).show();
        }
    }

    private void initMapData() {

        // Once geoPoint is set, every later resume returns here, which keeps the info card from
        // being added to the map a second time.
        if (geoPoint != null) {
            return;
        }

        if (substationInfo != null) {
            // Each coordinate is scaled by 1E6 and truncated to int, the microdegree form GeoPoint
            // takes, with getWd first and getJd second. For example, a string "30.5" becomes
            // 30500000.
            geoPoint = new GeoPoint((int) (Double.valueOf(substationInfo.getWd()) * 1E6), (int) (Double.valueOf(substationInfo
                    .getJd()) * 1E6));
            return;
        }

        Intent intent = getIntent();

        // A missing extra shows a toast and leaves geoPoint null, so the next onResume runs this
        // lookup again.
        if (intent == null || !intent.getExtras().containsKey("substationinfo")) {
            Toast.makeText(ApplyOfficeMapActivity.this, "获取化地图信息出错", Toast.LENGTH_LONG).show();
            return;
        }

        substationInfo = (SubstationInfo) intent.getSerializableExtra("substationinfo");
        geoPoint = new GeoPoint((int) (Double.valueOf(substationInfo.getWd()) * 1E6), (int) (Double.valueOf(substationInfo
                .getJd()) * 1E6));

        // The map is centred and the card added only on this path, after both substationInfo and
        // geoPoint have been assigned.
        showMap(geoPoint, substationInfo);

    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.back_btn_my_loc);
        mapView = (MapView) findViewById(R.id.mapview_apply_1);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new ApplyOfficeMapCloseListener(this));
    }

    private void showMap(GeoPoint geoPoint, SubstationInfo substationInfo) {
        mapView.setBuiltInZoomControls(true); // 设置支持缩放
        com.amap.mapapi.map.MapController mapController = mapView.getController();
        mapController.setCenter(geoPoint);// 设置地图中心点
        mapController.setZoom(12);// 设置缩放级别
        addInfoView(geoPoint, substationInfo);
    }

    /**
     * The card is inflated without a parent and then attached with MapView.LayoutParams anchored
     * to geoPoint. The offsets of -9dp horizontally and -31dp vertically go through
     * DensityUtils.dipToPx so they scale with screen density, and Gravity.CENTER sets the
     * alignment.
     */
    private void addInfoView(GeoPoint geoPoint, SubstationInfo substationInfo) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View apply_picture_view = inflater.inflate(R.layout.view_apply_office_map, null);
        TextView official_name_textView = (TextView) apply_picture_view.findViewById(R.id.tv_map_office);
        TextView official_address_textView = (TextView) apply_picture_view.findViewById(R.id.tv_map_address);
        TextView phone_number_textView = (TextView) apply_picture_view.findViewById(R.id.tv_map_phone);
        official_name_textView.setText(substationInfo.getFsmc());
        official_address_textView.setText(substationInfo.getFsdz());
        phone_number_textView.setText(substationInfo.getFslxdh());
        MapView.LayoutParams layoutParam1 = new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, geoPoint,
                DensityUtils.dipToPx(this, -9.0F), DensityUtils.dipToPx(this, -31.0F), Gravity.CENTER);
        mapView.addView(apply_picture_view, layoutParam1);
    }

}
