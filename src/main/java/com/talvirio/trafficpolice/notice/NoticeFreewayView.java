/*
 * A view for freeway notices that inflates its layout into itself, wires a sliding drawer and a
 * list, and requests the first page as soon as it is built. loadNextPage fetches pages of 10
 * through the API client, with a callback that handles the response; scrolling to the bottom and
 * stopping asks for the next page while hasMore holds. The drawer callbacks swap the handle's
 * icons, titles and background, and a tap on a row opens the notice detail screen with that item.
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
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.SlidingDrawer.OnDrawerScrollListener;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.NoticeListViewAdapter;
import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.model.emodle.ENoticeType;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.widget.PageChangeCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeFreewayView extends LinearLayout implements OnScrollListener, OnItemClickListener,
		OnDrawerCloseListener, OnDrawerOpenListener, OnDrawerScrollListener, PageChangeCallback {
	private View rootView = null;
	int pageNum = 1;
	/**
	 * Set by onScroll when the last row is visible, and cleared once that has triggered a load.
	 */
	private boolean scrolledToEnd = false;
	/**
	 * Gates loading in onScrollStateChanged; nothing in this class clears it.
	 */
	boolean hasMore = true;
	private String noticeType = ENoticeType._4.getCode();
	ApiClient httpRequester = ApiClient.getInstance();
	int tabIndex = 0;
	String tagName = "";

	private SlidingDrawer drawer;
	private ImageView closedIcon;
	private ImageView openedIcon;
	private ImageView arrowIcon;
	private RelativeLayout drawerBackground;
	TextView loadingText;
	ProgressBar progressBar;
	ArrayList<NoticeInfo> noticeList;
	NoticeListViewAdapter listAdapter;
	ListView listView;
	public Timer reloadTimer;
	public Timer refreshTimer;
	public String currentContent = "";
	/**
	 * refreshTask is created with the view; scheduledTask and reloadTimer start null and are
	 * cleared together by the cancel receiver.
	 */
	TimerTask refreshTask = new FreewayNoticeRefreshTask(NoticeFreewayView.this);
	TimerTask scheduledTask = null;
	Handler handler = new NoticeFreewayViewHandler(this);
	private TextView titleText;
	private TextView closedLabel;

	public NoticeFreewayCancelReceiver cancelReceiver;
	Animation slideInAnimation, slideOutAnimation;
	private AutoCompleteTextView keywordInput;
	TextView progressText;
	Context context;

	public NoticeFreewayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		if (reloadTimer != null) {
			reloadTimer.cancel();
			reloadTimer = null;
		}
		// The layout is inflated without a parent and then added, so the inflated tree becomes a
		// child of this LinearLayout.
		rootView = LayoutInflater.from(this.context).inflate(R.layout.notice_freeway, null);
		this.addView(rootView);
		this.getView();

		this.loadNextPage();

		slideInAnimation = AnimationUtils.loadAnimation(this.context, R.anim.grow_from_middle);
		slideOutAnimation = AnimationUtils.loadAnimation(this.context, R.anim.slide_out_to_right);
		slideInAnimation.setAnimationListener(new FreewayNoticeAnimationListener(this));
	}

	/**
	 * Builds the request body from this view's notice type, an empty keyword, a page size of 10
	 * and the current pageNum, then posts it with a FreewayNoticeResponseCallback for this view.
	 * pageNum is not changed here. A JSONException while building the body is only logged, and no
	 * request is sent.
	 */
	final void loadNextPage() {
		JSONObject map;
		try {
			map = new JSONObject();
			map.put("noticeType", this.noticeType);
			map.put("keyword", "");
			map.put("pageSize", 10);
			map.put("pageNum", this.pageNum);
			httpRequester.post(ApiUrls.findNoticeUrl, map, new FreewayNoticeResponseCallback(this));
		} catch (JSONException e) {
			Log.e("NoticeFreewayView", "loadNoticeByType() JSONException：" + e.getMessage());
		}
	}

	private void getView() {
		// findViewById on this view and on rootView both search the inflated tree, since rootView
		// is its child.
		progressText = (TextView) findViewById(R.id.progress_text);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		this.listView = (ListView) rootView.findViewById(R.id.lv_notice);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);

		arrowIcon = (ImageView) rootView.findViewById(R.id.nc_arrow_icon);
		closedIcon = (ImageView) rootView.findViewById(R.id.close_history_icon);
		openedIcon = (ImageView) findViewById(R.id.close_history_white_icon);
		closedLabel = (TextView) rootView.findViewById(R.id.close_history_title);
		titleText = (TextView) rootView.findViewById(R.id.open_history_title);
		titleText.setText(ENoticeType._4.getDescription());
		keywordInput = (AutoCompleteTextView) rootView.findViewById(R.id.search_key);
		keywordInput.setHint(R.string.hint_notice_key_pattern);
		drawerBackground = (RelativeLayout) findViewById(R.id.notice_drawer_background);
		drawer = (SlidingDrawer) findViewById(R.id.notice_drawer);
		drawer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// tagName comes from the drawer parent's tag; a parent without a tag makes toString throw
		// here.
		tagName = ((View) drawer.getParent()).getTag().toString();
		drawer.setOnDrawerOpenListener(this);
		drawer.setOnDrawerCloseListener(this);

		// This is the same id as closedLabel, so loadingText and closedLabel are one TextView, and
		// the drawer callbacks toggle the text that shows the load state.
		loadingText = (TextView) findViewById(R.id.close_history_title);
		loadingText.setText("数据加载中...");

	}

	@Override
	public void onScrollEnded() {
	}

	@Override
	public void onScrollStarted() {

	}

	/**
	 * The closed state shows the closed icon and label and makes the loading text dark and nearly
	 * opaque (alpha 225 of 255).
	 */
	@Override
	public void onDrawerClosed() {
		arrowIcon.setVisibility(View.GONE);
		titleText.setVisibility(View.GONE);
		closedLabel.setVisibility(View.VISIBLE);
		openedIcon.setVisibility(View.GONE);
		closedIcon.setVisibility(View.VISIBLE);
		loadingText.setTextColor(Color.argb(225, 0, 0, 0));
		drawerBackground.setBackgroundResource(R.drawable.notice_sliding_handle);
	}

	@Override
	public void onDrawerOpened() {
		arrowIcon.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		closedLabel.setVisibility(View.GONE);
		openedIcon.setVisibility(View.VISIBLE);
		closedIcon.setVisibility(View.GONE);
		// Alpha 0 makes the text fully transparent; this is the same view as closedLabel, which is
		// also hidden above.
		loadingText.setTextColor(Color.argb(0, 0, 0xFF, 0));
		drawerBackground.setBackgroundResource(R.drawable.notice_sliding_handle_open);
	}

	@Override
	public void onPageChange(int index) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Marks the end when the last row is visible: 5 first plus 5 visible out of 10 total sets
		// the flag, and an empty list (total 0) never does.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount > 0) {
			scrolledToEnd = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads only once scrolling has stopped at the end; clearing the flag means the next load
		// needs another scroll to the end.
		if (scrolledToEnd && scrollState == OnScrollListener.SCROLL_STATE_IDLE && hasMore) {
			this.loadNextPage();
			scrolledToEnd = false;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int index, long arg3) {
		Intent intent = new Intent(context, NoticeDetailActivity.class);
		// index is the tapped row's position and is read from noticeList, so that list must hold
		// the rows the list view shows.
		intent.putExtra("NoticeInfo", this.noticeList.get(index));
		intent.putExtra("title_name", titleText.getText().toString().trim());
		context.startActivity(intent);
	}
}
