/*
 * Gson type token for List<ModelBusinessGeopoint>, which lets a JSON array of stop points be
 * deserialized with its element type.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;

import java.util.List;

class GeopointListToken extends TypeToken<List<ModelBusinessGeopoint>> {

	final ActivityArticle article;
	
	GeopointListToken(ActivityArticle article) {
		this.article = article;
	}
}
