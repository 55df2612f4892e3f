/*
 * Supplies one list row per BusinessGuideArticleInfo, showing its title and its content rendered
 * from HTML. Rows are recycled: a new row is inflated only when convertView is null. Its two
 * TextViews are kept in an ArticleDetailViewHolder stored as the view's tag.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.util.List;

/** The articles of a guide: the title and the text of each. */
public class AdapterArticleDetail extends BaseAdapter {

	private final List<BusinessGuideArticleInfo> data;
	private final LayoutInflater inflater;

	public AdapterArticleDetail(Context context, List<BusinessGuideArticleInfo> data) {
		this.data = data;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleDetailViewHolder holder;
		if (convertView == null) {
			holder = new ArticleDetailViewHolder(this);
			// Inflated with a null parent, so layout params on the XML root are not applied.
			convertView = inflater.inflate(R.layout.item_article_detail, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		} else {
			holder = (ArticleDetailViewHolder) convertView.getTag();
		}
		BusinessGuideArticleInfo info = data.get(position);
		holder.title.setText(info.getTitle());
		// Null content becomes an empty string; otherwise Html.fromHtml turns the tags into styled
		// text. Both title and content are set on every bind, so a recycled row never keeps its
		// previous article's text.
		holder.content.setText(info.getContent() == null ? "" : Html.fromHtml(info.getContent()));
		return convertView;
	}
}
