/*
 * Keeps a static stack of weak references to registered activities and offers a confirm dialog
 * that finishes them all. addActivity pushes at activityIndex, finishCurrent finishes and pops the
 * top entry, and finishAll finishes every activity still reachable without clearing the list. The
 * confirm button calls finishAll and then dismisses; cancel only dismisses.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.talvirio.trafficpolice.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 退出确认对话框
 *
 */

public class ExitConfirmDialog extends AlertDialog implements View.OnClickListener
{
	/**
	 * Weak references let finished activities be garbage-collected; entries whose activity is gone
	 * stay in the list and are skipped.
	 */
	public static List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
	
	/**
	 * Index of the top entry, -1 when empty; it has to equal size minus one for addActivity and
	 * finishCurrent to work on the same end.
	 */
	private static int activityIndex = -1;
	
	private Button confirmButton;
	
	private Button cancelButton;
	
	private Activity activity;
	
    /**
     * 构造方法
     * 
     * @param activity
     */
	public ExitConfirmDialog(Activity activity) 
	{
		super(activity);
		// Shown before setContentView so the layout is not replaced when AlertDialog installs its
		// content.
		show();
		setContentView(R.layout.exit_confirm);
		this.activity = activity;
		bindViews();
	}
	
    /**
     * 绑定控件，添加监听事件
     * 
     */
	private void bindViews() 
	{
		confirmButton = (Button) findViewById(R.id.ruquire_premit_ok);
		confirmButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.exit_confirm_cancel);
		cancelButton.setOnClickListener(this);
	}
	
	/**
	 * 添加activity
	 * 
	 * @param activity
	 */
	public static void addActivity(Activity activity) 
	{
		activityIndex++;
		// With the index equal to the list size, add appends; the third registration lands at
		// index 2.
		activities.add(activityIndex, new WeakReference<Activity>(activity));
	}
	
	/**
	 * 结束所有activity
	 * 
	 */
	public static void finishAll() 
	{
		for (int i = 0; i < activities.size(); i++) 
		{
			Activity activity = activities.get(i).get();
			// instanceof is false for null, so cleared references are skipped.
			if (activity instanceof Activity) 
			{
				activity.finish();
			}
		}
	}
	
	/**
	 * 结束当前activity
	 * 
	 */
	public static void finishCurrent() 
	{
		// Needs at least one registered entry; activityIndex -1 makes get throw.
		Activity activity = activities.get(activityIndex).get();
		if (activity != null)
		{
			activity.finish();
		}
		// The entry is removed even when its activity was already collected, which keeps the index
		// aligned with the list.
		activities.remove(activityIndex);
		activityIndex--;
	}

	/**
	 * 控件的点击事件响应函数
	 *
	 */
	@Override
	public void onClick(View v) 
	{
		int viewId = v.getId();
		switch (viewId) 
		{
			case R.id.ruquire_premit_ok :
				finishAll();
				dismiss();
				break;
			case R.id.exit_confirm_cancel :
				dismiss();
		}
	}
}
