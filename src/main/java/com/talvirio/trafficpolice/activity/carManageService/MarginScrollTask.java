/*
 * Slides the main panel of the car service screen sideways. The background thread counts steps and
 * sleeps, and each published step shifts mainPanel's left margin on the UI thread, clamped between
 * 0 and maxLeftMargin.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

class MarginScrollTask extends AsyncTask<Integer, Integer, Void> {
  MarginScrollTask(CarManageServerMainActivity2 activity)
  {
    this.activity = activity;
  }
final CarManageServerMainActivity2 activity;
  protected Void doInBackground(Integer[] params)
  {
    return runScroll(params);
  }
  protected void onProgressUpdate(Integer[] values) {
    moveMargin(values);
  }

  // 按步长分次移动面板，步数向上取整
  protected Void runScroll(Integer[] params)
  {
    int stepCount;
    // Steps round up. With maxLeftMargin 100 and step 30, 100 % 30 is 10, so there are 100 / 30 +
    // 1 = 4 steps. A step of 0 throws ArithmeticException here.
    if (this.activity.maxLeftMargin % Math.abs(params[0].intValue()) == 0)
      stepCount = this.activity.maxLeftMargin / Math.abs(params[0].intValue());
    else
      stepCount = this.activity.maxLeftMargin / Math.abs(params[0].intValue()) + 1;
    for (int step = 0; step < stepCount; ++step) {
      publishProgress(new Integer[] { params[0] });
      try {
        // The pause in milliseconds equals the step size, so callers that pass 30 wait 30 ms per
        // step.
        Thread.sleep(Math.abs(params[0].intValue()));
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  protected void moveMargin(Integer[] values) {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.activity.mainPanel.getLayoutParams();
    if (values[0].intValue() > 0) {
      // Positive steps stop at maxLeftMargin: 0, 30, 60, 90, then 100 instead of 120.
      int leftMargin = Math.min(params.leftMargin + values[0].intValue(), this.activity.maxLeftMargin);
      System.out.println(params.leftMargin + " + " + values[0] + "  边缘：" + leftMargin + "==" + this.activity.maxLeftMargin);
      params.leftMargin = leftMargin;
      params.rightMargin = (leftMargin + this.activity.currentPage);
    } else {
      // Negative steps move left and stop at 0; the right margin changes only on the positive
      // path.
      int leftMargin = Math.max(params.leftMargin + values[0].intValue(), 0);
      System.out.println(params.leftMargin + " + " + values[0] + " 左边缘：" + leftMargin + "==" + 0);
      params.leftMargin = leftMargin;

      RelativeLayout.LayoutParams prevButtonParams = (RelativeLayout.LayoutParams)this.activity.prevButton.getLayoutParams();
      System.out.println("帮助图片宽：" + this.activity.prevButton.getWidth() + "  2左边距：" + prevButtonParams.rightMargin);
    }

    this.activity.mainPanel.setLayoutParams(params);
  }
}
