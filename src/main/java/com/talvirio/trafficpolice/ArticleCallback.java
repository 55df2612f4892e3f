/*
 * Handles the server's guide-article response: it parses the JSON and, when the return code
 * matches EReturnCode._1, replaces the stored articles with the body, which may be an array or a
 * single object. Each saved article is tagged with the VersionInfo and sourceType given at
 * construction, so the caller decides which version record the articles belong to. Failures are
 * only logged.
 */
package com.talvirio.trafficpolice;

import android.util.Log;

import com.talvirio.trafficpolice.database.ArticleDatabase;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;
import com.talvirio.trafficpolice.model.VersionInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.GsonHelper;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleCallback extends ResponseCallback {
	final WelcomePageActivity activity;

	private final ApiClient requester;
	private final VersionInfo versionInfo;
	private final int sourceType;

	ArticleCallback(WelcomePageActivity activity, ApiClient requester,
			VersionInfo versionInfo, int sourceType) {
		super();
		this.activity = activity;
		this.requester = requester;
		this.versionInfo = versionInfo;
		this.sourceType = sourceType;
	}

	@Override
	public void onSuccess(Object tag, String content) {
		Map map = null;
		try {
			map = requester.parseJson(content);
		} catch (JSONException e) {
			e.printStackTrace();
			// Content that cannot be parsed ends handling silently, and the stored articles stay
			// as they were.
			return;
		}
		String returnCode = new StringBuilder(String
				.valueOf(EReturnCode._1.getReturnCode())).toString();
		if (returnCode.equals(map.get("returnCode").toString())) {
			Object articleInfos = map.get("body");
			if (articleInfos != null) {
				ArticleDatabase database = new ArticleDatabase(activity);
				if (articleInfos instanceof JSONArray) {
					List<BusinessGuideArticleInfo> articleinfoList = GsonHelper.getInstance().fromJsonList(
							articleInfos.toString(),
							new ArticleListTypeToken(this).getType());
					// Clearing only happens once a non-empty list has arrived, so an empty array
					// leaves the old articles in place.
					if (articleinfoList.size() > 0) {
						database.clearArticles();
						database.saveArticles(articleinfoList, versionInfo,
								sourceType);
					}
				} else if (articleInfos instanceof JSONObject) {
					// A single-object body is handled like a one-article list: clear the table,
					// then save just that article.
					BusinessGuideArticleInfo info = GsonHelper.getInstance()
							.fromJson(articleInfos.toString(),
									BusinessGuideArticleInfo.class);
					if (info != null) {
						database.clearArticles();
						database.saveArticle(info, versionInfo, sourceType);
					}
				}
			}
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		Log.e("WelcomePageActivity", "onError: " + e.getMessage());
	}
}
