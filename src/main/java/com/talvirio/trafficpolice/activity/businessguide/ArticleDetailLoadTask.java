/*
 * Reads an article from the local ArticleDatabase on a background thread, then on the UI thread
 * passes the rows to the handler or falls back to a network request when none are stored. execute
 * needs at least two strings, which go to queryArticles in order.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.trafficpolice.database.ArticleDatabase;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ArticleDetailLoadTask extends AsyncTask<String, Integer, ArrayList<BusinessGuideArticleInfo>> {
	final ActivityArticleDetail activity;
	
	ArticleDetailLoadTask(ActivityArticleDetail activity) {
		this.activity = activity;
	}
	
    @Override
    protected ArrayList<BusinessGuideArticleInfo> doInBackground(String... params) {
    	ArticleDatabase database = new ArticleDatabase(activity.context);
		return database.queryArticles(params[0], params[1]);
    }
    
    @Override
    protected void onPostExecute(ArrayList<BusinessGuideArticleInfo> result) {
    	if (result.size() == 0) {
    		// 本地数据库中没有数据，则另行请求文章
            try {
            	// 按照id请求
            	JSONObject json = new JSONObject("{id:" + activity.articleId + ",level:1}");
            	activity.requestArticleDetail(json);
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    	} else {
    		// Code 16 with the list in obj is the shape that ArticleDetailHandler's case 16
    		// expects.
    		Message m = activity.handler.obtainMessage();
            m.what = 16;
            m.obj = result;
            m.sendToTarget();
    	}
    }

}
