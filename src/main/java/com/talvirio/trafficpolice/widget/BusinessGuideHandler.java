/*
 * Main-thread handler that applies loaded business guide data to a ViewBaseBusinessGuide. Message
 * code 16 carries a list, 17 a single article, 18 signals a connection failure and 20 an empty
 * reply; each first dismisses the progress dialog if it is showing. The view is held through a
 * weak reference so pending messages do not keep it alive.
 */
package com.talvirio.trafficpolice.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.AdapterBusinessTraffic;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class BusinessGuideHandler extends Handler {
    private WeakReference<LinearLayout> guideRef;

    public BusinessGuideHandler(LinearLayout container) {
        guideRef = new WeakReference<LinearLayout>(container);
    }

    @Override
    public void handleMessage(Message msg) {
        int i = msg.what;
        Object o = msg.obj;
        // The container given to the constructor must be a ViewBaseBusinessGuide, or this cast
        // throws ClassCastException.
        ViewBaseBusinessGuide base = (ViewBaseBusinessGuide) guideRef.get();
        switch (i) {

            case 16:
                if (base.progressDialog != null && base.progressDialog.isShowing()) {
                    base.progressDialog.dismiss();
                }
                // The list is replaced, not appended to, and a fixed entry with id 2000, flag 1
                // and menu level 1 is added last; BusinessGuideItemClickListener opens the station
                // list for that id.
                base.articles.clear();
                base.articles.addAll((List<BusinessGuideArticleInfo>) o);
                //追加显示"机动车安检机构"

                BusinessGuideArticleInfo articleInfo = new BusinessGuideArticleInfo();
                articleInfo.setFlag(1);
                articleInfo.setTitle("机动车安检机构");
                articleInfo.setId(2000l);
                articleInfo.setMeunLevel(1);
                base.articles.add(articleInfo);

                // A new adapter is built each time instead of notifying the old one, so the list
                // shows the current contents of articles.
                ListAdapter listAdapter = new AdapterBusinessTraffic(base.context,
                        base.articles, base.pageIndex);
                base.listView.setAdapter(listAdapter);

                break;

            case 17:
                if (base.progressDialog != null && base.progressDialog.isShowing()) {
                    base.progressDialog.dismiss();
                }
                base.articles.clear();
                base.articles.add((BusinessGuideArticleInfo) o);
                listAdapter = new AdapterBusinessTraffic(base.context,
                        base.articles, base.pageIndex);
                base.listView.setAdapter(listAdapter);

                break;
            case 18:
                if (base.progressDialog != null && base.progressDialog.isShowing()) {
                    base.progressDialog.dismiss();
                }
                Toast.makeText(base.context, base.context.getResources().getString(R.string.connection_exception), Toast.LENGTH_SHORT).show();
                break;
            case 20://返回空
                if (base.progressDialog != null && base.progressDialog.isShowing()) {
                    base.progressDialog.dismiss();
                }

            default:

        }
    }
}
