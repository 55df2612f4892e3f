/*
 * Handles a tap on an article row. Articles with flag 1 are checked against the local database
 * before choosing between the detail screen and a further list query, and any other article opens
 * its detail screen directly.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.database.ArticleDatabase;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.util.List;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityArticle article;
	
	ArticleItemClickListener(ActivityArticle article) {
		this.article = article;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored on the activity so that ArticleHandler's case 16 can open this article's detail
		// screen if the follow-up query calls for it.
		article.article = article.articles.get(position);
		if(article.article.getFlag() == 1){
			try {
				// Looks up children of the tapped article one menu level down; for id 12 at level
				// 1 the query is ("12", "2").
				List<BusinessGuideArticleInfo> infos = new ArticleDatabase(article.context).queryArticles(String.valueOf(article.article.getId()), String.valueOf((article.article.getMeunLevel() + 1)));
				boolean isResultEmpty = true;
				// A single child with flag 0 is enough to open the detail screen.
				for(BusinessGuideArticleInfo info : infos){
					if(info.getFlag() == 0){
						isResultEmpty = false;
						break;
					}
				}
				if(!isResultEmpty){
					Intent intent = new Intent(article, ActivityArticleDetail.class);
					// Here parent_id comes from the intent that started this activity, defaulting
					// to 0, and not from the tapped article.
					int parent_id = article.getIntent().getIntExtra("parent_id", 0);
					intent.putExtra("title", article.article.getTitle());
					intent.putExtra("id", article.article.getId());
					intent.putExtra("type", article.article.getType());
					intent.putExtra("parent_id", parent_id);
					intent.putExtra("meunLevel", article.article.getMeunLevel());
					article.startActivity(intent);
				}else{
					// If no such child exists, the same query runs on a background task, which
					// either lists the rows or falls back to the server.
					new ArticleSearchTask(article).execute(String.valueOf(article.article.getId()), String.valueOf((article.article.getMeunLevel() + 1)));
				}
			} catch(Exception e){
				// A failed lookup is only logged, and the tap has no visible effect.
				e.printStackTrace();
			}
		}else{
			Intent intent = new Intent(article, ActivityArticleDetail.class);
			int parent_id = article.getIntent().getIntExtra("parent_id", 0);
			intent.putExtra("title", article.article.getTitle());
			intent.putExtra("id", article.article.getId());
			intent.putExtra("type", article.article.getType());
			intent.putExtra("parent_id", parent_id);
			intent.putExtra("meunLevel", article.article.getMeunLevel());
			article.startActivity(intent);
		}
	}

}
