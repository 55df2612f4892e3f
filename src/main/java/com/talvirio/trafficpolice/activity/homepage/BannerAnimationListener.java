package com.talvirio.trafficpolice.activity.homepage;

import android.view.animation.Animation;

import com.talvirio.trafficpolice.model.HuoDongInfoModel;

import java.util.Timer;

// Banner动画监听器
class BannerAnimationListener implements Animation.AnimationListener {
    final HomePageActivity activity; // 外部类实例

    /**
     * @param activity
     * 构造函数初始化
     */
    BannerAnimationListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
// 动画开始
    }

    /**
     * Advances pendingCount and wraps it to 0 when it reaches the list size. With 3 items the
     * sequence runs 0, 1, 2, 0.
     */
    @Override
    public void onAnimationEnd(Animation arg0) {
// 变量加1
        activity.pendingCount++;

// 如果所有动画已经播放完毕，则重头开始
        if (activity.pendingCount == activity.activityInfos.size()) {
//为0
            activity.pendingCount = 0;
        }

        // 保存说明
        activity.unusedText = ((HuoDongInfoModel) activity.activityInfos
                .get(activity.pendingCount)).title;
        // 保存说明
        activity.titleText.setText
                (activity.unusedText);
        //保存模型数据信息
        activity.titleText.setTag(
                activity.activityInfos.get(activity.pendingCount));
//        标题说明
        activity.registerText.setText(activity.unusedText);
        //保存
        activity.registerText.setTag(
                activity.activityInfos.get(activity.pendingCount)
        );

        try {
            // 开始动画
          activity.titleText.startAnimation(activity.slideOutAnimation);
          activity.registerText.startAnimation(activity.slideOutAnimation);

//            清除定时器
            activity.retryTimer.cancel();
            activity.retryTimer = null;
            activity.retryTimer = new Timer();
            activity.retryTimer.schedule(new BannerTimerTask(this), 5 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
// 重复动画
    }
}
