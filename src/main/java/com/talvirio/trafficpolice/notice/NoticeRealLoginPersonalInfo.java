/*
 * A layout that inflates the personal-info screen into itself. Clicking a view with the drawer
 * handle id toggles the sliding drawer between open and closed, and the drawer open and close
 * callbacks do nothing. It also holds lists and adapters for bound vehicles and driving licences,
 * two loaded flags, a loading flag and a handler built with this view.
 */
package com.talvirio.trafficpolice.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class NoticeRealLoginPersonalInfo extends LinearLayout implements OnClickListener,
		OnDrawerCloseListener, OnDrawerOpenListener {
	private final int optionOne = 1, optionTwo = 2, optionThree = 3, optionFour = 4, optionFive = 5;
	Context context;
	private SlidingDrawer drawer;
	LayoutInflater inflater;
	ProgressDialog loadingDialog;
	private ApiClient httpRequester = ApiClient.getInstance();
	List<View> leftViews = new ArrayList<View>(), rightViews = new ArrayList<View>();
	ListView leftList, rightList;
	List<ModelBindVehicle> vehicles;
	List<ModelBindDrvlicense> drivingLicenses;
	RealLoginViewAdapter vehicleAdapter;
	RealLoginViewAdapter drivingLicenseAdapter;

	public NoticeRealLoginPersonalInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		// The layout is inflated without a parent and then added, so it becomes a child of this
		// view.
		this.addView(inflater.inflate(R.layout.notice_real_login_personal_info, null));
	}

	@Override
	public void onDrawerClosed() {
	}

	@Override
	public void onDrawerOpened() {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.drawer_handle:
			// Each click flips the drawer: an open drawer animates closed, and a closed one
			// animates open.
			if (drawer.isOpened()) {
				drawer.animateClose();
			} else {
				drawer.animateOpen();
			}
			break;
		}
	}

	/**
	 * One flag for each list side; both start false.
	 */
	boolean leftLoaded = false, rightLoaded = false;
	private boolean loading = false;
	private Handler handler = new RealLoginPersonalInfoHandler(this);

}
