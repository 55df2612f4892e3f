/*
 * Title bar inflated from the titlebar layout and set up from WicityTitle attributes. These give
 * the title text and, optionally, the visibility and background of the right button. The context
 * must be an Activity: by default the back area finishes it through ActivityFinishListener, and
 * the title is synced with the activity's own title. Setters replace the back or right-button
 * listeners and change the title text later.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

public class TitleView extends LinearLayout{

	private RelativeLayout rightLayout;
	private RelativeLayout backLayout;
	private TextView titleText;
	private ImageButton rightButton;
	Context context;

	public TitleView(Context context) {
		this(context, null);
	}
	
	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflates into this view, so findViewById below can find the title bar children.
		inflate(context, R.layout.titlebar, this);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WicityTitle);
		boolean isShow = a.getBoolean(R.styleable.WicityTitle_isShowRight, false);
		Drawable rightBG = a.getDrawable(R.styleable.WicityTitle_rightButtonBG);
		String title = a.getString(R.styleable.WicityTitle_titleText);
		a.recycle();
		
		backLayout = (RelativeLayout)findViewById(R.id.rl_go_back);
		titleText = (TextView)findViewById(R.id.title);
		rightButton = (ImageButton)findViewById(R.id.right_button);
		rightLayout = (RelativeLayout)findViewById(R.id.rl_settings);
		// Here the right container is shown, not the button itself, so the button's own visibility
		// comes from the layout.
		if (isShow) {
			rightLayout.setVisibility(View.VISIBLE);
			rightButton.setBackgroundDrawable(rightBG);
		}
		// A context that is not an Activity throws ClassCastException here.
		Activity activity = (Activity)context;
		backLayout.setOnClickListener(new ActivityFinishListener(TitleView.this, activity));
		// isEmpty also covers a missing attribute (null). In that case the bar shows the
		// activity's title; otherwise the given text also becomes the activity's title.
		if (TextUtils.isEmpty(title)) {
			titleText.setText(activity.getTitle());
			titleText.setTextSize(22);
		} else {
			titleText.setText(title);
			activity.setTitle(title);
			titleText.setTextSize(22);
		}
		this.context = context;
	}
	
	public void setTitle(int resId) {
		// Unlike the constructor, these setters change only the displayed text, not the activity's
		// title.
		setTilte(getContext().getString(resId));
	}
	
	public void setTilte(String title) {
		titleText.setText(title);
	}
	
	public void setOnBackLisener(OnClickListener listener) {
		backLayout.setOnClickListener(listener);
	}
	
	public void setRightListener(OnClickListener listener) {
		rightButton.setOnClickListener(listener);
	}
	
	public View getRightBtn() {
		return rightButton;
	}
	
	/**
	 * Swaps the back action for TitleFinishListener; the class name passed in is not read.
	 */
	public void setOnBackLogLisener(String classname) {
		backLayout.setOnClickListener(new TitleFinishListener(TitleView.this));
	}
	
	/**
	 * Only the right button changes; the visibility of its container is left as it was.
	 */
	public void setVisible(int visible){
		rightButton.setVisibility(visible);
	}
}
