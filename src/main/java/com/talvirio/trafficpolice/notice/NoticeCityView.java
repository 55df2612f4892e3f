/*
 * Same-city variant of the notice list view, built the same way: it inflates
 * notice_carmanager_list into itself and binds the list, search box and drawer. During
 * construction it requests the first page of ENoticeType._1 notices, whose reply goes to
 * CityNoticeResponseCallback. A stop at the bottom requests another page while canLoadMore holds,
 * a tap opens NoticeDetailActivity, and the drawer callbacks swap the expanded and collapsed title
 * bars. Helpers share the package-private fields; NoticeCityCancelReceiver stops refreshTimer,
 * clears pendingTask, unregisters itself and nulls cancelReceiver.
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
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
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

/**
 * 同城
 */
public class NoticeCityView extends LinearLayout implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerScrollListener,
		PageChangeCallback {

	ListView listView;
	NoticeListViewAdapter adapter;
	ArrayList<NoticeInfo> notices;
	Context context;
	ProgressBar progressBar;
	TextView hintText;
	private SlidingDrawer drawer;
	private ImageView expandIcon;
	private ImageView closeIcon;
	private TextView titleText;
	private TextView collapsedTitle;
	private ImageView searchIcon;
	private AutoCompleteTextView searchBox;
	private RelativeLayout container;
	private View rootView = null;
	Animation slideInAnimation;
	Animation slideOutAnimation;
	int pageNum = 1;
	/**
	 * Set when the last row comes into view and reset right after the next page is requested,
	 * pairing one request with each stop at the bottom.
	 */
	private boolean loadingMore = false;// 加载更多
	boolean canLoadMore = true;

	/**
	 * Every request from this view carries this one type code; this class never reassigns it.
	 */
	private String noticeType = ENoticeType._1.getCode();

	NoticeCityCancelReceiver cancelReceiver = null;
	ApiClient apiClient = ApiClient.getInstance();
	int count = 0;
	/**
	 * Static, shared by all instances and rebound by each getView call; it points at the same
	 * TextView as collapsedTitle.
	 */
	public static TextView loadingText;

	public Timer refreshTimer;
	public String keyword = "";
	/**
	 * Built during field initialization, which happens before the constructor body, so it is
	 * handed this already-constructed view.
	 */
	TimerTask refreshTask = new NoticeCityRefreshTask(this);
	TimerTask pendingTask = null;
	public Timer idleTimer;

	public NoticeCityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}

		rootView = LayoutInflater.from(this.context).inflate(
				R.layout.notice_carmanager_list, null);
		// Attaching first lets getView's findViewById calls on this layout reach views inside the
		// inflated tree.
		this.addView(this.rootView);
		getView();
		loadNotices();
		slideInAnimation = AnimationUtils.loadAnimation(this.context,
				R.anim.slide_in);
		slideOutAnimation = AnimationUtils.loadAnimation(this.context,
				R.anim.slide_out);
		// Only the slide-in animation is given a listener here.
		slideInAnimation
				.setAnimationListener(new CityNoticeAnimationListener(this));

	}

	/**
	 * 加载通知
	 */
	final void loadNotices() {
		try {

			JSONObject param = new JSONObject();
			param.put("noticeType", noticeType);
			param.put("keyword", "");
			param.put("pageSize", 10);
			param.put("pageNum", pageNum);

			apiClient.request(ApiUrls.findNoticeUrl, param,
					new CityNoticeResponseCallback(this));

		} catch (JSONException ex) {
			// A JSONException here means the page request is never sent; only this log entry
			// records it.
			Log.e("NoticeCarManagerView", "loadNoticeByType() JSONException："
					+ ex.getMessage());
		}
	}

	/**
	 * 获取视图及组件
	 */
	private void getView() {
		hintText = (TextView) findViewById(R.id.hint_text);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		listView = (ListView) this.rootView.findViewById(R.id.list_view);
		this.listView.setOnItemClickListener(this);
		this.listView.setOnScrollListener(this);

		searchIcon = (ImageView) rootView.findViewById(R.id.search_icon);
		expandIcon = (ImageView) rootView.findViewById(R.id.expand_tab_icon);
		closeIcon = (ImageView) findViewById(R.id.expand_close_icon);
		collapsedTitle = (TextView) rootView
				.findViewById(R.id.tabcut_title_text);
		titleText = (TextView) rootView.findViewById(R.id.tabmore_title_text);
		titleText.setText(ENoticeType._1.getDescription());

		// 搜索框
		searchBox = (AutoCompleteTextView) rootView
				.findViewById(R.id.notice_search_text);
		searchBox.setHint(R.string.hits_key_word);
		container = (RelativeLayout) findViewById(R.id.detail_container);
		drawer = (SlidingDrawer) findViewById(R.id.detail_popup);
		drawer.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		drawer.setOnDrawerOpenListener(this);
		drawer.setOnDrawerCloseListener(this);
		// Looks up tabcut_title_text, the same id used for collapsedTitle, so both fields refer to
		// one TextView.
		loadingText = (TextView) findViewById(R.id.tabcut_title_text);
		loadingText.setText("数据加载中...");

	}

	@Override
	public void onDrawerClosed() {
		this.titleText.setVisibility(View.GONE);
		this.collapsedTitle.setVisibility(View.VISIBLE);
		this.closeIcon.setVisibility(View.GONE);
		this.expandIcon.setVisibility(View.VISIBLE);

		// Alpha 225 out of 255 makes the collapsed title nearly opaque black.
		loadingText.setTextColor(Color.argb(225, 0, 0, 0));
		this.container.setBackgroundResource(R.drawable.title_bar);
	}

	@Override
	public void onDrawerOpened() {
		this.titleText.setVisibility(View.VISIBLE);
		this.collapsedTitle.setVisibility(View.GONE);
		this.closeIcon.setVisibility(View.VISIBLE);
		this.expandIcon.setVisibility(View.GONE);
		loadingText.setVisibility(View.GONE);
		// Alpha 0 leaves the text fully transparent even when it is shown again.
		loadingText.setTextColor(Color.argb(0, 0, 255, 0));
		this.container.setBackgroundResource(R.drawable.title_bar_shadow);
	}

	@Override
	public void onScrollStarted() {
	}

	@Override
	public void onScrollEnded() {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: with 30 rows, first visible index 25 plus 5 visible gives 30, so the end is
		// reached; a total of 0 never matches.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount
				&& totalItemCount > 0) {
			this.loadingMore = true;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// All three must hold: the end was reached, scrolling has stopped, and paging is still
		// allowed.
		if (this.loadingMore
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& canLoadMore) {
			loadNotices();
			this.loadingMore = false;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(context, NoticeDetailActivity.class);
		// The tapped position indexes notices directly, so that list must already hold this row.
		intent.putExtra("NoticeInfo", notices.get(position));
		// The detail screen shows the expanded drawer title as its heading.
		intent.putExtra("title_name", this.titleText.getText().toString()
				.trim());
		context.startActivity(intent);

	}

	@Override
	public void onPageChange(int pageIndex) {

	}

	Handler handler = new NoticeCityViewHandler(this);
}
