/*
 * Custom LinearLayout that inflates the notice list into itself and binds the list, search box and
 * sliding drawer. While being built it requests the first page of ENoticeType._1 notices, with
 * NoticeCarManagerCallback receiving the reply. Stopping at the bottom asks for another page while
 * canLoadMore is set, and a tap opens NoticeDetailActivity. Opening or closing the drawer swaps
 * the expanded and collapsed title bars. Package-private fields such as notices, pageNum,
 * refreshTimer and pendingTask are shared with the helper classes; NoticeCarManagerCancelReceiver
 * cancels the timer and unregisters itself.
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

public class NoticeCarManagerView extends LinearLayout implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerScrollListener,PageChangeCallback {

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
	 * Raised by onScroll at the last row and cleared once onScrollStateChanged sends the request,
	 * so each stop at the bottom asks for at most one page.
	 */
	private boolean loadingMore=false;//加载更多
	boolean canLoadMore=true;
	
	/**
	 * Fixed at the first notice type and sent with every request; nothing in this class changes
	 * it.
	 */
	private String noticeType=ENoticeType._1.getCode();
	
	NoticeCarManagerCancelReceiver cancelReceiver = null;
	ApiClient apiClient = ApiClient.getInstance();
	int count=0;
    /**
     * Static, so all instances share it and the view bound by the latest getView call wins; it is
     * the same TextView as collapsedTitle.
     */
    public static TextView loadingText;
    
    public Timer refreshTimer;
	public String keyword="";
	/**
	 * Field initializers run after super() but before the constructor body, so the task already
	 * holds this view.
	 */
	TimerTask refreshTask=new NoticeCarManagerRefreshTask(this);
	TimerTask pendingTask=null;
	public Timer idleTimer;
	
	public NoticeCarManagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		if(refreshTimer!=null){
			refreshTimer.cancel();
			refreshTimer=null;
		}
		
		rootView = LayoutInflater.from(this.context).inflate(
				R.layout.notice_carmanager_list, null);
		// The inflated tree must be attached before getView, because several lookups there search
		// this layout rather than rootView.
		this.addView(this.rootView);
		getView();
		loadNotices();
		slideInAnimation=AnimationUtils.loadAnimation(this.context, R.anim.slide_in);
		slideOutAnimation=AnimationUtils.loadAnimation(this.context, R.anim.slide_out);
		// Only slide-in gets a listener; slide-out is loaded but has none here.
		slideInAnimation.setAnimationListener(new NoticeCarManagerAnimationListener(this));
		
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

			apiClient.request(ApiUrls.findNoticeUrl, param, new NoticeCarManagerCallback(this));

		} catch (JSONException ex) {
			Log.e("NoticeCarManagerView", "loadNoticeByType() JSONException："+ ex.getMessage());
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
		
		searchIcon=(ImageView) rootView.findViewById(R.id.search_icon);
		expandIcon=(ImageView) rootView.findViewById(R.id.expand_tab_icon);
		closeIcon=(ImageView) findViewById(R.id.expand_close_icon);
		collapsedTitle=(TextView)rootView.findViewById(R.id.tabcut_title_text);
		titleText=(TextView)rootView.findViewById(R.id.tabmore_title_text);
		titleText.setText(ENoticeType._1.getDescription());
		
		//搜索框
		searchBox=(AutoCompleteTextView)rootView.findViewById(R.id.notice_search_text);
		searchBox.setHint(R.string.hits_key_word);
		container = (RelativeLayout) findViewById(R.id.detail_container);
		drawer = (SlidingDrawer) findViewById(R.id.detail_popup);
		drawer.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		drawer.setOnDrawerOpenListener(this);
		drawer.setOnDrawerCloseListener(this);
		// Same id as collapsedTitle, so showing or hiding the collapsed title also shows or hides
		// this loading text.
		loadingText=(TextView) findViewById(R.id.tabcut_title_text);
		loadingText.setText("数据加载中...");
		
	}

	@Override
	public void onDrawerClosed() {
		this.titleText.setVisibility(View.GONE);
		this.collapsedTitle.setVisibility(View.VISIBLE);
		this.closeIcon.setVisibility(View.GONE);
		this.expandIcon.setVisibility(View.VISIBLE);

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
		loadingText.setTextColor(Color.argb(0, 0, 255, 0));
		this.container.setBackgroundResource(R.drawable.title_bar_shadow);
	}
	

	/**
	 * setOnDrawerScrollListener is never called in this class, so these two callbacks are not
	 * wired to the drawer here.
	 */
	@Override
	public void onScrollStarted() {
	}


	@Override
	public void onScrollEnded() {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible index 12 plus 10 visible rows equals a total of 22, so the bottom
		// is on screen; an empty list never sets the flag.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount>0) {
			this.loadingMore=true;
		}
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires only when the list is at rest after reaching the bottom and more pages are
		// allowed.
		if (this.loadingMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && canLoadMore) {
			loadNotices();
			this.loadingMore=false;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent = new Intent(context, NoticeDetailActivity.class);
		// Needs notices to hold the tapped row; the detail screen reads this back with
		// getSerializableExtra.
		intent.putExtra("NoticeInfo", notices.get(position));
		intent.putExtra("title_name", this.titleText.getText().toString().trim());
		context.startActivity(intent);

	}

	@Override
	public void onPageChange(int pageIndex) {
		
	}
	
	Handler handler = new NoticeCarManagerHandler(this);
}
