/*
 * Renders the driver's licence screen from messages posted by the two query callbacks. Code 2,
 * from DriverLicenseQueryCallback, copies the bound licence number and file number into
 * activity.personalInfo and starts the detail query. Code 0, from DriverInfoCallback, builds one
 * row view per field and shows them. Code 1 hides the content and toasts obj. Code 2 has to come
 * first, because case 0 reads the two number rows from personalInfo rather than from the model.
 * Every case touches the activity's views and dialog fields directly.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.DriveLicenseModel;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;

class DriverLicenseHandler extends Handler {
    final ZiYuanJSZActivityDriverLicenseInfo activity;

    DriverLicenseHandler(ZiYuanJSZActivityDriverLicenseInfo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Shows the buttons and content, then rebuilds viewList from scratch: two fixed rows,
            // then one row for each non-null field among ztmc, syrq, yxqs, yxqz and ljjf, in that
            // order. With ztmc and syrq null, the list holds five rows.
            case 0:
                activity.firstButton.setVisibility(View.VISIBLE);
                activity.secondButton.setVisibility(View.VISIBLE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                DriveLicenseModel driveLicense = (DriveLicenseModel) msg.obj;
                //创建适配器的适配项
                activity.viewList = new ArrayList<View>();

                // Rows are inflated without a parent and kept as finished views;
                // DriverLicenseItemAdapter returns them as they are instead of inflating.
                View convertLicenseView = activity.inflater.inflate(R.layout.carmanageservice_cardetailitem, null);
                ((TextView) convertLicenseView.findViewById(R.id.tv_itemname)).setText("驾驶证编号");
                ((TextView) convertLicenseView.findViewById(R.id.tv_itemvalue)).setText(activity.personalInfo.getDrvlicense());
                activity.viewList.add(convertLicenseView);

                View drvlicenseView = activity.inflater.inflate(R.layout.carmanageservice_cardetailitem, null);
                ((TextView) drvlicenseView.findViewById(R.id.tv_itemname)).setText("档案编号");
                ((TextView) drvlicenseView.findViewById(R.id.tv_itemvalue)).setText(activity.personalInfo.getDabh());
                activity.viewList.add(drvlicenseView);

                //选择驾驶证状态为空的话就不显示在界面中
                if (driveLicense.ztmc != null) {
                    // Only null skips the row; an empty string still adds a row with a blank
                    // value.
                    View ztmcView = activity.inflater.inflate(R.layout.carmanageservice_cardetailitem, null);
                    ((TextView) ztmcView.findViewById(R.id.tv_itemname)).setText("驾驶证状态");
                    ((TextView) ztmcView.findViewById(R.id.tv_itemvalue)).setText(driveLicense.ztmc);
                    activity.viewList.add(ztmcView);
                }

                //选择下一体检日期为空的话就不显示在界面中
                if (driveLicense.syrq != null) {
                    View syrqView = activity.inflater.inflate(R.layout.carmanageservice_cardetailitem, null);
                    ((TextView) syrqView.findViewById(R.id.tv_itemname)).setText("下一体检日期");
                    ((TextView) syrqView.findViewById(R.id.tv_itemvalue)).setText(driveLicense.syrq);
                    activity.viewList.add(syrqView);
                }

                //选择有效期始为空的话就不显示在界面中
                if (driveLicense.yxqs != null) {
                    View yxqsView = activity.inflater.inflate(R.layout.carmanageservice_cardetailitem, null);
                    ((TextView) yxqsView.findViewById(R.id.tv_itemname)).setText("有效期始");
                    ((TextView) yxqsView.findViewById(R.id.tv_itemvalue)).setText(driveLicense.yxqs);
                    activity.viewList.add(yxqsView);
                }

                //选择有效期止为空的话就不显示在界面中
                if (driveLicense.yxqz != null) {
                    View yxqzView = activity.inflater.inflate(R.layout.carmanageservice_cardetailitem, null);
                    ((TextView) yxqzView.findViewById(R.id.tv_itemname)).setText("有效期止");
                    ((TextView) yxqzView.findViewById(R.id.tv_itemvalue)).setText(driveLicense.yxqz);
                    activity.viewList.add(yxqzView);
                }

                //选择累计记分为空的话就不显示在界面中
                if (driveLicense.ljjf != null) {
                    View ljjfView = activity.inflater.inflate(R.layout.carmanageservice_cardetailitem, null);
                    ((TextView) ljjfView.findViewById(R.id.tv_itemname)).setText("累计记分");
                    ((TextView) ljjfView.findViewById(R.id.tv_itemvalue)).setText(driveLicense.ljjf);//累计记分
                    activity.viewList.add(ljjfView);
                }

                // The adapter is created and attached to listView only on the first code-0
                // message; resource 0 is passed because getView never inflates.
                if (activity.drvlicenseAdapter == null) {
                    activity.drvlicenseAdapter = new DriverLicenseItemAdapter(
                            activity, activity.context,
                            0,
                            activity.viewList);
                    activity.listView.setAdapter(activity.drvlicenseAdapter);
                }
                activity.drvlicenseAdapter.notifyDataSetChanged();
                //关闭浮动窗口
                if (activity.loadingDialog != null
                        && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                    activity.loadingDialog = null;
                }
                break;

            // Failure path: hides the buttons and content, closes the loading dialog and toasts
            // obj, which must be non-null since toString is called on it.
            case 1:
                activity.firstButton.setVisibility(View.GONE);
                activity.secondButton.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.GONE);
                if (activity.loadingDialog != null
                        && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                    activity.loadingDialog = null;
                }
                NetworkUtils.showToast(activity.context,msg.obj.toString());
                break;

            // obj is null when the server reported no bound licence; the list then stays empty,
            // and the return below skips the detail query.
            case 2:
                try {
                    activity.drvlicenseList = new ArrayList<ModelBindDrvlicense>();
                    if (msg.obj != null) {
                        ModelBindDrvlicense bindInfo = (ModelBindDrvlicense) msg.obj;
                        activity.drvlicenseList.add(bindInfo);
                    }

                    if (activity.drvlicenseList == null
                            || activity.drvlicenseList.size() == 0) {
                        return;
                    }
                    // The single entry supplies both values; dabh may be null when the reply had
                    // none.
                    activity.personalInfo.setDrvlicense(activity.drvlicenseList.get(0).drvlicense);
                    activity.personalInfo.setDabh(activity.drvlicenseList.get(0).dabh);
                    //查询驾驶证相关信息
                    activity.loadDrvlicenseDetail();
                } catch (Exception e) {
                    // Any exception here, such as an obj of the wrong type, is printed and the
                    // message is dropped.
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }
    }
}
