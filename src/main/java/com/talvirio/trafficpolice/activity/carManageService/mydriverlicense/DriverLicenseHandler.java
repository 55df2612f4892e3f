/*
 * Builds the rows of the driver-license screen on the UI thread from three message codes. Code 0
 * rebuilds the row list from a DriveLicenseModel, creates the adapter once and closes the progress
 * dialog. Code 2 appends one row that counts the driver's violations and is tagged with the list,
 * so a tap can open it. Code 1 closes the dialog and toasts msg.obj. All three work on views,
 * adapter and progressDialog, which the activity owns.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.DriveLicenseModel;
import com.talvirio.trafficpolice.model.PersonalIllegalModel;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息UI更新
 */
class DriverLicenseHandler extends Handler {
    final ActivityDriverLicenseInfo activity;

    DriverLicenseHandler(ActivityDriverLicenseInfo activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                DriveLicenseModel model = (DriveLicenseModel) msg.obj;

                // The row list is rebuilt on each code 0 message, in the list that an existing
                // adapter holds. The license number row is always first.
                if (this.activity.views == null) {
                    this.activity.views = new ArrayList<View>();
                } else {
                    this.activity.views.clear();
                }
                // Every row reuses the view_item_pay_style layout, with pay_desc as the label and
                // pay_used as the value.
                View baseInfoView = this.activity.inflater.inflate(R.layout.view_item_pay_style, null);
                ((TextView) baseInfoView.findViewById(R.id.pay_desc)).setText("驾驶证编号");
                ((TextView) baseInfoView.findViewById(R.id.pay_used)).setText(this.activity.personalInfo.getDrvlicense());

                this.activity.views.add(baseInfoView);

                // Each further row is added only when its field is non-null, so the list has one
                // to six rows. A model with all five fields null shows only the license number.
                if (model.ztmc != null) {
                    View driverStatus = this.activity.inflater.inflate(R.layout.view_item_pay_style, null);
                    ((TextView) driverStatus.findViewById(R.id.pay_desc)).setText("驾驶证状态");
                    ((TextView) driverStatus.findViewById(R.id.pay_used)).setText(model.ztmc);
                    this.activity.views.add(driverStatus);
                }

                if (model.syrq != null) {
                    View nextTime = this.activity.inflater.inflate(R.layout.view_item_pay_style, null);
                    ((TextView) nextTime.findViewById(R.id.pay_desc)).setText("下一体检日期");
                    ((TextView) nextTime.findViewById(R.id.pay_used)).setText(model.syrq);
                    this.activity.views.add(nextTime);
                }

                if (model.yxqs != null) {
                    View driverStart = this.activity.inflater.inflate(R.layout.view_item_pay_style, null);
                    ((TextView) driverStart.findViewById(R.id.pay_desc)).setText("有效期始");
                    ((TextView) driverStart.findViewById(R.id.pay_used)).setText(model.yxqs);
                    this.activity.views.add(driverStart);
                }

                if (model.yxqz != null) {
                    View driverEnd = this.activity.inflater.inflate(R.layout.view_item_pay_style, null);
                    ((TextView) driverEnd.findViewById(R.id.pay_desc)).setText("有效期止");
                    ((TextView) driverEnd.findViewById(R.id.pay_used)).setText(model.yxqz);
                    this.activity.views.add(driverEnd);
                }

                if (model.ljjf != null) {
                    View accrueScore = this.activity.inflater.inflate(R.layout.view_item_pay_style, null);
                    ((TextView) accrueScore.findViewById(R.id.pay_desc)).setText("累计记分");
                    ((TextView) accrueScore.findViewById(R.id.pay_used)).setText(model.ljjf);
                    this.activity.views.add(accrueScore);
                }

                // The adapter is created once over the same views list. Later rebuilds only clear
                // and refill that list, so notifyDataSetChanged is what makes the ListView redraw.
                if (this.activity.adapter == null) {
                    this.activity.adapter = new LicenseInfoAdapter(this.activity, this.activity.context, 0, this.activity.views);
                    this.activity.listView.setAdapter(this.activity.adapter);
                }

                this.activity.adapter.notifyDataSetChanged();
                // The dialog is dismissed and then nulled, so the isShowing check of a later
                // message finds null instead of the old dialog.
                if ((this.activity.progressDialog == null) || (!this.activity.progressDialog.isShowing()))
                    break;

                this.activity.progressDialog.dismiss();
                this.activity.progressDialog = null;
                break;
            case 1:
                if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing())) {
                    this.activity.progressDialog.dismiss();
                    this.activity.progressDialog = null;
                }
                // msg.obj must be non-null here, because its toString is the toast text.
                NetworkUtils.showToast(this.activity.context, msg.obj.toString());
                break;
            case 2:
                // This case adds to views and notifies adapter without creating them, so it
                // expects a code 0 message to have been handled first.
                if (msg.obj != null) {
                    this.activity.illegalList = (List<PersonalIllegalModel>) msg.obj;
                    // An empty list adds no row, so a driver with no violations sees no 交通违法
                    // entry.
                    if (this.activity.illegalList.size() != 0) {
                        View json = this.activity.inflater.inflate(R.layout.view_item_pay_style, null);
                        ((TextView) json.findViewById(R.id.pay_desc)).setText("交通违法");
                        TextView used = ((TextView) json.findViewById(R.id.pay_used));
                        // The value is the count followed by 宗; for three violations it reads
                        // "3宗".
                        used.setText(this.activity.illegalList.size() + "宗");
                        used.setTextColor(this.activity.getResources().getColor(R.color.pay_amount_red));
                        // ViolationItemClickListener keys on this tag. Only a row whose tag is a
                        // List opens the violation list, so the license rows above do nothing on
                        // tap.
                        json.setTag(this.activity.illegalList);

                        this.activity.views.add(json);
                        this.activity.adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }
}
