/*
 * Lists police offices that match a keyword, fetching them page by page from a server and passing
 * a tapped office to a listener. load resets the page number and the list, then starts the first
 * fetch; scrolling near the end fetches the next page. The loading flag admits one fetch at a time
 * and is cleared only when a page arrives, so a failure or an empty page stops further fetching
 * until load is called again. currentParams marks the latest request, so replies to earlier ones
 * are dropped. Each request is tried up to three times.
 */
package com.talvirio.trafficpolice.activity.police.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PoliceOffice;
import com.talvirio.trafficpolice.utils.HttpUrl;
import com.talvirio.trafficpolice.utils.PostData;
import com.talvirio.trafficpolice.widget.FooterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class PoliceOfficeListFragment extends ListFragment implements OnScrollListener {
	/**
	 * Pages are numbered from 1, with 30 offices per page.
	 */
	private static final int _page_num_begin = 1,
						     _page_size = 30;

	private int pageNum = _page_num_begin;
	private OnItemSelectedListener onItemSelectedListener;
	private MyAdapter policeAdapter;
	private FooterView policeFooterView;
	private List<PoliceOffice> policeList;
	private AtomicBoolean loading = new AtomicBoolean(false);
	private String keyword;
	/**
	 * Parameters of the request currently in progress. Replies to any other request are ignored.
	 */
	private JSONObject currentParams;

	public static PoliceOfficeListFragment newInstance(OnItemSelectedListener onItemSelectedListener) {
		PoliceOfficeListFragment frag = new PoliceOfficeListFragment();
		frag.setOnItemSelectedListener(onItemSelectedListener);
		return frag;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
		this.onItemSelectedListener = onItemSelectedListener;
	}

	/**
	 * Needs onActivityCreated to have run, since it uses the list and the adapter created there.
	 * Clearing loading lets a new fetch start even while an older one is in flight; the older
	 * reply is then ignored because currentParams changes.
	 */
	public void load(String keyword) {
		this.keyword = keyword;
		this.pageNum = _page_num_begin;
		this.loading.set(false);

		setListShown(false);
		policeList.clear();
		policeAdapter.notifyDataSetChanged();

		loadmore();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		policeList = new ArrayList<PoliceOffice>();
		policeAdapter = new MyAdapter(getActivity(), policeList);
		policeFooterView = new FooterView(getActivity());

		getListView().addFooterView(policeFooterView);
		getListView().setOnScrollListener(this);
		getListView().setDivider(getActivity().getResources().getDrawable(R.drawable.police_list_divider));
		setListAdapter(policeAdapter);
		setListShown(false);
		setEmptyText("无数据");
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The position check keeps a tap on the footer row, whose position equals the list size,
		// from being reported.
		if (onItemSelectedListener != null && position < policeList.size()) {
			PoliceOffice item = policeList.get(position);
			onItemSelectedListener.onItemSelected(item);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With 30 offices loaded, this fires once the first visible row is 20 or later; the
		// loading flag turns repeated calls into no-ops.
		if (firstVisibleItem + 10 >= policeList.size()) {
			loadmore();
		}
	}

	private void loadmore() {
		if (loading.compareAndSet(false, true)) {
			try {
				// The first page hides the whole list behind its progress view; later pages show a
				// spinner in the footer.
				if (pageNum == _page_num_begin) {
					setListShown(false);
				} else {
					policeFooterView.showLoading();
				}

				JSONObject params = new JSONObject();
				params.put("keyword", keyword);
				// Post-increment: the request carries the current page and pageNum moves on to the
				// next one.
				params.put("pageNum", pageNum ++);
				params.put("pageSize", _page_size);
				currentParams = params;
				retryLoadmore(pageNum, params, new AtomicInteger(3));
			} catch (Exception e) {
				e.printStackTrace();
				setListShown(true);
				policeFooterView.nomore(false);
			}
		}
	}

	private void retryLoadmore(final int pageNum, final JSONObject params, final AtomicInteger retryCount) {
		new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... args) {
				String s;
				try {
					String url = HttpUrl.findPoliceOffice;
					s = PostData.getInstance().AsyncHttpPostClientForJson(url, params);
				} catch (Exception e) {
					e.printStackTrace();
					// The counter is shared by every attempt at one request. Starting at 3, the
					// first failure leaves 2 and retries, the second leaves 1 and retries, and the
					// third reaches 0 and gives up with "-1".
					int c = retryCount.decrementAndGet();
					if (c <= 0) {
						e.printStackTrace();
						s = "-1";
					} else {
						retryLoadmore(pageNum, params, retryCount);
						s = "-2";
					}
				}

				return s;
			}

			@Override
			protected void onPostExecute(String response) {
				// "-2" 表示已发起重试，由重试任务处理结果
				if ("-2".equals(response) || params != currentParams) {
					return;
				}
				try {
					if (response == null || "-1".equals(response)) {
						toast(getString(R.string.error));
						throw new RuntimeException("===获取接警单位：请求失败");
					}

					Map<String, Object> returnData = PostData.getInstance().getrReturnData(response);
					String returnCode = returnData.get("returnCode").toString();
					// Only return code "1" counts as success; otherwise the server's returnMsg is
					// shown, or a default text if there is none.
					if (!"1".equals(returnCode)) {
						toast(returnData.get("returnMsg") == null ? getResources().getString(R.string.request_fail) : returnData.get("returnMsg"));
						throw new RuntimeException("===获取接警单位：请求失败");
					}

					if (returnData.get("body") == null) {
						throw new RuntimeException("===获取接警单位：no body");
					}

					List<PoliceOffice> list = PoliceOffice.parseViolation(returnData.get("body"));
					// An empty page is treated as the end of the data: the footer shows no more,
					// and loading stays set.
					if (list == null || list.size() == 0) {
						throw new RuntimeException("===获取接警单位：no more data");
					}

					// 成功加载
					policeList.addAll(list);
					policeAdapter.notifyDataSetChanged();
					policeFooterView.hideLoading();

					// Only a successful page clears the flag, which allows the next fetch.
					loading.set(false);
				} catch (Exception e) {
					e.printStackTrace();
					policeFooterView.nomore(false);
				} finally {
					// The view may be gone by the time the reply arrives, so it is checked before
					// the list is shown.
					if (getView() != null && !getListView().isShown()) {
						setListShown(true);
					}
				}
			}
		}.execute();
	}

	/**
	 * Shows each office's name in black at size 16 in the platform's single-line list row.
	 */
	private static class MyAdapter extends ArrayAdapter<PoliceOffice> {
		public MyAdapter(Context context, List<PoliceOffice> objects) {
			super(context, android.R.layout.simple_list_item_1, android.R.id.text1, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			PoliceOffice item = getItem(position);

			TextView text = (TextView) view.findViewById(android.R.id.text1);
			text.setText(item.getPoliceName());
			text.setTextColor(Color.BLACK);
			text.setTextSize(16);

			return view;
		}
	}

	/** 列表项选中回调接口 */
	public static interface OnItemSelectedListener {
		public void onItemSelected(PoliceOffice item);
	}

	/**
	 * Uses toString, so the message must be non-null.
	 */
	private void toast(Object mesg) {
		Toast.makeText(getActivity(), mesg.toString(), Toast.LENGTH_SHORT).show();
	}

}
