/*
 * A top bar that inflates its layout into itself. The back button gets a BackClickListener holding
 * this layout, and setTitle writes to the title view found at construction.
 */
package com.talvirio.android.hightway.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.android.hightway.R;

/**
 * The screens' top bar: a back button that closes the screen, and the title.
 */
public class TopBarLayout extends LinearLayout {

	private TextView titleView;

	public TopBarLayout(Context context) {
		this(context, null);
	}

	public TopBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With attachToRoot true the inflated views become children of this layout, so the lookups
		// below find them.
		LayoutInflater.from(context).inflate(R.layout.common_layout_topbarlayout, this, true);
		View backButton = findViewById(R.id.common_layout_topbarlayout_backbtn);
		backButton.setOnClickListener(new BackClickListener(this));
		titleView = (TextView) findViewById(R.id.common_layout_topbarlayout_title);
	}

	/**
	 * titleView is always set by the constructor, so this works on any built bar.
	 */
	public void setTitle(String title) {
		titleView.setText(title);
	}
}
