/*
 * Turns the busListModel list shown in the bus popup into rows of the article list item layout.
 * Each row keeps a view holder in its tag, so recycled rows skip repeated findViewById calls. The
 * adapter keeps the list reference it was given and reads it directly.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.busListModel;

import java.util.List;

public class MyBusAdapter extends BaseAdapter {
	final ActivityArticle activity;
	private List<busListModel> datas;

	public MyBusAdapter(ActivityArticle activity, List list) {
		this.activity = activity;
		this.datas = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem and getView still expect a non-null list.
		return null == datas ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleViewHolder holder = null;
		// Only a new row is inflated and given a holder. A recycled row gets its holder back from
		// the tag.
		if (null == convertView) {
			holder = new ArticleViewHolder(activity);
			convertView = LayoutInflater.from(activity)
					.inflate(R.layout.item_list_article, null);
			convertView.setTag(holder);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.article_list_item_subtitle_text);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.article_list_item_title_text);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.article_list_item_detail_text);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}
		// The subtitle and detail fields show the two route plans, and the title shows the program
		// field.
		holder.subtitleView.setText(datas.get(position).getRouteBusPlan());
		holder.titleView.setText(datas.get(position).getProgram());
		holder.detailView.setText(datas.get(position).getRouteBusPlan2());
		return convertView;
	}
}
