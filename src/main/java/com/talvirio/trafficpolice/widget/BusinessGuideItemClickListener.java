/*
 * Opens the screen for a tapped business guide row. The appended entry with id 2000 opens
 * AllServiceStation with isFromjdcjc set to 1, and any other row opens ActivityArticle with the
 * article's id, parent id, a level and the guide's pageIndex as flag.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.talvirio.trafficpolice.activity.businessguide.ActivityArticle;
import com.talvirio.trafficpolice.claims.activity.AllServiceStation;

class BusinessGuideItemClickListener implements OnItemClickListener {
    final ViewBaseBusinessGuide guideView;

    BusinessGuideItemClickListener(ViewBaseBusinessGuide guide) {
        guideView = guide;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Id 2000 marks the entry that BusinessGuideHandler appends itself, and it opens
        // AllServiceStation instead of an article. position indexes articles, so adapter rows must
        // line up with that list.
        if (guideView.articles.get(position).getId() == 2000l) {
            // Only the isFromjdcjc extra is sent; the station list gets no article id.
            Intent intent = new Intent();
            intent.putExtra("isFromjdcjc", 1);
            intent.setClass(guideView.context,
                    AllServiceStation.class);
            guideView.context
                    .startActivity(intent);
        } else {
            // level is fixed at 1 for every article opened from this list, and flag passes on the
            // guide's pageIndex unchanged.
            Intent intent = new Intent();
            intent.putExtra("id", guideView.articles.get(position).getId());
            intent.putExtra("parent_id", guideView.articles.get(position).getParentId());
            intent.putExtra("level", 1);
            intent.putExtra("flag", guideView.pageIndex);
            intent.setClass(guideView.context,
                    ActivityArticle.class);
            guideView.context.startActivity(intent);
        }

    }
}
