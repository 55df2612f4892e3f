/*
 * Gson type token that keeps the generic type ArrayList<BusinessGuideArticleInfo> at runtime so
 * that an article list can be deserialized; it also holds the activity.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.util.ArrayList;

class ArticleListToken extends TypeToken<ArrayList<BusinessGuideArticleInfo>> {

	final ActivityArticle article;
	
	ArticleListToken(ActivityArticle article) {
		this.article = article;
	}
}
