/*
 * Runs home-screen work on the UI thread, chosen by message code. Code 1 compares server data
 * versions against stored preferences and asks the activity to reload each stale data set. Code 6
 * dismisses the progress dialog and builds the views, 8 adds a highway view, and 19 shows banners.
 * Codes 5 and 0 show toasts, and 5 also closes the activity; 17 stores the route plan list and
 * opens Activitychengji with it. The activity is held weakly, so a message arriving after it is
 * collected does nothing except reach the base handler.
 */
package com.talvirio.android.hightway.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.android.hightway.model.ModelDataVersionInfo;
import com.talvirio.android.hightway.util.PreferenceUtil;
import com.talvirio.android.hightway.util.ProgressDialogHelper;
import com.talvirio.android.hightway.widget.ViewQuanShengGaoSu;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

final class HomeHandler extends Handler {
    /**
     * A weak reference lets the activity be garbage collected while messages are still queued;
     * each message reads it again.
     */
    private WeakReference<Activity> mActivity;

    public HomeHandler(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ActivityHome activity = (ActivityHome) mActivity.get();
        if (mActivity.get() != null) {
            switch (msg.what) {
            // 版本检测
            case 1:
                @SuppressWarnings("unchecked")
                List<ModelDataVersionInfo> listVersion = (List<ModelDataVersionInfo>) msg.obj;
                if (listVersion != null) {

                    // Each entry is checked on its own, so one reload can be triggered per
                    // qualifying entry; entries with a type outside 1 to 4 are skipped.
                    for (int i = 0; i < listVersion.size(); i++) {
                        if (listVersion.get(i).getType() == 1) {
                            // 高速公路
                            int hightway_version = PreferenceUtil.getInt2(
                                    activity, "hightway_version");
                            // A request is made when the stored value (-1 when none is saved) is
                            // lower than the new version.
                            if (hightway_version < listVersion.get(i).getNewVersion()) {
                                // For example, a stored highway version of 3 and a new version of
                                // 5 call loadNodeDetail("getNewVersion", "1", "5"); an equal or
                                // higher stored version makes no call.
                                activity.loadNodeDetail(
                                        "getNewVersion", "1",
                                        listVersion.get(i).getNewVersion() + "");
                            }
                        } else if (listVersion.get(i).getType() == 2) {
                            // 收费站
                            int node_version = PreferenceUtil.getInt2(
                                    activity, "node_version");
                            if (node_version < listVersion.get(i).getNewVersion()) {
                                // Same check for type 2, against node_version and sent with the
                                // type string "2".
                                activity.loadNodeDetail(
                                        "getNewVersion", "2",
                                        listVersion.get(i).getNewVersion() + "");
                            }
                        } else if (listVersion.get(i).getType() == 3) {
                            // 联络线
                            int connect_hightway_version = PreferenceUtil
                                    .getInt2(activity, "connect_hightway_version");
                            if (connect_hightway_version < listVersion.get(i)
                                    .getNewVersion()) {
                                // Same check for type 3, against connect_hightway_version.
                                activity.loadNodeDetail(
                                        "getNewVersion", "3",
                                        listVersion.get(i).getNewVersion() + "");
                            }
                        } else if (listVersion.get(i).getType() == 4) {
                            // 区域
                            int area_version = PreferenceUtil.getInt2(activity,
                                    "area_version");
                            if (area_version < listVersion.get(i).getNewVersion()) {
                                // Same check for type 4, against area_version.
                                activity.loadNodeDetail(
                                        "getNewVersion", "4",
                                        listVersion.get(i).getNewVersion() + "");
                            }
                        }
                    }
                    // Logs the four stored versions as they read after the loop, in one string
                    // with no separator between the pairs.
                    Log.i(
                            "version_data",
                            "hightway_version="
                                    + PreferenceUtil.getInt2(activity,
                                            "hightway_version")
                                    + "node_version="
                                    + PreferenceUtil.getInt2(activity,
                                            "node_version")
                                    + "connect_hightway_version="
                                    + PreferenceUtil.getInt2(activity,
                                            "connect_hightway_version")
                                    + "area_version="
                                    + PreferenceUtil.getInt2(activity,
                                            "area_version"));
                }
                break;

            case 6:
                // Code 6 ends the loading phase: the shared progress dialog is dismissed before
                // initViews builds the screen.
                ProgressDialogHelper.getInstance(activity).dismiss();
                activity.initViews();
                break;

            case 8:
                // Code 8 appends a new ViewQuanShengGaoSu each time it arrives and records
                // has_view as true in preferences.
                activity.hightwayListLayout.addView(new ViewQuanShengGaoSu(
                        activity));
                PreferenceUtil
                        .setBoolean(activity, "has_view", true);
                break;
            // 主页Banner显示
            case 19:
                // Sent by BannerAdQueryTask with the activity's own bannerList. planIndex is reset to 1
                // before the banners are shown.
                List bannerList = (List) msg.obj;
                // 初始化Banner
                ActivityHome.planIndex = 1;
                activity.showBanners(bannerList);
                break;
            /** 鉴权次信息错误 */
            case 5:
                // Code 5 shows a short toast and then finishes the activity.
                Toast.makeText(activity, "\u9274\u6743\u6b21\u4fe1\u606f\u9519\u8bef\uff0c\u8bf7\u66f4\u6b63", Toast.LENGTH_SHORT)
                        .show();
                activity.finish();
                break;

            /** 途径没有高速公路 */
            case 0:
                // Code 0 only shows a long toast; the activity stays open.
                Toast.makeText(activity, "\u9014\u5f84\u6ca1\u9ad8\u901f\u516c\u8def", Toast.LENGTH_LONG).show();
                break;

            /** 查询成功 */
            case 17:

                // Code 17 stores the plan list in the static field before building the intent, so
                // the list is also reachable through ActivityHome.planList.
                ActivityHome.planList = (List) msg.obj;

                // 启动界面
                Intent in = new Intent(activity, Activitychengji.class);
                // The start and end extras join city and node as text; String.valueOf turns a null
                // city into "null".
                in.putExtra("DATA_START", String.valueOf(activity.startCity)
                        + activity.startNode);
                in.putExtra("DATA_END", String.valueOf(activity.endCity)
                        + activity.endNode);
                // The list must be a Serializable implementation, otherwise this cast throws
                // ClassCastException.
                in.putExtra("modelPlanList", (Serializable) ActivityHome.planList);
                activity.startActivity(in);

                break;

            default:
                break;
            }
        }
        // Every message, handled or not, also reaches the base Handler.
        super.handleMessage(msg);
    }
}
