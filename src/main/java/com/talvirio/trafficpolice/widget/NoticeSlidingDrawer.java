/*
 * Shows a notice board as a sliding drawer inside this layout, with a list of notices and a handle
 * view. loadNotices posts a paged notice query, and NoticeLoadCallback takes the reply. Opening or
 * closing the drawer swaps the handle's layout, and tapping a notice opens NoticeDetailActivity
 * for it. The detail screen's title depends on which activity hosts the drawer.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.servicealoon.AdministrationQueryActivity;
import com.talvirio.trafficpolice.activity.servicealoon.ImmigrationApplyActivity;
import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.notice.NoticeDetailActivity;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SlidingDrawer作为公告栏
 *
 */
public class NoticeSlidingDrawer extends LinearLayout implements AdapterView.OnItemClickListener,
		SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener {
	private SlidingDrawer drawer;
	HandView handView;
	ListView noticeList;
	/**
	 * Stays empty unless the constructor recognises the hosting activity; it is sent as the detail
	 * screen's title.
	 */
	private String titleName = "";
	/**
	 * Every query asks for page 1 with up to 100 notices, so one request returns the whole list up
	 * to that size.
	 */
	private int pageSize = 100;
	private int pageNum = 1;
	
	private final int msgLoaded = 1000;
	private final int msgFailed = 1001;
	
	Context context;
	Handler handler = new NoticeHandler(this);
	
	public NoticeSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The checks run in order, so a context matching both types would keep the second title; a
		// context matching neither leaves the title empty.
		if (context instanceof AdministrationQueryActivity) titleName = context.getString(R.string.administration_query);
		if (context instanceof ImmigrationApplyActivity) titleName = context.getString(R.string.mainlayout_traffic_manager);
		initView();
	}
	
	private void initView() {
		// Passing this as the root attaches the inflated drawer to this layout, which is why the
		// finds below can search the returned view.
		View view = LayoutInflater.from(context).inflate(R.layout.notice_drawer, this);
        drawer = (SlidingDrawer) view.findViewById(R.id.drawer);
        drawer.setOnDrawerCloseListener(this);
        drawer.setOnDrawerOpenListener(this);
        handView = (HandView) view.findViewById(R.id.handle);
		noticeList = (ListView) view.findViewById(R.id.listview);
		noticeList.setOnItemClickListener(this);
	}
	
	/**
	 * Builds the request body with the notice type, an empty keyword and the fixed page values. If
	 * building the JSON throws, nothing is posted and the caller is not told.
	 */
	public void loadNotices(String noticeType) {
		try {
			JSONObject loadRequest = new JSONObject();
			loadRequest.put("noticeType", noticeType);
			loadRequest.put("keyword", "");
			loadRequest.put("pageSize", pageSize);
			loadRequest.put("pageNum", pageNum);
			ApiClient client = ApiClient.getInstance();
			client.post(ApiUrls.findNoticeUrl, loadRequest, new NoticeLoadCallback(this, client));
		} catch (JSONException ex) {
			
		}
	}
	
	public void setNoticeFlag(boolean newFlag) {
		handView.setNoticeFlag(newFlag);
	}

	@Override
	public void onDrawerClosed() {
		// Both drawer events call the same toggle, so the handle stays in step only if open and
		// close events alternate.
		handView.switchLayout();
	}

	@Override
	public void onDrawerOpened() {
		handView.switchLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, NoticeDetailActivity.class);
		intent.putExtra("title_name", titleName);
		// The list's adapter must hold NoticeInfo items, or this cast throws ClassCastException.
		intent.putExtra("NoticeInfo", (NoticeInfo)parent.getItemAtPosition(position));
		context.startActivity(intent);
	}
}
