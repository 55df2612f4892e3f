/*
 * Builds the two lists of the personal info screen. Message 3 wraps a ModelBindDrvlicense in a row
 * for rightViews, and 4 turns the parsed vehicles into rows for leftViews. Each of them then posts
 * 2, which dismisses the loading dialog and refreshes both adapters once leftLoaded and
 * rightLoaded are both true. Message 1 dismisses the dialog and shows msg.obj as text.
 */
package com.talvirio.trafficpolice.notice;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;

class RealLoginPersonalInfoHandler extends Handler {

    final NoticeRealLoginPersonalInfo personalInfo;

    RealLoginPersonalInfoHandler(NoticeRealLoginPersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // The dialog is set to null after it is dismissed, so later checks skip it.
            if (personalInfo.loadingDialog != null && personalInfo.loadingDialog.isShowing()) {
                personalInfo.loadingDialog.dismiss();
                personalInfo.loadingDialog = null;
            }
            sendEmptyMessage(2);
            NetworkUtils.showMessage(personalInfo.context, msg.obj.toString());
            break;

        case 2:
            if (personalInfo.loadingDialog != null && personalInfo.loadingDialog.isShowing()) {
                personalInfo.loadingDialog.dismiss();
                personalInfo.loadingDialog = null;
            }
            // Both flags must be true before either adapter is notified.
            if (personalInfo.leftLoaded && personalInfo.rightLoaded) {
                personalInfo.drivingLicenseAdapter.notifyDataSetChanged();
                personalInfo.vehicleAdapter.notifyDataSetChanged();
            }
            break;

        case 3:
            // 加载驾驶证
            try {
                // drivingLicenses is replaced on each message and holds at most the one object
                // from msg.obj; a null obj leaves it empty.
                personalInfo.drivingLicenses = new ArrayList<ModelBindDrvlicense>();
                if (msg.obj != null) {
                    ModelBindDrvlicense driver = (ModelBindDrvlicense) msg.obj;
                    personalInfo.drivingLicenses.add(driver);
                }
                // Each row keeps its ModelBindDrvlicense as its tag and shows the drvlicense text
                // in the plate view.
                for (ModelBindDrvlicense license : personalInfo.drivingLicenses) {
                    View item = personalInfo.inflater.inflate(2130903360, null);
                    item.setTag(license);
                    ((TextView) item.findViewById(R.id.plate)).setText(license.drvlicense);
                    personalInfo.rightViews.add(item);
                }
                // With no rows, one blank row of the same layout is added so the list still shows
                // something.
                if (personalInfo.rightViews == null || personalInfo.rightViews.size() == 0) {
                    View item = personalInfo.inflater.inflate(2130903360, null);
                    personalInfo.rightViews.add(item);
                }
                // vehicleAdapter is built only once, over rightViews, and set on leftList; case 2
                // later refreshes it.
                if (personalInfo.vehicleAdapter == null) {
                    personalInfo.vehicleAdapter = new RealLoginViewAdapter(personalInfo,
                            personalInfo.context, 0, personalInfo.rightViews);
                    personalInfo.leftList.setAdapter(personalInfo.vehicleAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEmptyMessage(2);
            break;

        case 4:
            // 加载机动车
            try {
                // parseList reads the vehicles from msg.obj. An exception here is printed and the
                // code still posts 2.
                personalInfo.vehicles = ModelBindVehicle.parseList(msg.obj);
                if (personalInfo.vehicles == null || personalInfo.vehicles.size() == 0) {
                    // With no vehicles, a single row tagged "add" takes their place.
                    View item = personalInfo.inflater.inflate(2130903362, null);
                    item.setTag("add");
                    personalInfo.leftViews.add(item);
                } else {
                    // Otherwise a header row with the status heading in its plate view comes
                    // first, then one row per vehicle, tagged with that vehicle and showing hphm
                    // and ztmc.
                    View v = personalInfo.inflater.inflate(2130903362, null);
                    ((TextView) v.findViewById(R.id.plate)).setText("状态");
                    personalInfo.leftViews.add(v);
                    for (ModelBindVehicle vehicle : personalInfo.vehicles) {
                        View item = personalInfo.inflater.inflate(2130903362,
                                null);
                        item.setTag(vehicle);
                        ((TextView) item.findViewById(R.id.text)).setText(vehicle.hphm);
                        ((TextView) item.findViewById(R.id.plate)).setText(vehicle.ztmc);
                        personalInfo.leftViews.add(item);
                    }
                }
                // drivingLicenseAdapter is built only once, over leftViews, and set on rightList.
                if (personalInfo.drivingLicenseAdapter == null) {
                    personalInfo.drivingLicenseAdapter = new RealLoginViewAdapter(personalInfo,
                            personalInfo.context, 0, personalInfo.leftViews);
                    personalInfo.rightList.setAdapter(personalInfo.drivingLicenseAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEmptyMessage(2);
            break;

        default:
            break;
        }
    }
}
