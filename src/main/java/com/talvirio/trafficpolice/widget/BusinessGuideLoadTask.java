/*
 * Loads a guide's articles from the local ArticleDatabase off the main thread, then either shows
 * them or falls back to the network. A non-empty result is sent to guideHandler as message 16. An
 * empty one triggers requestArticleList with the view's parentId and level.
 */
package com.talvirio.trafficpolice.widget;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.trafficpolice.database.ArticleDatabase;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.util.ArrayList;

import org.json.JSONObject;

class BusinessGuideLoadTask extends AsyncTask {
    final ViewBaseBusinessGuide guideView;

    @Override
    protected Object doInBackground(Object... params) {
        // params must be a String array with at least two entries; the first two are passed to
        // queryArticles.
        return loadArticles((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((ArrayList<BusinessGuideArticleInfo>) result);
    }

    BusinessGuideLoadTask(ViewBaseBusinessGuide guide) {
        guideView = guide;
    }

    protected ArrayList<BusinessGuideArticleInfo> loadArticles(String... params) {
        ArticleDatabase adb = new ArticleDatabase(guideView.context);
        return adb.queryArticles(params[0], params[1]);
    }

    protected void showResult(ArrayList<BusinessGuideArticleInfo> result) {
        if (result.size() == 0) {
            // For parentId 5 and level 1 this builds {id:5,level:1}; JSONObject accepts the
            // unquoted keys.
            String js = "{id:" + guideView.parentId + ",level:" + guideView.level
                    + "}";
            try {
                JSONObject json = new JSONObject(js);
                guideView.requestArticleList(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Message msg = guideView.guideHandler.obtainMessage();
            msg.what = 16;
            msg.obj = result;
            msg.sendToTarget();
        }
    }
}
