/*
 * Animates the slide layout sideways by moving its leftMargin one fixed step at a time. The
 * background thread works out how many steps cover maxScroll and publishes the step that many
 * times, pausing between them. Each published step is applied on the UI thread, and maxScroll
 * bounds both the step count and the margin.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * <p>此任务主要用于滑动view时处理逻辑.</p>
 * 
 *
 */
class ScrollRouteTask extends AsyncTask<Integer, Integer, Void> {

    final ActivityChooseMyRoute activity;
    
    ScrollRouteTask(ActivityChooseMyRoute activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Integer... values) {
        // 计算需要刷新的次数
        int times;
        // Ceiling division: maxScroll 400 with a step of 30 leaves 10 over, so 13 + 1 = 14 steps,
        // each followed by a 30 ms sleep.
        if (activity.maxScroll % Math.abs(values[0]) == 0) {
            times = activity.maxScroll / Math.abs(values[0]);
        } else {
            times = activity.maxScroll / Math.abs(values[0]) + 1;
        }
        for (int i = 0; i < times; i++) {
            this.publishProgress(values[0]);
            try {
                Thread.sleep(Math.abs(values[0]));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the UI thread, so changing layout params here is allowed.
        applyScrollStep(values[0]);
    }

    protected void applyScrollStep(Integer... values) {
        // 通过leftMargin控制起始位置，从而产生平移效果
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) activity.slideLayout
                .getLayoutParams();
        // Positive steps clamp at 0 and negative steps at -maxScroll. From -400, a step of 30
        // reaches -10 after 13 steps; the 14th gives 20, which is clamped to 0.
        if (values[0] > 0) {
            parms.leftMargin = Math.min(parms.leftMargin + values[0], 0);
            Log.v(activity.logTag, "rightMargin 移动右" + parms.rightMargin);
            Log.v(activity.logTag, "leftMargin移动左" + parms.leftMargin);
        } else {
            parms.leftMargin = Math.max(parms.leftMargin + values[0], -activity.maxScroll);
            Log.v(activity.logTag, "移动左" + parms.rightMargin);
            Log.v(activity.logTag, "leftMargin移动左" + parms.leftMargin);
        }
        activity.slideLayout.setLayoutParams(parms);
    }

}
