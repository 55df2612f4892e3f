/*
 * A notice view that inflates its layout into itself, wires a sliding drawer and a tab host of
 * three NoticeActivity pages, and requests the first page of type _1 notices when it is built.
 * loadNoticesByType posts a page of 30 for the given type with a NoticeViewResponseCallback. Tab
 * changes are reported as user actions, and the drawer callbacks swap the handle's titles, icons
 * and background.
 */
package com.talvirio.trafficpolice.notice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.model.emodle.ENoticeType;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.widget.AnimationTabHost;
import com.talvirio.trafficpolice.widget.PageChangeCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeView extends LinearLayout implements OnDrawerCloseListener, OnDrawerOpenListener,
		PageChangeCallback {

	private View rootView = null;
	private SlidingDrawer drawer;
	private ImageView closedIcon;
	private ImageView openedIcon;
	private TextView closedTitle;
	private TextView openedTitle;
	private RelativeLayout drawerBackground;
	private AutoCompleteTextView keywordInput;
	private AnimationTabHost tabHost;
	ApiClient httpRequester = ApiClient.getInstance();
	int selectedTab = 0;
	private int pageNum = 1;
	private boolean hasMore = true;
	public Timer refreshTimer;
	public Timer cancelTimer;
	public String keyword = "";
	int pageIndex = 1;
	/**
	 * refreshTask holds a NoticeViewRotateTask and cancelTask a NoticeViewRefreshTask, both bound
	 * to this view.
	 */
	TimerTask refreshTask = new NoticeViewRotateTask(NoticeView.this);
	TimerTask cancelTask = new NoticeViewRefreshTask(NoticeView.this);
	Handler handler = new NoticeViewHandler(this);
	private Context context;
	TextView loadingText;
	Animation slideInAnimation, slideOutAnimation;
	ArrayList<NoticeInfo> noticeList;

	public NoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		rootView = LayoutInflater.from(this.context).inflate(R.layout.notice_view, null);
		this.addView(rootView);
		// Created before the first request is sent; this class never reassigns it.
		noticeList = new ArrayList<NoticeInfo>();
		this.getView();
		pageIndex = 1;
		// The first request asks for type _1, the same type as the first tab's intent.
		this.loadNoticesByType(ENoticeType._1.getCode());
		slideInAnimation = AnimationUtils.loadAnimation(this.context, R.anim.grow_from_middle);
		slideOutAnimation = AnimationUtils.loadAnimation(this.context, R.anim.slide_out_to_right);
		slideInAnimation.setAnimationListener(new NoticeViewAnimationListener(this));
	}

	/**
	 * Builds the body from the given type, an empty keyword, a page size of 30 and the current
	 * pageNum, then posts it with a NoticeViewResponseCallback for this view. pageNum is not
	 * advanced here, so repeated calls ask for the same page. A JSONException is only logged, and
	 * no request is sent.
	 */
	final void loadNoticesByType(String type) {
		JSONObject map;
		try {
			map = new JSONObject();
			map.put("noticeType", type);
			map.put("keyword", "");
			map.put("pageSize", 30);
			map.put("pageNum", this.pageNum);
			httpRequester.post(ApiUrls.findNoticeUrl, map, new NoticeViewResponseCallback(this));
		} catch (JSONException e) {
			Log.e("NoticeView", "loadNoticeByType JSONException：" + e.getMessage());
		}
	}

	private void getView() {
		closedIcon = (ImageView) rootView.findViewById(R.id.close_history_icon);
		// Some views are found through this view and some through rootView; both reach the same
		// inflated tree.
		openedIcon = (ImageView) findViewById(R.id.close_history_white_icon);
		closedTitle = (TextView) rootView.findViewById(R.id.close_history_title);
		openedTitle = (TextView) rootView.findViewById(R.id.open_history_title);
		keywordInput = (AutoCompleteTextView) rootView.findViewById(R.id.search_key);
		keywordInput.setHint(R.string.hint_notice_key_pattern);
		drawerBackground = (RelativeLayout) findViewById(R.id.notice_drawer_background);
		drawer = (SlidingDrawer) findViewById(R.id.notice_drawer);
		drawer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		drawer.setOnDrawerOpenListener(this);
		drawer.setOnDrawerCloseListener(this);

		// This is the same id as closedTitle, so loadingText and closedTitle are one TextView,
		// whose visibility the drawer callbacks toggle.
		loadingText = (TextView) findViewById(R.id.close_history_title);
		loadingText.setText("数据加载中...");
		this.tabHost = (AnimationTabHost) rootView.findViewById(R.id.notice_tabhost_group);
		this.tabHost.setOnPageChnageListener(this);

		// One NoticeActivity intent per tab, in the order _1, _2, _3, each carrying its tab name
		// and notice type; this order decides which tab index shows which type.
		Intent intent = null;
		List<Intent> list = new ArrayList<Intent>();
		intent = new Intent(context, NoticeActivity.class);
		intent.putExtra("tab_name", ENoticeType._1.getDescription());
		intent.putExtra("notice_type", ENoticeType._1.getCode());
		list.add(intent);
		intent = new Intent(context, NoticeActivity.class);
		intent.putExtra("tab_name", ENoticeType._2.getDescription());
		intent.putExtra("notice_type", ENoticeType._2.getCode());
		list.add(intent);
		intent = new Intent(context, NoticeActivity.class);
		intent.putExtra("tab_name", ENoticeType._3.getDescription());
		intent.putExtra("notice_type", ENoticeType._3.getCode());
		list.add(intent);
		this.tabHost.setIntents(list, 0);
	}

	/**
	 * Reports a different user action for each of the three tabs, index 0 to 2; any other index
	 * reports nothing.
	 */
	@Override
	public void onPageChange(int index) {
		ActionReporter actionReporter = ActionReporter.getInstance(this.context);
		switch (index) {
		case 0:
			actionReporter.postUserAction(EUserAction._9811501.getNumber());
			break;
		case 1:
			actionReporter.postUserAction(EUserAction._9811502.getNumber());
			break;
		case 2:
			actionReporter.postUserAction(EUserAction._9811503.getNumber());
			break;
		}
	}

	/**
	 * The closed state shows the closed title and icon and darkens the loading text to alpha 225
	 * of 255.
	 */
	@Override
	public void onDrawerClosed() {
		openedTitle.setVisibility(View.GONE);
		closedTitle.setVisibility(View.VISIBLE);
		openedIcon.setVisibility(View.GONE);
		closedIcon.setVisibility(View.VISIBLE);
		loadingText.setTextColor(Color.argb(225, 0, 0, 0));
		drawerBackground.setBackgroundResource(R.drawable.notice_sliding_handle);
	}

	@Override
	public void onDrawerOpened() {
		openedTitle.setVisibility(View.VISIBLE);
		closedTitle.setVisibility(View.GONE);
		openedIcon.setVisibility(View.VISIBLE);
		closedIcon.setVisibility(View.GONE);
		// loadingText is the closedTitle hidden above; its color is also made fully transparent
		// (alpha 0).
		loadingText.setTextColor(Color.argb(0, 0, 0xFF, 0));
		drawerBackground.setBackgroundResource(R.drawable.notice_sliding_handle_open);
	}

}
