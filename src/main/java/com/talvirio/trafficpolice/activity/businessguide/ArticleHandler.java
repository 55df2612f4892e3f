/*
 * Runs on the handler's thread and applies background query results, server responses and location
 * updates to the article screen, choosing the action by message code. Callbacks and tasks post
 * messages here instead of touching views themselves, and each case reads or writes fields of the
 * activity such as articles, geopoints, userPoint and the search view. Cases 16, 17 and 18
 * re-enable the search view, which ends the disabled state that a search starts in.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.AdapterTrafficArticle;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;
import com.talvirio.trafficpolice.model.ModelBusinessGeopoint;
import com.talvirio.trafficpolice.overlay.BusinessOverlay;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 操作handler
 */
public class ArticleHandler extends Handler{

    /**
     * Held weakly so that a queued message does not keep a finished activity in memory.
     */
    private WeakReference<ActivityArticle> wr;

    public ArticleHandler(ActivityArticle activity) {
        this.wr = new WeakReference<ActivityArticle>(activity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        Object obj = msg.obj;
        // This is null once the activity has been collected, and then the message is dropped.
        ActivityArticle act = wr.get();
        if (act == null) {
            return;
        }
        List<BusinessGuideArticleInfo> list;
        BusinessGuideArticleInfo info;
        switch (what) {
		// location changed: center the map on it
		case 1:
			act.mapController.animateTo(act.myLocationOverlay.getMyLocation());
			break;

		// local articles loaded
		case 16:
			list = (ArrayList<BusinessGuideArticleInfo>)obj;
			// If the first item has flag 0 and an article is selected, the selected article has
			// content to show, so its detail screen opens instead of the list. This intent takes
			// parent_id from the article itself.
			if(list != null && list.size() > 0 && list.get(0).getFlag() == 0 && wr.get().article != null){
				Intent intent = new Intent(wr.get(), ActivityArticleDetail.class);
				intent.putExtra("title", wr.get().article.getTitle());
				intent.putExtra("id", wr.get().article.getId());
				intent.putExtra("type", wr.get().article.getType());
				intent.putExtra("parent_id", wr.get().article.getParentId());
				intent.putExtra("meunLevel", wr.get().article.getMeunLevel());
				wr.get().startActivity(intent);
			}else{
				// The list is replaced rather than appended to, and a fresh adapter is set so the
				// list shows the new contents.
				act.articles.clear();
				act.articles.addAll(list);
				act.resultList.setAdapter(new AdapterTrafficArticle(act, act.articles));
				act.searchView.setEnabled(true);
			}
			break;
		// single article loaded
		case 17:
			// The list is cut down to the single returned article.
			act.articles.clear();
			info = (BusinessGuideArticleInfo) obj;
			act.articles.add(info);
			act.resultList.setAdapter(new AdapterTrafficArticle(act, act.articles));
			act.searchView.setEnabled(true);
			break;
		// error message
		case 18:
			Toast.makeText(act, obj.toString(), Toast.LENGTH_SHORT).show();
			act.searchView.setEnabled(true);
			break;
		// query started: clear the list
		case 19:
			act.articles.clear();
			act.resultList.setAdapter(new AdapterTrafficArticle(act, act.articles));
			break;
		// several stops to show on the map
		case 21:
			Drawable marker1;
			// Marks stops as loaded, so opening the drawer does not start another nearby-stop
			// query.
			act.isSearching = true;
			List<ModelBusinessGeopoint> mdlBusinessGeopoints = (List<ModelBusinessGeopoint>)obj;
			// Points are appended and not cleared here, and each such message adds one more
			// overlay over the same shared list.
			act.geopoints.addAll(mdlBusinessGeopoints);
			marker1 = act.getResources().getDrawable(R.drawable.bullet);
			act.markerDrawable = marker1;
			// A drawable draws inside its bounds, which start empty, so they are set to its
			// natural size before the overlay uses it.
			marker1.setBounds(0, 0, marker1
					.getIntrinsicWidth(), marker1
					.getIntrinsicHeight());
			act.mapView.getOverlays().add(
					new BusinessOverlay(marker1, act,
							act.mapListener,
							act.geopoints, act.mapView,
							act.mapController));
			// The map centers on the user's stored position, not on the new stops.
			act.mapController.animateTo(act.userPoint);
			break;
		// one stop to show on the map
		case 22:
			act.isSearching = true;
			ModelBusinessGeopoint mdlBusinessGeopoint = (ModelBusinessGeopoint) obj;
			act.geopoints.add(mdlBusinessGeopoint);
			Drawable marker2;
			marker2 = act.getResources().getDrawable(R.drawable.bullet);
			act.markerDrawable = marker2;
			marker2.setBounds(0, 0, marker2
					.getIntrinsicWidth(), marker2
					.getIntrinsicHeight());
			act.mapView.getOverlays().add(
					new BusinessOverlay(marker2, act,
							act.mapListener,
							act.geopoints, act.mapView,
							act.mapController));
			act.mapController.animateTo(act.userPoint);
			break;
		case 23:
			Toast.makeText(act, act.getString(R.string.unlocation),
					Toast.LENGTH_SHORT).show();
			break;
		case 24:
			Toast.makeText(act, act.getString(R.string.faild),
					Toast.LENGTH_SHORT).show();
			break;

		// Other codes are ignored, including 20, which ArticleResponseCallback sends for a success
		// without a body.
		default:
			break;
		}
    }
}
