package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.WebViewActivity;
import com.talvirio.trafficpolice.model.HuoDongInfoModel;

// 活动项点击监听器
class ActivityItemClickListener implements View.OnClickListener {
    final HomePageActivity activity; // 外部类实例

    /**
     * @param activity
     * 构造函数初始化
     */
    ActivityItemClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
//定义变量 活动模型数据信息
        HuoDongInfoModel hdInfo = null;
        // The tag must be a HuoDongInfoModel, like the ones the banner listener sets on titleText
        // and registerText. An untagged view does nothing, and any other tag type throws.
        hdInfo = (HuoDongInfoModel) view.getTag();
        // 活动模型数据是否为空
        if (hdInfo != null) {
            // 跳转到网页
            Intent intent = new Intent(
                    activity.appContext,
                    WebViewActivity.class);
            //将模型数据加入到节点中
            intent.putExtra("hd", hdInfo);
            //跳转
            activity.startActivity(intent);
        }
    }
}
