/*
 * Main-thread handler for InspectionstationActivity, which first closes the loading dialog on
 * every message. Message 1 carries the station list. Each station is sorted by its getXzq district
 * name into thirteen bucket lists, the buckets are stored in stationsByDistrict under fixed
 * two-letter keys, and renderStations draws them. Message 4 carries appointment dates from
 * ReservationDateCallback: the first date is shown in dateView, and every date is added to
 * dateOptions. Message 3 toasts its payload.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.examined.entity.AppointmentDate;
import com.talvirio.trafficpolice.examined.entity.CarInfo;
import com.talvirio.trafficpolice.examined.entity.StationInfo;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

class InspectionStationHandler extends Handler {
	final InspectionstationActivity activity;

	InspectionStationHandler(InspectionstationActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int state = msg.what;
        if (activity.loadingDialog != null
                && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // Message 2 has no case here, so it only closes the loading dialog.
        // ReservationDateCallback sends it when the response has no dates.
        switch (state) {
        case 1: {
            // 完成主界面更新,拿到数据
            if (msg.obj != null) {
                // The loop below only appends to the bucket lists, so whatever they already hold
                // stays unless this call removes it.
                activity.clearStationLists();
                activity.stations = (List<StationInfo>) msg.obj;
                // Matching uses exact string equality on getXzq. A station whose value matches
                // none of the thirteen names, or is null, goes into no bucket and so never reaches
                // stationsByDistrict.
                for (StationInfo stationInfo : activity.stations) {
                    // 将每个检测站按照行政区划纳入相应分类
                    if ("番禺区".equals(stationInfo.getXzq()))
                        activity.firstStationList.add(stationInfo);
                    else if ("白云区".equals(stationInfo.getXzq()))
                        activity.secondStationList.add(stationInfo);
                    else if ("增城市".equals(stationInfo.getXzq()))
                        activity.thirdStationList.add(stationInfo);
                    else if ("越秀区".equals(stationInfo.getXzq()))
                        activity.fourthStationList.add(stationInfo);
                    else if ("花都区".equals(stationInfo.getXzq()))
                        activity.fifthStationList.add(stationInfo);
                    else if ("黄埔区".equals(stationInfo.getXzq()))
                        activity.sixthStationList.add(stationInfo);
                    else if ("东山区".equals(stationInfo.getXzq()))
                        activity.seventhStationList.add(stationInfo);
                    else if ("海珠区".equals(stationInfo.getXzq()))
                        activity.eighthStationList.add(stationInfo);
                    else if ("从化市".equals(stationInfo.getXzq()))
                        activity.ninthStationList.add(stationInfo);
                    else if ("南沙区".equals(stationInfo.getXzq()))
                        activity.tenthStationList.add(stationInfo);
                    else if ("荔湾区".equals(stationInfo.getXzq()))
                        activity.eleventhStationList.add(stationInfo);
                    else if ("天河区".equals(stationInfo.getXzq()))
                        activity.twelfthStationList.add(stationInfo);
                    else if ("萝岗区".equals(stationInfo.getXzq()))
                        activity.thirteenthStationList.add(stationInfo);

                }
                // 将分类好的检测站纳入到父容器
                activity.stationsByDistrict.put("py", activity.firstStationList);
                // The keys are fixed, so a repeated message 1 overwrites the same thirteen entries
                // rather than adding new ones.
                activity.stationsByDistrict.put("by", activity.secondStationList);
                activity.stationsByDistrict.put("zc", activity.thirdStationList);
                activity.stationsByDistrict.put("yx", activity.fourthStationList);
                activity.stationsByDistrict.put("hd", activity.fifthStationList);
                activity.stationsByDistrict.put("hp", activity.sixthStationList);
                activity.stationsByDistrict.put("ds", activity.seventhStationList);
                activity.stationsByDistrict.put("hz", activity.eighthStationList);
                activity.stationsByDistrict.put("ch", activity.ninthStationList);
                activity.stationsByDistrict.put("ns", activity.tenthStationList);
                activity.stationsByDistrict.put("lw", activity.eleventhStationList);
                activity.stationsByDistrict.put("th", activity.twelfthStationList);
                activity.stationsByDistrict.put("lg", activity.thirteenthStationList);
            }
            // This runs even when the payload is null; the buckets and stations then keep their
            // earlier contents.
            activity.renderStations();
            break;
        }
        case 3:
            if (msg.obj != null)
                NetworkUtils.showToast(
                        activity, msg.obj.toString());
            break;
        case 4:
            if (msg.obj != null) {
                // The list must hold at least one date, because get(0) on an empty list throws
                // IndexOutOfBoundsException and nothing here catches it.
                List<AppointmentDate> list = (List<AppointmentDate>) msg.obj;
                AppointmentDate date = list.get(0);

                // 初始化日期
                activity.dateView.setText(date.getYyrq());
                // requestDates runs after dateView shows the first date and before the options are
                // filled.
                activity.requestDates();

                // 填充到选择菜单
                for (AppointmentDate ad : list) {
                    CarInfo m = new CarInfo();
                    m.setName(ad.getYyrq());
                    activity.dateOptions.add(m);
                }
            }
            break;
        }
        super.handleMessage(msg);
    }
}
