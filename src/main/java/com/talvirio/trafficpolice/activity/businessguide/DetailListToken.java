/*
 * Gson type token for List<BusinessGuideArticleInfo> on the detail screen; subclassing keeps the
 * element type available at runtime.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.util.List;

class DetailListToken extends TypeToken<List<BusinessGuideArticleInfo>> {

	final ActivityArticleDetail detail;
	
	DetailListToken(ActivityArticleDetail detail) {
		this.detail = detail;
	}
}
