/*
 * Provides a list footer with three stacked states: complete, retry and loading. Each show method
 * makes one of them visible and the other two invisible. showLoading schedules the shared
 * hideRunnable, and showComplete and showRetry cancel any pending run of it. A tap on the retry
 * view goes to FooterClickListener, which receives this view.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talvirio.trafficpolice.R;

/**
 * 自定义尾部
 */
public class FooterView extends FrameLayout
{
	View completeView;
	View retryView;
	View loadingView;
	OnClickListener footerClickListener;
	private LayoutInflater inflater;
	/**
	 * A single instance is needed so that removeCallbacks can find and cancel the posted run.
	 */
	private final Runnable hideRunnable = new FooterHideRunnable(this);

	public FooterView(Context context)
	{
		super(context);
		this.initView();
	}

	public FooterView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.initView();

	}

	public void setFooterClickListener(OnClickListener listener)
	{
		footerClickListener = listener;
	}

	public void showComplete()
	{
		this.removeCallbacks(hideRunnable);
		retryView.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.INVISIBLE);
		completeView.setVisibility(View.VISIBLE);
	}

	public void showRetry()
	{
		this.removeCallbacks(hideRunnable);
		loadingView.setVisibility(View.INVISIBLE);
		completeView.setVisibility(View.INVISIBLE);
		retryView.setVisibility(View.VISIBLE);
	}

	public void showLoading(boolean pause)
	{
		retryView.setVisibility(View.INVISIBLE);
		completeView.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.VISIBLE);

		// With pause true, hideRunnable runs 1500 ms later; otherwise it is posted to run at once.
		// Posting it again first removes any earlier pending run.
		int delay = pause ? 1500 : 0;
		this.removeCallbacks(hideRunnable);
		this.postDelayed(hideRunnable, delay);
	}

	// 加载xml
	private void initView()
	{
		inflater = (LayoutInflater) this.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated layout directly, so the findViewById
		// calls below can find its children.
		inflater.inflate(R.layout.footer_listview, this);
		this.completeView = this.findViewById(R.id.complete_layout);
		this.retryView = this.findViewById(R.id.retry_layout);
		this.loadingView = this.findViewById(R.id.loading_layout);
		this.retryView.setOnClickListener(new FooterClickListener(this));
	}
}
