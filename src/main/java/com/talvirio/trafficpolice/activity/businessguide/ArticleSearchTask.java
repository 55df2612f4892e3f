/*
 * Queries the local article database off the UI thread and hands the result back on the UI thread.
 * Rows that are found go to ArticleHandler as code 16, and an empty result falls back to a server
 * request. The params are the parent id and then the menu level.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.trafficpolice.database.ArticleDatabase;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ArticleSearchTask extends AsyncTask<String, Integer, ArrayList<BusinessGuideArticleInfo>> {

	private String keyword;
	final ActivityArticle article;
	
	ArticleSearchTask(ActivityArticle article) {
		this.article = article;
	}
	@Override
	protected ArrayList<BusinessGuideArticleInfo> doInBackground(String... params) {
		return queryArticles(params);
	}

	@Override
	protected void onPostExecute(ArrayList<BusinessGuideArticleInfo> result) {
		showResults(result);
	}
	
	protected ArrayList<BusinessGuideArticleInfo> queryArticles(String... params) {
		// Kept for the server fallback, which runs later in onPostExecute.
		keyword = params[0];
		return new ArticleDatabase(article.context).queryArticles(params[0], params[1]);
	}
	
	/**
	 * 显示查询结果
	 */
	protected void showResults(ArrayList<BusinessGuideArticleInfo> result) {
		//网络请求获取内容
		if(result.size() == 0){
			try {
				// The level comes from the activity, not from params[1]; with keyword 12 and level
				// 2 the request is {id:12,level:2}.
				article.requestBusInfo(new JSONObject("{id:" + keyword + ",level:" + article.level + "}"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			Message message = article.handler.obtainMessage();
			message.what = 16;
			message.obj = result;
			message.sendToTarget();
		}
	}

}
