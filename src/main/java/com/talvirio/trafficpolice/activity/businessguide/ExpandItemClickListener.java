/*
 * Toggles a tapped row on the detail screen between collapsed and expanded. The content text is
 * hidden or shown, the indicator arrow rotates, and the title's background and color change with
 * it.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

class ExpandItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityArticleDetail detail;
	
	ExpandItemClickListener(ActivityArticleDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageView image = (ImageView) view
				.findViewById(R.id.indicatorView);
		TextView textView = (TextView) view
				.findViewById(R.id.content);
		RelativeLayout layout = (RelativeLayout) view
				.findViewById(R.id.titleContainer);
		TextView textTitle = (TextView) view
				.findViewById(R.id.title);
		// The row's state is read from the content view's visibility on each tap, so no separate
		// per-row state is kept.
		if(textView.isShown()){
			textView.setVisibility(View.GONE);
			// Clearing the background undoes the one that was set when the row was expanded.
			layout.setBackgroundDrawable(null);
			Animation animation = AnimationUtils
					.loadAnimation(detail,
							R.anim.rotate_down);
			// Holds the arrow at its rotated end position after the animation, which is how it
			// shows the row's state.
			animation.setFillAfter(true);
			image.startAnimation(animation);
			textTitle.setTextColor(detail.getResources()
					.getColor(R.color.common_textview));
		}else{
			textView.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils
					.loadAnimation(detail,
							R.anim.rotate_up);
			animation.setFillAfter(true);
			image.startAnimation(animation);
			layout.setBackgroundResource(2131099723);
			textTitle.setTextColor(detail.getResources()
					.getColor(R.color.common_subtext));
		}
	}

}
