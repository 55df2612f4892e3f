/*
 * Paged list of recent road events near the current location. The constructor inflates the layout,
 * adds a hidden footer and a scroll listener, reads the current point from LocationTracker once
 * and loads the first page. loadPage starts a RollingEventLoadTask for whatever page number it is
 * given. The coordinates are fixed at construction, so every later page is requested for the same
 * position.
 */
package com.talvirio.android.hightway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.adapter.AdapterItemRoadInfo;
import com.talvirio.android.hightway.location.LocationTracker;
import com.talvirio.android.hightway.model.AuthRequest;
import com.talvirio.android.hightway.model.GeoPoint2;
import com.talvirio.android.hightway.model.ModelRoadEventInfo;
import com.talvirio.android.hightway.model.ModelSettings;

import java.util.ArrayList;
import java.util.List;

public class ViewZuiXinLuKuang extends LinearLayout {

	private int pageSize = 5;

	private int firstPage = 1;

	private int currentPage = 1;

	int loadedCount = 0;

	int lastVisibleItem;

	List<ModelRoadEventInfo> roadList;

	AdapterItemRoadInfo adapter;

	Context		context;

	ListView	listView;

	ModelSettings roadInfoModel;

	View		footerView;

	private String	longitude;

	private String	latitude;

	public ViewZuiXinLuKuang(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		View containerView =
			LayoutInflater.from(context).inflate(R.layout.view_zuixinlukuang_lib,
				null);

		footerView =
			LayoutInflater.from(context).inflate(R.layout.ambitus_companyinfo_footer_lib,
				null);
		addView(containerView);

		listView =
			(ListView) containerView.findViewById(R.id.lvChengJiGaoSuResult);
		TextView header =
			(TextView) containerView.findViewById(R.id.tvHeader);
		header.setText("最新路况");
		// The footer starts hidden and is added before any adapter is set, which older Android
		// versions require.
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		roadList = new ArrayList<ModelRoadEventInfo>();
		listHandler = new LatestListHandler(this);
		listView.setOnScrollListener(new LatestScrollListener(this));

		GeoPoint2 point =
			LocationTracker.getInstance(this.context).getCurrentPoint();
		// The position is read only here, and every loadPage call reuses it.
		longitude = String.valueOf(point.getLongitude());
		latitude = String.valueOf(point.getLatitude());

		loadPage(firstPage);
	}

	public ViewZuiXinLuKuang(Context context) {
		this(context, null);
	}

	LatestListHandler listHandler;

	public void loadPage(int page) {
		new RollingEventLoadTask(this).execute(AuthRequest.create(), longitude,
			latitude, page, 5);
	}
}
