/*
 * Base view for one business guide column: a list of guide articles loaded for a parent id and
 * level. loadArticles stores the id and level, shows a progress dialog and starts
 * BusinessGuideLoadTask with them. requestArticleList posts to the guide URL with
 * BusinessGuideCallback. handleResponse and handleErrorMessage pass their results to
 * BusinessGuideHandler as messages 16, 17 or 18. Subclasses pick the column by calling
 * loadArticles with a fixed id in their constructors.
 */
package com.talvirio.trafficpolice.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.database.ArticleDatabase;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务指南按栏目显示的列表内容：入出境业务，交通业务，户政业务
 *
 */
public class ViewBaseBusinessGuide extends LinearLayout {
	
	protected List<BusinessGuideArticleInfo> articles = new ArrayList<BusinessGuideArticleInfo>();
	protected BusinessGuideHandler guideHandler;
	protected ListView listView;
	
	Context context;
	ProgressDialog progressDialog;
	
	/**
	 * Both default to 1 until loadArticles overwrites them from the request JSON.
	 */
	protected int parentId = 1;
	protected int level = 1;
	protected int pageIndex = 1;

	private AdapterView.OnItemClickListener itemClickListener = new BusinessGuideItemClickListener(this);
	
	public ViewBaseBusinessGuide(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context; 
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with no parent and then adding the view drops the layout_ parameters of the
		// XML root.
		View view = inflater.inflate(R.layout.business_guide, null);
		addView(view);
		// The handler must exist before any load starts, because handleResponse and
		// handleErrorMessage send their messages to it.
		guideHandler = new BusinessGuideHandler(this);
		listView = (ListView)findViewById(R.id.business_guide_list);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	protected void handleResponse(Object obj) {
		@SuppressWarnings("unused")
		ArticleDatabase ldb = new ArticleDatabase(context);
		// An array reply becomes a list of articles (message 16), and an object reply becomes one
		// article (message 17). Any other type, or a parse result of null, sends no message.
		if (obj instanceof JSONArray) {
			// This local list hides the articles field, which is not updated here; the list
			// reaches the handler only inside the message.
			List<BusinessGuideArticleInfo> articles = GsonHelper.getInstance().fromJsonList(obj.toString(), new BusinessGuideArticleListType(this).getType());
			if (articles != null) {
				Message message = guideHandler.obtainMessage();
				message.what = 16;
				message.obj = articles;
				message.sendToTarget();
			}
		} else 	if (obj instanceof JSONObject) {
			BusinessGuideArticleInfo handIn = GsonHelper.getInstance().fromJson(obj.toString(), BusinessGuideArticleInfo.class);
			if (handIn != null) {
				Message message = guideHandler.obtainMessage();
				message.what = 17;
				message.obj = handIn;
				message.sendToTarget();
			}
		}
	}
	
	protected void handleErrorMessage(String errorMessage) {
		Message message = guideHandler.obtainMessage();
		// Message 18 carries the error text to the handler.
		message.what = 18;
		message.obj = errorMessage;
		message.sendToTarget();
    }
	
	/**
	 * A null argument does nothing. A missing "id" or "level" throws JSONException, which is
	 * printed, and no load starts.
	 */
	protected void loadArticles(JSONObject jsonGet) {
		if (jsonGet != null) {
			try {
				setParentId(jsonGet.getInt("id"));
				setLevel(jsonGet.getInt("level"));
				// The dialog is created once, on the first load, and shown again on later loads;
				// it can be cancelled with back.
				if (progressDialog == null) {
					progressDialog = ProgressDialog.show(context, null, "加载中...", true);
					progressDialog.setCancelable(true);
				}
				progressDialog.show();
				// The task receives the values as strings, for example {"2", "1"} for id 2 and
				// level 1.
				new BusinessGuideLoadTask(this).execute(new String[]{parentId+"", level+""});
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	void requestArticleList(JSONObject jsonPost) {
		ApiClient client = ApiClient.getInstance();
		client.post(ApiUrls.findGuideUrl, jsonPost, new BusinessGuideCallback(this));
	}
	
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	
	public int getParentId() {
		return parentId;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getLevel() {
		return level;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// While the loading dialog is showing, the back key press closes it and is consumed here,
		// so it goes no further.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// 返回键关闭正在显示的加载对话框
			if (progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
