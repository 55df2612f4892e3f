/*
 * Captures the generic type List<BusinessGuideArticleInfo> so Gson can rebuild a typed list from a
 * JSON array.
 */
package com.talvirio.trafficpolice;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.util.List;

class ArticleListTypeToken extends TypeToken<List<BusinessGuideArticleInfo>> {
	final ArticleCallback outer;
	
	ArticleListTypeToken(ArticleCallback articleCallback) {
		super();
		this.outer = articleCallback;
	}
}
