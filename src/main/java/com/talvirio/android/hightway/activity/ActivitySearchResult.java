/*
 * Searches the locally stored highway list by road name and shows the matches in a list.
 * BaseActivity drives setup in a fixed order: initData gets the DAO, initView inflates the layout
 * and finds the views, and initListeners wires the back and search buttons and the row click
 * handler. Each search click runs a fresh query, and only a query that returns rows installs a new
 * adapter over them.
 */
package com.talvirio.android.hightway.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.adapter.AdapterGaoSuLuKuang;
import com.talvirio.android.hightway.database.HightwayListDao;
import com.talvirio.android.hightway.model.modelHightwayforJson;

import java.util.List;

/*
 * 查询本地高速列表
 */
public class ActivitySearchResult extends BaseActivity implements
		View.OnClickListener {

	HightwayListDao hightwayDao;
	private Context context;
	List<modelHightwayforJson> results;

	private ListView resultList;
	private EditText searchEdit;
	private ImageView searchButton, backButton;
	private TextView titleView;
	private LinearLayout searchBg;

	@Override
	protected void initData() {
		context = this;
		hightwayDao = HightwayListDao.getInstance(context);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_hightway_search);
		searchBg = (LinearLayout) findViewById(R.id.ll_search_bg);
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchButton = (ImageView) findViewById(R.id.iv_search_hightway);
		backButton = (ImageView) findViewById(R.id.tvHeaderBack);
		resultList = (ListView) findViewById(R.id.lv_search_result);
		titleView = (TextView) findViewById(R.id.tvHeader);
	}

	/**
	 * Runs after initView in BaseActivity.onCreate, so every view field used here is already
	 * assigned.
	 */
	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		titleView.setText(getResources().getString(R.string.app_name));
		resultList.setOnItemClickListener(this.itemClickListener);
	}

	@Override
	protected void initExtras() {

	}

	@Override
	public void onClick(View vclick) {
		int id = vclick.getId();
		if (id == R.id.iv_search_hightway) {
			String str = searchEdit.getEditableText().toString();
			Log.i("ActivitySearchResult", str);
			if (str == null || "".equals(str)) {
				showToast(getResources().getString(R.string.search_toast));
			} else {
				// An empty or null result keeps whatever adapter the list already had, so the
				// earlier results stay visible under the no_result toast.
				results = hightwayDao.searchByRoadName(str);
				if (results != null && results.size() > 0) {
					resultList
							.setAdapter(new AdapterGaoSuLuKuang(false, results,
									this.context));
				} else {
					showToast(getResources().getString(R.string.no_result));
				}
			}
		} else if (id == R.id.tvHeaderBack) {
			finish();
		}
	}

	/**
	 * Built while the object is constructed, before onCreate, and given this activity; it is
	 * attached to the list in initListeners.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SearchResultItemClickListener(this);
}
