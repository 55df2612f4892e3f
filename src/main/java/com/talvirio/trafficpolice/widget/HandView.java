/*
 * Provides a header bar with a right image, a notice text and two alternative inner layouts that
 * switchLayout flips between. The background setters are redirected to the inner container instead
 * of this view. showNotices stores the notice list, sets noticeFlag and starts an AutoScrollThread
 * given this view. The slide-in animation reports to NoticeFlipListener. The notice list, index,
 * flag, text view, animations and animHandler are package-private, so same-package classes can
 * reach them.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.NoticeInfo;

import java.util.ArrayList;
import java.util.List;

public class HandView extends LinearLayout
{
	private RelativeLayout containerLayout;
	private RelativeLayout primaryLayout;
	private RelativeLayout secondaryLayout;
	private ImageView rightImage;
	TextView noticeText;
	Animation slideInAnimation;
	Animation slideOutAnimation;
	private Context context;
	/**
	 * showNotices replaces this list with the caller's list itself, not a copy made here.
	 */
	List<NoticeInfo> notices = new ArrayList<NoticeInfo>();
	int currentIndex = -1;
	boolean noticeFlag = false;
	// 异步
	Handler animHandler = new HandViewFlipHandler(this);

	public HandView(Context context)
	{
		this(context, null);
	}

	public HandView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		init(context);
	}

	private void init(Context context)
	{
		// 加载区域
		View v = LayoutInflater.from(context).inflate(R.layout.layout_handview,
				this);
		this.containerLayout = (RelativeLayout) v
				.findViewById(R.id.rl_handview_container);
		this.rightImage = (ImageView) v.findViewById(R.id.iv_handview_right);
		this.noticeText = (TextView) v.findViewById(R.id.tv_handview_notice);
		this.noticeText.setText(context.getString(R.string.notice_note));

		this.primaryLayout = (RelativeLayout) findViewById(R.id.rl_handview_container_main);
		this.secondaryLayout = (RelativeLayout) findViewById(R.id.rl_handview_container_secondary);

		this.slideInAnimation = AnimationUtils.loadAnimation(context,
				R.anim.slide_in_from_bottom);
		this.slideOutAnimation = AnimationUtils.loadAnimation(context,
				R.anim.slide_out_from_top);
		this.slideInAnimation
				.setAnimationListener(new NoticeFlipListener(this));
	}

	public void setNoticeFlag(boolean b)
	{
		this.noticeFlag = b;
	}

	/**
	 * When the primary layout is GONE, it is shown and the secondary hidden; otherwise the
	 * reverse. Successive calls therefore alternate.
	 */
	public void switchLayout()
	{
		if (this.primaryLayout.getVisibility() == View.GONE)
		{
			this.primaryLayout.setVisibility(View.VISIBLE);
			this.secondaryLayout.setVisibility(View.GONE);
		} else
		{
			this.primaryLayout.setVisibility(View.GONE);
			this.secondaryLayout.setVisibility(View.VISIBLE);
		}
	}

	public void setRightImageDrawable(Drawable d)
	{
		this.rightImage.setImageDrawable(d);
	}

	@Override
	public void setBackgroundDrawable(Drawable d)
	{
		this.containerLayout.setBackgroundDrawable(d);
	}

	@Override
	public void setBackgroundColor(int color)
	{
		this.containerLayout.setBackgroundColor(color);
	}

	@Override
	public void setBackgroundResource(int resid)
	{
		this.containerLayout.setBackgroundResource(resid);
	}

	/**
	 * noticeIdx is not read. Each call starts one more AutoScrollThread.
	 */
	public void showNotices(List<NoticeInfo> nis, int noticeIdx)
	{
		this.noticeFlag = true;
		this.notices = nis;
		new AutoScrollThread(this).start();
	}

	public void resetText()
	{
		// Puts the verify_notice string in place of the notice_note text set in init.
		this.noticeText.setText(this.context.getString(R.string.verify_notice));
	}
}
