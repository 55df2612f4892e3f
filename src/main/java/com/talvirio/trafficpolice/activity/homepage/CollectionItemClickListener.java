package com.talvirio.trafficpolice.activity.homepage;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.freeway.ShowRoadInfoPicActivity;
import com.talvirio.trafficpolice.activity.myRoute.ActivityMyLRouteInfo;
import com.talvirio.trafficpolice.activity.servicealoon.CityTrafficActivity;
import com.talvirio.trafficpolice.activity.servicealoon.CityTrafficSimpleActivity;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

// 收藏项点击监听器
class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    final HomePageActivity activity; // 外部类实例引用

    /**
     * @param activity
     * 构造函数初始化
     */
    CollectionItemClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        try {// 判断是否是添加按钮
            // The last position, size - 1, is the add entry rather than a favorite. With 4
            // entries, position 3 opens the add dialog and positions 0 to 2 open favorites.
            if (activity.favoriteCollections.size() == position + 1) {
                //编辑视图
                LinearLayout mEditView = null;
                // 实例化EditView 对象
                mEditView = (LinearLayout) LayoutInflater
                        .from(activity.appContext).inflate(
                                R.layout.editview, null);
//新建bulider对象
                new AlertDialog.Builder(activity.appContext)
                        //设置标题
                        .setTitle("收藏")
                        //设置视图
                        .setView(mEditView)
                        //点击事件处理
                        .setPositiveButton("确定",
                                new ServiceChoiceListener(this, mEditView))
                        .setNegativeButton("取消",//点击事件处理
                                new DismissClickListener(this)).show();
            } else {
                // Type "5" opens a route, "1" road info, "2" city traffic and "3" the simple
                // traffic page. Any other type does nothing.
                CollectionInfo ci = (CollectionInfo) activity.favoriteCollections
                        .get(position);
// 我的路线收藏
                if ("5".equals(ci.getFavorites_type())) {
                    Intent intent = new Intent(
                            activity.appContext,
                            ActivityMyLRouteInfo.class);
                    intent.putExtra("lineId", ci.getContent());
                    intent.putExtra("name", ci.getTitle());
                    activity.startActivity(intent);

                }
                if ("1".equals(ci.getFavorites_type())) {// 路况信息
                    Intent intentRoadInfo = new Intent(activity, ShowRoadInfoPicActivity.class);
                    String contents = ci.getContent();
                    Map<String, String> roadInfoMap = new HashMap<String, String>();
                    // content holds key=value pairs joined by "&". For example,
                    // "RoadName=A&RoadId=7" gives RoadName A and RoadId 7. Pairs without a value
                    // are skipped, and "k=a=b" keeps only "a".
                    for (String kv : contents.split("&")) {
                        String[] aa = kv.split("=");
                        if (aa.length > 1) {
                            roadInfoMap.put(aa[0], aa[1]);
                        }
                    }
                    intentRoadInfo.putExtra("RoadName", roadInfoMap.get("RoadName"));
                    // The map key "RoadDesc" is passed under the extra name "roadDesc", unlike the
                    // other extras.
                    intentRoadInfo.putExtra("roadDesc", roadInfoMap.get("RoadDesc"));
                    intentRoadInfo.putExtra("RoadCode", roadInfoMap.get("RoadCode"));
                    intentRoadInfo.putExtra("StartCity", roadInfoMap.get("StartCity"));
                    intentRoadInfo.putExtra("EndCity", roadInfoMap.get("EndCity"));
                    // A missing or non-numeric RoadId makes parseInt throw, so the page is not
                    // opened and the failure toast shows.
                    intentRoadInfo.putExtra("RoadId", Integer.parseInt(roadInfoMap.get("RoadId")));
                    activity.startActivity(intentRoadInfo);
                }

                // A null type passes the two literal-first checks above but throws here, ending in
                // the failure toast.
                if (ci.getFavorites_type().equals("2")) {
                    Intent intent = new Intent(activity, CityTrafficActivity.class);
                    intent.putExtra("content", ci.getContent());
                    intent.putExtra("type", "open");
                    activity.startActivity(intent);
                } else if (ci.getFavorites_type().equals("3")) {
                    // 进入简单的路况信息
                    Intent intent = new Intent(activity, CityTrafficSimpleActivity.class);
                    intent.putExtra("title", ci.getTitle());
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any exception from either branch ends here with a single failure toast.
            NetworkUtils.showToast(activity.appContext, "打开收藏失败！");
        }
    }
}
