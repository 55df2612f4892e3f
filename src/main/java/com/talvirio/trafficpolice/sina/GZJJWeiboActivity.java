/*
 * Shows one Weibo account's timeline as a paged list. onCreate reads the account's title, screen
 * name, uid and logo from the launching intent and starts a thread running loadTask, which calls
 * fetchWeiboPage. That method requests the current page of the user timeline, advances page, sets
 * hasMore and posts the parsed posts to handler with arg1 12. The handler then appends them to
 * weiboList and creates or refreshes the adapter. The scroll listener starts another fetch when
 * scrolling stops while hasMore is true, so page and hasMore are written on worker threads and
 * read on the UI thread.
 */
package com.talvirio.trafficpolice.sina;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.setting.ServerSetting;
import com.talvirio.trafficpolice.adapter.WeiboInfoListAdapter;
import com.talvirio.trafficpolice.empty.WeiboInfo;
import com.talvirio.trafficpolice.empty.WeiboUserInfo;
import com.talvirio.trafficpolice.sina.auth.WeiboTokenLoader;
import com.talvirio.trafficpolice.utils.NetUtils;
import com.weibo.sdk.android.sso.SsoHandler;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;

public class GZJJWeiboActivity extends ListActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * 加载中的布局
	 */
	LinearLayout loadingLayout;
	/**
	 * 上下文
	 */
	Context context;
	/**
	 * 更多数据加载时的布局
	 */
	LinearLayout footerLayout;
	/**
	 * 操作更多按钮
	 */
	private Button moreButton;
	/**
	 * 标题名称
	 */
	private String titleName = "";
	/**
	 * 当前微博名称
	 */
	private String screenName = "";
	/**
	 * 微博用户ID
	 */
	private String uid = "";
	/**
	 * 微博APPKEY
	 */
	private String sourceKey = "YOUR_WEIBO_SOURCE_KEY";
	/**
	 * 微博用户信息
	 */
	WeiboUserInfo userInfo;
	ListView listView;
	/**
	 * 微博列表
	 */
	ArrayList<WeiboInfo> weiboList;
	/**
	 * 加载更多的开始微博ID
	 */
	long lastWeiboId;
	/**
	 * 微博用户ID
	 */
	long userId = 0;
	static int loadCount = 0;
	private long minId = 0;
	/**
	 * 数据加载分页
	 */
	private int page = 1;
	/**
	 * 每页数据量
	 */
	private int pageSize = 10;
	/**
	 * 是否可以加载更多
	 */
	boolean hasMore = false;
	/**
	 * 按钮是否可点击
	 */
	private boolean refreshEnabled = true;
	/**
	 * 弹出式操作列表
	 */
	private PopupWindow popupWindow = null;
	private long selectedWeiboId = 0;

	SsoHandler ssoHandler;
	public com.weibo.sdk.android.Oauth2AccessToken accessToken;
	WeiboInfoListAdapter adapter;
	
	/**
	 * One Runnable is shared; each new Thread built from it runs one more fetchWeiboPage call.
	 */
	Runnable loadTask = new WeiboLoadTask(this);

	/**
	 * 消息处理器
	 */
	Handler handler = new GZJJWeiboHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gzjj_weibo);
		context = this;
		titleName = this.getIntent().getStringExtra("title_name");
		this.setTitle(titleName);
		screenName = this.getIntent().getStringExtra("sina_screen_name");
		uid = this.getIntent().getStringExtra("sina_uid");
		accessToken = WeiboTokenLoader.loadWeiboToken(this);
		// User info is built from the intent extras so the adapter created on the first page
		// already has the account's screen name and large avatar.
		userInfo=new WeiboUserInfo();
		userInfo.screen_name=screenName;
		userInfo.avatar_large=this.getIntent().getStringExtra("sina_logo");
		// The fetch can finish before initViews runs, but its message is handled on this thread
		// only after onCreate returns, so the views the handler touches are already set.
		new Thread(loadTask).start();
		initViews();
	}

	private void initViews() {
		loadingLayout = (LinearLayout) findViewById(R.id.pb_loading);
		footerLayout = (LinearLayout) findViewById(R.id.footer_bar);
		moreButton = (Button) findViewById(R.id.btn_more);
		moreButton.setOnClickListener(this);
		listView = getListView();
		listView.setOnScrollListener(new WeiboScrollListener(this));
	}

	/**
	 * 获取当前微博用户的微博
	 */
	final void fetchWeiboPage() {
		// With pageSize 10 and page 1 the query ends in "&uid=" plus the uid, then
		// "&count=10&page=1".
		String params = "source=" + sourceKey + "&uid=" + uid + "&count="
				+ pageSize + "&page=" + page;
		String baseurl = ServerSetting.address("https://api.weibo.com") + "/2/statuses/user_timeline.json";
		String url = baseurl + "?" + params;
		String response = null;
		try {
			response = NetUtils.httpGet(url);
		} catch (RuntimeException e) {
			// NetUtils.httpGet reports its own failures and returns a placeholder text.
			e.printStackTrace();
		}
		ArrayList<WeiboInfo> weiboList = WeiboInfo.parseArray(response);
		// page advances only when posts came back, so the next call asks for the following page.
		if (!weiboList.isEmpty()) {
			page++;
		}
		// A full page suggests more posts remain: 10 posts gives hasMore true, while 7 or 0 gives
		// false and stops scroll-triggered loads.
		if (weiboList.size() >= pageSize) {
			hasMore = true;
		} else {
			hasMore = false;
		}
		// arg1 12 selects the handler branch that appends the list, and the Bundle key
		// "weibo_list" must match the key read there.
		Message msg = handler.obtainMessage();
		msg.arg1 = 12;
		Bundle b = new Bundle();
		b.putSerializable("weibo_list", weiboList);
		msg.setData(b);
		handler.sendMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		Log.i("GZJJWeiboActivity", "onActivityResult");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_more:
			if (refreshEnabled) {
				refreshEnabled = false;// 防止连续点击按钮
			}
			break;
		case R.id.pop_follow_btn: {
			if (popupWindow != null) {
				Toast.makeText(context, "目前暂不支持此功能", Toast.LENGTH_SHORT).show();
				popupWindow.dismiss();
			}
			break;
		}
		case R.id.pop_repost_btn: {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the activity and is consumed. Other keys get the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Remembers the long-pressed post's id, taking position as an index into weiboList.
		selectedWeiboId = weiboList.get(position).id;
		return true;
	}
}
