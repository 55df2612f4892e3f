/*
 * Gson type token for List<BusinessGuideArticleInfo>; subclassing keeps the element type, which
 * erasure would otherwise drop, when parsing JSON arrays.
 */
package com.talvirio.trafficpolice.widget;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.util.List;

class BusinessGuideArticleListType extends
        TypeToken<List<BusinessGuideArticleInfo>> {
    final ViewBaseBusinessGuide guideView;

    BusinessGuideArticleListType(ViewBaseBusinessGuide guide) {
        guideView = guide;
    }
}
