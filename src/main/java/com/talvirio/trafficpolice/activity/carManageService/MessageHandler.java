package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.model.ModelApplyInfo;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.PaymentSituationInfo;
import com.talvirio.trafficpolice.utils.ListHeightUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the results posted by the response callbacks in this package: 3 is the license list, 4
 * vehicles, 5 progress and 16 payment. It runs on the looper of the thread that created it, and
 * each case rebuilds one list's row views.
 */
class MessageHandler extends Handler
{
    final com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity;

    MessageHandler(com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1:
            // show the server message and remember how many vehicles are bound (-1 = unknown)
            NetworkUtils.showMessage(activity.context, message.obj.toString());
            // car_count is read by ContactChangeClickListener. -1 makes it query the vehicle list,
            // 0 shows the bind popup, and a positive count opens mustKnowIntent.
            if(activity.boundVehicles == null)
                activity.getIntent().putExtra("car_count", -1);
            else
                activity.getIntent().putExtra("car_count", activity.boundVehicles.size());
            break;

        case 3:
            // bound driving license
            try
            {
                // 8 is View.GONE. The empty-state text is hidden before the rows are rebuilt.
                activity.drivingLicenseEmptyText.setVisibility(8);
                // The list is replaced rather than appended to, so it holds at most the one
                // license in message.obj. A null obj leaves it empty.
                activity.boundDrivingLicenses = new ArrayList<>();
                activity.drivingLicenseData.clear();
                if(message.obj != null)
                {
                    ModelBindDrvlicense modelbinddrvlicense = (ModelBindDrvlicense)message.obj;
                    activity.boundDrivingLicenses.add(modelbinddrvlicense);
                }
                for(ModelBindDrvlicense modelbinddrvlicense1 : activity.boundDrivingLicenses)
                {
                    View view1 = activity.layoutInflater.inflate(0x7f030140, null);
                    view1.setTag(modelbinddrvlicense1);
                    ((TextView)view1.findViewById(0x7f0a02f6)).setText(modelbinddrvlicense1.drvlicense);
                    activity.drivingLicenseData.add(view1);
                }
                // An empty result still gets one placeholder row, so the list never has zero rows.
                if(activity.drivingLicenseData == null || activity.drivingLicenseData.size() == 0)
                {
                    View view2 = activity.layoutInflater.inflate(0x7f030140, null);
                    activity.drivingLicenseData.add(view2);
                }
                // The adapter is created once and bound to drivingLicenseData. Later messages
                // mutate that same list and notify, which is why the list is cleared instead of
                // reassigned.
                if(activity.drivingLicenseAdapter == null)
                {
                    activity.drivingLicenseAdapter = new ButtonBackgroundAdapter(activity, activity.context, 0, activity.drivingLicenseData);
                    activity.drivingLicenseList.setAdapter(activity.drivingLicenseAdapter);
                }
                activity.drivingLicenseAdapter.notifyDataSetChanged();
                // 0 is View.VISIBLE. The height is set after notifyDataSetChanged so
                // ListHeightUtils measures the new rows.
                activity.drivingLicenseList.setVisibility(0);
                ListHeightUtils.setListViewHeight(activity.drivingLicenseList);
            }
            catch(Exception exception)
            {
                // A failure while building rows is only logged. The list keeps whatever rows were
                // added before the exception.
                exception.printStackTrace();
            }
            break;

        case 4:
            // bound vehicles
            try
            {
                activity.vehicleEmptyText.setVisibility(8);
                // car_count is refreshed on every vehicle load. It is -1 when the body does not
                // parse into a list.
                activity.boundVehicles = ModelBindVehicle.parseList(message.obj);
                activity.vehicleData.clear();
                if(activity.boundVehicles == null)
                {
                    activity.getIntent().putExtra("car_count", -1);
                } else
                {
                    activity.getIntent().putExtra("car_count", activity.boundVehicles.size());
                }
                // With vehicles present, position 0 is a header row with one child hidden and a
                // header colour. Each vehicle row follows, so adapter position n holds
                // boundVehicles index n-1.
                if(activity.boundVehicles != null && activity.boundVehicles.size() != 0)
                {
                    View view3 = activity.layoutInflater.inflate(0x7f030142, null);
                    view3.findViewById(0x7f0a066d).setVisibility(8);
                    view3.setBackgroundColor(activity.getResources().getColor(0x7f060050));
                    ((TextView)view3.findViewById(0x7f0a02f6)).setText("\u72B6\u6001");
                    activity.vehicleData.add(view3);
                    for(ModelBindVehicle modelbindvehicle : activity.boundVehicles)
                    {
                        View view8 = activity.layoutInflater.inflate(0x7f030142, null);
                        // The tag carries the model, so a click on the row can recover its
                        // vehicle.
                        view8.setTag(modelbindvehicle);
                        ((TextView)view8.findViewById(0x7f0a02f4)).setText((new StringBuilder("\u7CA4")).append(modelbindvehicle.hphm).toString());
                        TextView textview1 = (TextView)view8.findViewById(0x7f0a02f6);
                        String s = "\u8FDD\u6CD5\u672A\u5904\u7406";
                        String s1;
                        if(modelbindvehicle.ztmc == null)
                            s1 = "";
                        else
                            s1 = modelbindvehicle.ztmc;
                        // ztmc is mapped from null to "" only for this comparison. The text shown
                        // is still the raw ztmc.
                        if(s.equals(s1))
                            textview1.setTextColor(activity.getResources().getColor(0x7f060052));
                        textview1.setText(modelbindvehicle.ztmc);
                        activity.vehicleData.add(view8);
                    }
                } else
                {
                    View view4 = activity.layoutInflater.inflate(0x7f030142, null);
                    // The "add" tag marks the single placeholder row used when no vehicle is
                    // bound.
                    view4.setTag("add");
                    activity.vehicleData.add(view4);
                }
                if(activity.vehicleAdapter == null)
                {
                    activity.vehicleAdapter = new ButtonBackgroundAdapter(activity, activity.context, 0, activity.vehicleData);
                    activity.vehicleList.setAdapter(activity.vehicleAdapter);
                }
                activity.vehicleAdapter.notifyDataSetChanged();
                activity.vehicleList.setVisibility(0);
                ListHeightUtils.setListViewHeight(activity.vehicleList);
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
            break;

        case 5:
            // business progress
            try
            {
                activity.progressEmptyText.setVisibility(8);
                activity.applyInfoList = ModelApplyInfo.parseList(message.obj);
                activity.progressData.clear();
                // This uses the same layout as the vehicle list: a header row, then one row per
                // ModelApplyInfo. When the list is empty, a single 0x7f030141 row is shown
                // instead.
                if(activity.applyInfoList != null && activity.applyInfoList.size() != 0)
                {
                    View view5 = activity.layoutInflater.inflate(0x7f030142, null);
                    view5.findViewById(0x7f0a066d).setVisibility(8);
                    view5.setBackgroundColor(activity.getResources().getColor(0x7f060050));
                    ((TextView)view5.findViewById(0x7f0a02f6)).setText("\u72B6\u6001");
                    ((TextView)view5.findViewById(0x7f0a02f4)).setText("\u53D7\u7406\u6D41\u6C34\u53F7");
                    activity.progressData.add(view5);
                    for(ModelApplyInfo modelapplyinfo : activity.applyInfoList)
                    {
                        View view6 = activity.layoutInflater.inflate(0x7f030142, null);
                        view6.setTag(modelapplyinfo);
                        ((TextView)view6.findViewById(0x7f0a02f4)).setText(modelapplyinfo.applyno);
                        ((TextView)view6.findViewById(0x7f0a02f6)).setText(modelapplyinfo.statusInfo);
                        activity.progressData.add(view6);
                    }
                } else
                {
                    View view7 = activity.layoutInflater.inflate(0x7f030141, null);
                    activity.progressData.add(view7);
                }
                if(activity.progressAdapter == null)
                {
                    activity.progressAdapter = new ButtonBackgroundAdapter(activity, activity.context, 0, activity.progressData);
                    activity.progressList.setAdapter(activity.progressAdapter);
                }
                activity.progressAdapter.notifyDataSetChanged();
                activity.progressList.setVisibility(0);
                ListHeightUtils.setListViewHeight(activity.progressList);
            }
            catch(Exception exception4)
            {
                exception4.printStackTrace();
            }
            break;

        case 9:
            // loading failed: the message carries the text view to show the error in
            TextView textview = (TextView)message.obj;
            textview.setVisibility(0);
            textview.setText("\u4FE1\u606F\u83B7\u53D6\u5931\u8D25");
            NetworkUtils.showMessage(activity.context, "\u83B7\u53D6\u7528\u6237\u4FE1\u606F\u51FA\u9519");
            break;

        case 16:
            // payment situation
            try
            {
                activity.paymentEmptyText.setVisibility(8);
                List<PaymentSituationInfo> list = PaymentSituationInfo.parseArray(message.obj);
                if(list != null && list.size() > 0)
                {
                    activity.paymentSituations = new ArrayList<>();
                    for(PaymentSituationInfo paymentsituationinfo : list)
                    {
                        // Entries with a null, empty or literal "null" (any case) DECISIONNUM are
                        // dropped. A response made only of such entries therefore shows the
                        // placeholder row.
                        if(paymentsituationinfo != null && !TextUtils.isEmpty(paymentsituationinfo.getDECISIONNUM()) && !"null".equalsIgnoreCase(paymentsituationinfo.getDECISIONNUM()))
                            activity.paymentSituations.add(paymentsituationinfo);
                    }
                }
                activity.paymentData.clear();
                // Header row first, then one row per kept entry, tagged with its
                // PaymentSituationInfo.
                if(activity.paymentSituations != null && activity.paymentSituations.size() != 0)
                {
                    View view9 = activity.layoutInflater.inflate(0x7f030142, null);
                    view9.findViewById(0x7f0a066d).setVisibility(8);
                    view9.setBackgroundColor(activity.getResources().getColor(0x7f060050));
                    ((TextView)view9.findViewById(0x7f0a02f6)).setText("\u72B6\u6001");
                    ((TextView)view9.findViewById(0x7f0a02f4)).setText("\u51B3\u5B9A\u4E66\u7F16\u53F7");
                    activity.paymentData.add(view9);
                    for(PaymentSituationInfo paymentsituationinfo1 : activity.paymentSituations)
                    {
                        View view10 = activity.layoutInflater.inflate(0x7f030142, null);
                        view10.setTag(paymentsituationinfo1);
                        ((TextView)view10.findViewById(0x7f0a02f4)).setText(paymentsituationinfo1.getDECISIONNUM());
                        ((TextView)view10.findViewById(0x7f0a02f6)).setText(paymentsituationinfo1.getPAYSTATUS());
                        activity.paymentData.add(view10);
                    }
                } else
                {
                    View view11 = activity.layoutInflater.inflate(0x7f030141, null);
                    activity.paymentData.add(view11);
                }
                if(activity.paymentAdapter == null)
                {
                    activity.paymentAdapter = new ButtonBackgroundAdapter(activity, activity.context, 0, activity.paymentData);
                    activity.paymentList.setAdapter(activity.paymentAdapter);
                }
                activity.paymentAdapter.notifyDataSetChanged();
                activity.paymentList.setVisibility(0);
                ListHeightUtils.setListViewHeight(activity.paymentList);
            }
            catch(Exception exception3)
            {
                exception3.printStackTrace();
            }
            break;

        default:
            break;
        }
    }
}
