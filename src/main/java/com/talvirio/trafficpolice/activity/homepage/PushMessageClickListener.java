package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.activity.businessguide.ActivityBusinessGuide;
import com.talvirio.trafficpolice.model.HomePageMessage;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// 推送消息项点击监听器
class PushMessageClickListener implements View.OnClickListener {
    private final Map pushData;       // 推送数据
    private final List pushList;      // 推送列表
    private final LinearLayout container;  //容器
    private final LinearLayout itemView;   // 当前项视图
    private final HomePageMessage message; //  Push 消息
    final HomePageActivity activity;  // 引用外部类实例

    /**
     * pushData must be the same entry held in pushList, because the click removes it from that
     * list by equality.
     */
    PushMessageClickListener( // 构造函数,初始化所有指定字段
            HomePageActivity activity,
            Map pushData,
            List pushList,
            LinearLayout container,
            LinearLayout itemView,
            HomePageMessage message) {
        this.activity = activity;
        this.pushData = pushData;
        this.pushList = pushList;
        this.container = container;
        this.itemView = itemView;
        this.message = message;
    }

    /**
     * The status report goes out first, and the list, count and view are updated without waiting
     * for it. The callback ignores the result, so the item is gone locally even if the report
     * fails.
     */
    @Override
    public void onClick(View view) {
// 点击后上报推送消息状态
        JSONObject object = new JSONObject();
        // A failed put is only logged, and the request is still sent.
        try {
//要关闭信息的唯一标识
            object.put("pushId", pushData.get("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //post请求推送信息
        activity.httpClient.post(
                ApiUrls.updatePushStatusUrl,
                object,
                new PushReportCallback(this));
        //从集合中移除当前信息
        pushList.remove(pushData);
        //得到容器的视图持有者
        HomePageViewHolder homePageHolder =
                (HomePageViewHolder) container.getTag();
        //得到容器标题集合数量
        int count = (Integer) homePageHolder.subtitleText.getTag();
        //数量-1，修改数量文本
        homePageHolder.subtitleText.setText("[" + (--count) + "]");
        //记录数量到标签
        homePageHolder.subtitleText.setTag(count);
        //删除当前信息视图
        container.removeView(itemView);
        //点击后移除信息的显示
        message.setClientShowFlag(true);
        // 业务办理进度,跳转到业务指南
        if ("业务办理进度".equals(message.getPush_type())) {
            //跳转到业务指南
            activity.appContext.startActivity(
                    new Intent(activity.appContext, ActivityBusinessGuide.class));
        }
    }
}
