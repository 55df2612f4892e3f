/*
 * Builds the row of tab titles for a pager and sizes the cursor view under them. A click on a
 * title turns the pager to that page, and titles can be renamed later by index.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.List;

/** The tab row of {@link AnimationTabHost}: one title a page, and the cursor under the current one. */
public class AnimationTabWidget extends LinearLayout {

	private final LinearLayout titleRow;
	private final View cursorView;
	private final List<TextView> titles = new ArrayList<TextView>();

	public AnimationTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.animation_tab_widget, this, true);
		titleRow = (LinearLayout) findViewById(R.id.animation_tab_titles);
		cursorView = findViewById(R.id.animation_tab_cursor);
	}

	View getCursorView() {
		return cursorView;
	}

	/**
	 * Rebuilds the row from scratch, so calling it again replaces the old titles and their click
	 * handlers.
	 */
	void setTabs(List<String> names, int tabWidth, final ViewPager pager) {
		titleRow.removeAllViews();
		titles.clear();
		for (int i = 0; i < names.size(); i++) {
			TextView title = new TextView(getContext());
			title.setText(names.get(i));
			title.setGravity(Gravity.CENTER);
			title.setPadding(0, 12, 0, 12);
			final int page = i;
			title.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
			// Width 0 with weight 1 gives every title an equal share of the row's width.
			titleRow.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			titles.add(title);
		}
		// The cursor is as wide as one tab; the host passes in the screen width divided by the tab
		// count.
		cursorView.getLayoutParams().width = tabWidth;
		cursorView.requestLayout();
	}

	public void setTabTitle(int index, String title) {
		// Indexes outside the current titles are ignored.
		if (index >= 0 && index < titles.size()) {
			titles.get(index).setText(title);
		}
	}
}
