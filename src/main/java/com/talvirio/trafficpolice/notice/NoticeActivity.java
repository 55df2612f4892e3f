/*
 * Shows a pageable list of notices of the type named in the launching intent. Pages are fetched
 * from the notice endpoint through ApiClient, and each response goes to NoticeActivityCallback.
 * onCreate reads the extras, binds the views, then requests the first page. The scroll-listener
 * pair asks for another page once the user stops at the bottom while canLoadMore is set. Tapping a
 * row opens NoticeDetailActivity with that notice and this screen's title.
 */
package com.talvirio.trafficpolice.notice;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.NoticeListViewAdapter;
import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends ListActivity implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {

	NoticeListViewAdapter adapter;
	ArrayList<NoticeInfo> notices;
	Context context;
	ProgressBar progressBar;
	TextView hintText;
	/**
	 * Page index sent with each request, starting at 1; this class never advances it.
	 */
	int pageNum = 1;
	/**
	 * Set by onScroll when the last row is on screen and consumed by onScrollStateChanged, so
	 * reaching the bottom and stopping triggers one request.
	 */
	private boolean scrolledToEnd=false;
	boolean canLoadMore=true;
	private String noticeType;
	ListView listView;
	ApiClient apiClient = ApiClient.getInstance();
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_list);
		context = this;
		// onItemClick trims this title, so the launching intent needs to carry tab_name.
		title = getIntent().getStringExtra("tab_name");
		setTitle(title);
		noticeType = getIntent().getStringExtra("notice_type");
		initViews();
		loadNotices();
	}

	/**
	 * 加载通知
	 */
	private void loadNotices() {
		progressBar.setVisibility(ProgressBar.VISIBLE);
		try {
			JSONObject param = new JSONObject();
			param.put("noticeType", noticeType);
			param.put("keyword", "");
			param.put("pageSize", 15);
			param.put("pageNum", pageNum);

			apiClient.request(ApiUrls.findNoticeUrl, param,
					new NoticeActivityCallback(this));

		} catch (JSONException ex) {
			Log.e("NoticeActivity", "loadNoticeByType JSONException：" + ex.getMessage());
		}
	}

	/**
	 * 获取视图及组件
	 */
	void initViews() {
		this.listView = getListView();
		this.listView.setOnItemClickListener(this);
		this.listView.setOnScrollListener(this);
		hintText = (TextView) this.findViewById(R.id.hint_text);
		progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, NoticeDetailActivity.class);
		intent.putExtra("NoticeInfo", notices.get(position));
		intent.putExtra("title_name", title.trim());
		startActivity(intent);

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible index 10 plus 5 visible rows equals a total of 15, so the end is
		// reached; the total check keeps an empty list from counting.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount>0) {
			scrolledToEnd = true;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Requests only after the list comes to rest at the bottom while paging is allowed, then
		// drops the flag so later idle events alone do not repeat it.
		if (scrolledToEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && canLoadMore) {
			loadNotices();
			scrolledToEnd=false;
		}

	}
	
	Handler handler = new NoticeActivityHandler(this);
	
}
