/*
 * Subclassing TypeToken records List<ModelBusinessGeopoint> as a generic runtime type, which Gson
 * needs in order to deserialize a list of geopoints; the activity is only stored.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;

import java.util.List;

/**
 * 间接TypeToken子类
 */
class ArticleDetailGeopointListType extends TypeToken<List<ModelBusinessGeopoint>> {
	final ActivityArticleDetail activity;
	
	ArticleDetailGeopointListType(ActivityArticleDetail activity) {
		this.activity = activity;
	}
}
