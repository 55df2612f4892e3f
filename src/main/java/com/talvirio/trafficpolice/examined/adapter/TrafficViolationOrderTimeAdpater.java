/*
 * Displays bookable time slots, one row per TrafficViolationTime, as a start-end range plus a
 * second line rendered from its KYYS value. getView inflates its own row layout and fills both
 * views through a TrafficViolationTimeHolder. getTime trims each stored time before the two are
 * joined.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TrafficViolationTime;

import java.util.List;

/**
 * @title 【交通违法-现场违法--可预约时段适配器】
 */

public class TrafficViolationOrderTimeAdpater extends ArrayAdapter<TrafficViolationTime> {
    LayoutInflater mInflater;
    private TrafficViolationTimeHolder holder;
    private List<TrafficViolationTime> list;

    public TrafficViolationOrderTimeAdpater(Context context,
                                            List<TrafficViolationTime> objects) {
        super(context, R.layout.examined_traffic_order_time_item, objects);
        mInflater = LayoutInflater.from(context);
        // getView indexes this list directly rather than going through getItem.
        list = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new TrafficViolationTimeHolder(this);
            convertView = mInflater.inflate(R.layout.examined_alter_item, null);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.examined_alter_address);
            holder.feeView = (TextView) convertView
                    .findViewById(R.id.examined_alter_fee);
            convertView.setTag(holder);
        } else {
            holder = (TrafficViolationTimeHolder) convertView.getTag();
        }
        // 初始化时间时段
        if (holder != null) {
            // For example, KSSJ "08:30:00" and JSSJ "09:00:00" become "08:30" and "09:00", shown
            // as "08:30-09:00".
            String kssj = getTime(list.get(position).getKSSJ());
            String jssj = getTime(list.get(position).getJSSJ());
            // 开始时间-结束时间
            holder.timeView.setText(kssj + "-" + jssj);
            // Concatenation converts KYYS to a String before HTML parsing; a null value shows as
            // the text null.
            holder.feeView
                    .setText(Html.fromHtml(list.get(position).getKYYS() + ""));
        }
        return convertView;
    }

    /*
     * 长度不少于8时去掉末尾3个字符，null按空串处理
     */
    public static String getTime(String time) {
        // Strings shorter than 8 pass through unchanged, so "8:30" stays "8:30", while "12:15:00"
        // becomes "12:15".
        if (time == null)
            time = "";
        else if (time.length() >= 8)
            time = time.substring(0, time.length() - 3);
        return time;
    }

}
