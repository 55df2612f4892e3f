/*
 * Starts a keyword search on the article screen. It checks the text, clears the current list
 * through ArticleHandler and sends a request containing the encoded keyword.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.widget.ItemClickCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class SearchButtonListener implements ItemClickCallback {

	final ActivityArticle article;
	
	SearchButtonListener(ActivityArticle article) {
		this.article = article;
	}
	
	@Override
	public void onClick(String text, View v) {
		// The search view is disabled to block repeated taps; ArticleHandler re-enables it when
		// results or an error arrive.
		article.searchView.setEnabled(false);
		if (TextUtils.isEmpty(article.searchView
				.getText())) {
			Toast.makeText(article,
					article.getString(R.string.empty),
					Toast.LENGTH_SHORT).show();
			article.searchView.setEnabled(true);
			return;
		}
		if (article.articleId == -1
				|| article.level == -1) {
			return;
		}
		try {
			Toast.makeText(article,
					article.getString(R.string.quering),
					Toast.LENGTH_SHORT).show();
			Message msg = article.handler.obtainMessage();
			// Code 19 empties the list before the new results arrive.
			msg.what = 19;
			msg.sendToTarget();
			// The keyword is URL-encoded as UTF-8 into an unquoted JSON value; "bus stop" gives
			// {level:2, keyword:bus+stop}.
			JSONObject request = new JSONObject("{level:"
					+ 2 + ", keyword:"
					+ URLEncoder.encode(
							article.searchView
									.getText()
									.toString(),
							"utf-8") + "}");
			article.requestBusInfo(request);
		} catch (JSONException e) {
			e.printStackTrace();
			// If the request cannot be built, the activity closes.
			article.finish();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
