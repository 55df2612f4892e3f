/*
 * Shows a header with a back button and title over a scrolling list of text lines. The constructor
 * inflates the layout and casts the context to the hosting Activity. It then wires the back button
 * to FinishOnClickListener and takes the title from the intent extra "tv_title". populateTexts and
 * populateNewCarTexts apply the same rules to two content models. Each clears the list, then adds
 * one 18sp TextView per entry with its colour and click listener.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TextContent;
import com.talvirio.trafficpolice.model.TextContentForNewCar;

import java.util.List;

public class BusinessMustKnowView extends LinearLayout
{
	Context context;
	Button actionButton;
	int index = 0;
	private Button backButton;
	private TextView titleView;
	LinearLayout contentLayout;

	public BusinessMustKnowView(Context context)
	{
		this(context, null);
	}

	public BusinessMustKnowView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflate(context, R.layout.layout_businessmustknow, this);
		actionButton = (Button) findViewById(R.id.businessmustknow_prev);
		actionButton.setPadding(30, 3, 30, 3);
		// android的ScrollView 这个控件就是设计用来包含另外一个控件，并且如果包含的那个控件尺寸过大时，可以滚动
		backButton = (Button) findViewById(R.id.left_header_layout);
		titleView = (TextView) findViewById(R.id.header_title_txt);
		contentLayout = (LinearLayout) findViewById(R.id.ll_car_content);
		ScrollView sv = (ScrollView) findViewById(R.id.sv_text);
		sv.setOnTouchListener(new BusinessScrollListener(this));
		// 添加返回事件
		Activity a = (Activity) context;
		// The cast on the line above throws ClassCastException when this view is created with a
		// context that is not an Activity.
		backButton.setOnClickListener(new FinishOnClickListener(this, a));
		// 接收传递参数
		titleView.setText(a.getIntent().getStringExtra("tv_title"));
		// The populate methods create their TextViews with this field, so it must be set before
		// either of them is called.
		this.context = context;
	}

	public void setTitle(int resId)
	{
		setTilte(getContext().getString(resId));
	}

	public void setTilte(String title)
	{
		titleView.setText(title);
	}

	public void setOnBackLisener(View.OnClickListener listener)
	{
		this.backButton.setOnClickListener(listener);
	}

	/**
	 * The string argument is not used. The call replaces whatever back listener was set before.
	 */
	public void setOnBackLogLisener(String a)
	{
		backButton.setOnClickListener(new FinishActivityClickListener(this));
	}

	public void populateTexts(List<TextContent> contents)
	{
		// Clearing first makes a repeated call replace the lines instead of appending to them. A
		// null list leaves the area empty.
		contentLayout.removeAllViews();
		if (contents != null)
		{
			for (int i = 0; i < contents.size(); i++)
			{
				TextContent tc = contents.get(i);
				TextView v = new TextView(context);
				v.setTextSize(18);
				v.setText(tc.text);
				// 回退
				if (tc.back != null)
				{
					v.setTextColor(Color.parseColor("#cc8d5e"));
					v.setOnClickListener(new TextContentClickListener(this, tc));
				}
				// 文字颜色
				if (tc.textColor != null && !"".equals(tc.textColor))
				{
					// An explicit colour is applied after the back colour, so it wins.
					// Color.parseColor throws IllegalArgumentException on a string it cannot
					// parse.
					v.setTextColor(Color.parseColor(tc.textColor));
				} else
				{
					// With no explicit colour, the last entry turns blue even when it also has a
					// back target. For example, in a three-item list index 2 is blue.
					if (i == contents.size() - 1)
					{
						v.setTextColor(Color.parseColor("#2861e5"));
					}
				}
				contentLayout.addView(v);
			}
		}
	}
	/**
	 * Same rules as populateTexts, but back entries get TextContentForNewCarClickListener.
	 */
	public void populateNewCarTexts(List<TextContentForNewCar> contents)
	{
		contentLayout.removeAllViews();
		if (contents != null)
		{
			for (int i = 0; i < contents.size(); i++)
			{
				TextContentForNewCar tc = contents.get(i);
				TextView v = new TextView(context);
				v.setTextSize(18);
				v.setText(tc.text);
				// 回退
				if (tc.back != null)
				{
					v.setTextColor(Color.parseColor("#cc8d5e"));
					v.setOnClickListener(new TextContentForNewCarClickListener(this, tc));
				}
				// 文字颜色
				if (tc.textColor != null && !"".equals(tc.textColor))
				{
					v.setTextColor(Color.parseColor(tc.textColor));
				} else
				{
					if (i == contents.size() - 1)
					{
						v.setTextColor(Color.parseColor("#2861e5"));
					}
				}
				contentLayout.addView(v);
			}
		}
	}
}
