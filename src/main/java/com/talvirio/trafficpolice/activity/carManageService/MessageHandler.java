/*
 * Turns the payloads posted by the network callbacks into rows of the activity's four lists.
 * Messages 3, 4, 5 and 16 each rebuild one list of row Views from message.obj, create its
 * ButtonBackgroundAdapter on first use, notify it and resize the ListView. The data lists and
 * adapters live on the activity and are reused across messages. Messages 1 and 4 store "car_count"
 * on the activity's intent, which ContactChangeClickListener reads, and message 9 shows an error
 * in the TextView it carries.
 */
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

class MessageHandler extends Handler
{
    /**
     * Owner of every field this handler reads and writes: the row lists, adapters, ListViews and
     * empty-state texts.
     */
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
            // When boundVehicles is null the count is -1; otherwise it is the size of the list
            // from the last case 4, so two vehicles give 2.
            if(activity.boundVehicles == null)
                activity.getIntent().putExtra("car_count", -1);
            else
                activity.getIntent().putExtra("car_count", activity.boundVehicles.size());
            break;

        case 3:
            // bound driving license
            try
            {
                // The empty-state text is hidden before the rows are rebuilt.
                activity.drivingLicenseEmptyText.setVisibility(View.GONE);
                // A new list each time, so it holds at most the single license in message.obj. A
                // null obj, as DrvlicenseCallback posts when none is bound, leaves it empty.
                activity.boundDrivingLicenses = new ArrayList<>();
                activity.drivingLicenseData.clear();
                if(message.obj != null)
                {
                    ModelBindDrvlicense boundLicense = (ModelBindDrvlicense)message.obj;
                    activity.boundDrivingLicenses.add(boundLicense);
                }
                for(ModelBindDrvlicense license : activity.boundDrivingLicenses)
                {
                    View rowView = activity.layoutInflater.inflate(0x7f030140, null);
                    rowView.setTag(license);
                    ((TextView)rowView.findViewById(0x7f0a02f6)).setText(license.drvlicense);
                    activity.drivingLicenseData.add(rowView);
                }
                // When no license was posted, one untagged row from the same layout with no text
                // stands in, so the ListView is not left without rows.
                if(activity.drivingLicenseData == null || activity.drivingLicenseData.size() == 0)
                {
                    View placeholderView = activity.layoutInflater.inflate(0x7f030140, null);
                    activity.drivingLicenseData.add(placeholderView);
                }
                // The adapter is created once over drivingLicenseData. Later messages refill that
                // same list object with clear() and add() and only notify it.
                if(activity.drivingLicenseAdapter == null)
                {
                    activity.drivingLicenseAdapter = new ButtonBackgroundAdapter(activity, activity.context, 0, activity.drivingLicenseData);
                    activity.drivingLicenseList.setAdapter(activity.drivingLicenseAdapter);
                }
                activity.drivingLicenseAdapter.notifyDataSetChanged();
                // The height is set after notifyDataSetChanged so ListHeightUtils measures the new
                // rows.
                activity.drivingLicenseList.setVisibility(View.VISIBLE);
                ListHeightUtils.setListViewHeight(activity.drivingLicenseList);
            }
            catch(Exception exception)
            {
                // A failure part-way keeps the rows added so far and skips the remaining steps,
                // including the height update.
                exception.printStackTrace();
            }
            break;

        case 4:
            // bound vehicles
            try
            {
                activity.vehicleEmptyText.setVisibility(View.GONE);
                // parseList may return null, which the code below records as car_count -1. An
                // empty list records 0 and still gets the placeholder row.
                activity.boundVehicles = ModelBindVehicle.parseList(message.obj);
                activity.vehicleData.clear();
                if(activity.boundVehicles == null)
                {
                    activity.getIntent().putExtra("car_count", -1);
                } else
                {
                    activity.getIntent().putExtra("car_count", activity.boundVehicles.size());
                }
                // Rows are a header, then one per vehicle, so two vehicles give three entries in
                // vehicleData. The header reuses the row layout with view 0x7f0a066d hidden, a
                // background colour and a fixed label in 0x7f0a02f6.
                if(activity.boundVehicles != null && activity.boundVehicles.size() != 0)
                {
                    View headerView = activity.layoutInflater.inflate(0x7f030142, null);
                    headerView.findViewById(0x7f0a066d).setVisibility(View.GONE);
                    headerView.setBackgroundColor(activity.getResources().getColor(0x7f060050));
                    ((TextView)headerView.findViewById(0x7f0a02f6)).setText("\u72B6\u6001");
                    activity.vehicleData.add(headerView);
                    // Iterates boundVehicles in list order, so rows follow the order parseList
                    // returned.
                    for(ModelBindVehicle vehicle : activity.boundVehicles)
                    {
                        View rowView = activity.layoutInflater.inflate(0x7f030142, null);
                        rowView.setTag(vehicle);
                        ((TextView)rowView.findViewById(0x7f0a02f4)).setText((new StringBuilder("\u7CA4")).append(vehicle.hphm).toString());
                        TextView statusText = (TextView)rowView.findViewById(0x7f0a02f6);
                        String unhandledStatus = "\u8FDD\u6CD5\u672A\u5904\u7406";
                        String status;
                        // A null ztmc is compared as "", so only an exact match with
                        // unhandledStatus gets colour 0x7f060052. Each row is freshly inflated, so
                        // the others keep the layout's colour.
                        if(vehicle.ztmc == null)
                            status = "";
                        else
                            status = vehicle.ztmc;
                        if(unhandledStatus.equals(status))
                            statusText.setTextColor(activity.getResources().getColor(0x7f060052));
                        // The text shown is ztmc itself; a null ztmc gives setText(null), which
                        // TextView shows as empty.
                        statusText.setText(vehicle.ztmc);
                        activity.vehicleData.add(rowView);
                    }
                } else
                {
                    View placeholderView = activity.layoutInflater.inflate(0x7f030142, null);
                    // The placeholder's tag is the String "add" rather than a ModelBindVehicle,
                    // which tells it apart from vehicle rows.
                    placeholderView.setTag("add");
                    activity.vehicleData.add(placeholderView);
                }
                if(activity.vehicleAdapter == null)
                {
                    activity.vehicleAdapter = new ButtonBackgroundAdapter(activity, activity.context, 0, activity.vehicleData);
                    // Like the license list, created once and then refilled through the same
                    // vehicleData object.
                    activity.vehicleList.setAdapter(activity.vehicleAdapter);
                }
                activity.vehicleAdapter.notifyDataSetChanged();
                // The list is made visible before setListViewHeight measures it.
                activity.vehicleList.setVisibility(View.VISIBLE);
                ListHeightUtils.setListViewHeight(activity.vehicleList);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            break;

        case 5:
            // business progress
            try
            {
                activity.progressEmptyText.setVisibility(View.GONE);
                // Same header-plus-rows pattern as case 4, with both header columns labelled; for
                // example, three applications give four entries in progressData.
                activity.applyInfoList = ModelApplyInfo.parseList(message.obj);
                activity.progressData.clear();
                if(activity.applyInfoList != null && activity.applyInfoList.size() != 0)
                {
                    View headerView = activity.layoutInflater.inflate(0x7f030142, null);
                    headerView.findViewById(0x7f0a066d).setVisibility(View.GONE);
                    headerView.setBackgroundColor(activity.getResources().getColor(0x7f060050));
                    ((TextView)headerView.findViewById(0x7f0a02f6)).setText("\u72B6\u6001");
                    ((TextView)headerView.findViewById(0x7f0a02f4)).setText("\u53D7\u7406\u6D41\u6C34\u53F7");
                    activity.progressData.add(headerView);
                    for(ModelApplyInfo applyInfo : activity.applyInfoList)
                    {
                        View rowView = activity.layoutInflater.inflate(0x7f030142, null);
                        rowView.setTag(applyInfo);
                        ((TextView)rowView.findViewById(0x7f0a02f4)).setText(applyInfo.applyno);
                        ((TextView)rowView.findViewById(0x7f0a02f6)).setText(applyInfo.statusInfo);
                        activity.progressData.add(rowView);
                    }
                } else
                {
                    // Unlike the vehicle list, the empty placeholder comes from layout 0x7f030141
                    // and has no tag.
                    View placeholderView = activity.layoutInflater.inflate(0x7f030141, null);
                    activity.progressData.add(placeholderView);
                }
                if(activity.progressAdapter == null)
                {
                    activity.progressAdapter = new ButtonBackgroundAdapter(activity, activity.context, 0, activity.progressData);
                    activity.progressList.setAdapter(activity.progressAdapter);
                }
                activity.progressAdapter.notifyDataSetChanged();
                activity.progressList.setVisibility(View.VISIBLE);
                ListHeightUtils.setListViewHeight(activity.progressList);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            break;

        case 9:
            // loading failed: the message carries the text view to show the error in
            TextView errorText = (TextView)message.obj;
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("\u4FE1\u606F\u83B7\u53D6\u5931\u8D25");
            // Besides the inline text, a message is shown through NetworkUtils.
            NetworkUtils.showMessage(activity.context, "\u83B7\u53D6\u7528\u6237\u4FE1\u606F\u51FA\u9519");
            break;

        case 16:
            // payment situation
            try
            {
                activity.paymentEmptyText.setVisibility(View.GONE);
                List<PaymentSituationInfo> list = PaymentSituationInfo.parseArray(message.obj);
                // Only entries with a DECISIONNUM that is non-empty and not "null" in any letter
                // case are kept. For example, DECISIONNUM values "A1", "" and "NULL" keep one
                // entry, giving a header and one row.
                activity.paymentSituations = new ArrayList<>();
                if(list != null && list.size() > 0)
                {
                    for(PaymentSituationInfo situation : list)
                    {
                        if(situation != null && !TextUtils.isEmpty(situation.getDECISIONNUM()) && !"null".equalsIgnoreCase(situation.getDECISIONNUM()))
                            activity.paymentSituations.add(situation);
                    }
                }
                // The rows are built from the filtered paymentSituations, not from the parsed
                // list. So a response whose entries all fail the filter shows the 0x7f030141
                // placeholder.
                activity.paymentData.clear();
                if(activity.paymentSituations != null && activity.paymentSituations.size() != 0)
                {
                    View headerView = activity.layoutInflater.inflate(0x7f030142, null);
                    headerView.findViewById(0x7f0a066d).setVisibility(View.GONE);
                    headerView.setBackgroundColor(activity.getResources().getColor(0x7f060050));
                    ((TextView)headerView.findViewById(0x7f0a02f6)).setText("\u72B6\u6001");
                    ((TextView)headerView.findViewById(0x7f0a02f4)).setText("\u51B3\u5B9A\u4E66\u7F16\u53F7");
                    activity.paymentData.add(headerView);
                    // Rows show DECISIONNUM in 0x7f0a02f4 and PAYSTATUS in 0x7f0a02f6, under the
                    // header labels set just above.
                    for(PaymentSituationInfo situation : activity.paymentSituations)
                    {
                        View rowView = activity.layoutInflater.inflate(0x7f030142, null);
                        rowView.setTag(situation);
                        ((TextView)rowView.findViewById(0x7f0a02f4)).setText(situation.getDECISIONNUM());
                        ((TextView)rowView.findViewById(0x7f0a02f6)).setText(situation.getPAYSTATUS());
                        activity.paymentData.add(rowView);
                    }
                } else
                {
                    View placeholderView = activity.layoutInflater.inflate(0x7f030141, null);
                    activity.paymentData.add(placeholderView);
                }
                if(activity.paymentAdapter == null)
                {
                    // Created once over paymentData, which later messages clear and refill in
                    // place.
                    activity.paymentAdapter = new ButtonBackgroundAdapter(activity, activity.context, 0, activity.paymentData);
                    activity.paymentList.setAdapter(activity.paymentAdapter);
                }
                activity.paymentAdapter.notifyDataSetChanged();
                activity.paymentList.setVisibility(View.VISIBLE);
                ListHeightUtils.setListViewHeight(activity.paymentList);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            break;

        // Other what values are ignored.
        default:
            break;
        }
    }
}
