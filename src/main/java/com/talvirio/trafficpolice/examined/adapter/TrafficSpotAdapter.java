/*
 * Lists TransgressInfo records with a checkbox per row and allows at most one row to be checked.
 * setAlertData replaces the items and clears the selection. getView rebuilds each row's checkbox
 * state from selectPositon and the check list. TrafficSpotCheckedListener resets and updates those
 * two whenever a box is toggled. getSeleLine lets the caller read the chosen row, or -1 when none
 * is chosen.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TransgressInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 【交通违法-现场违法--行政处罚适配器】
 */

public class TrafficSpotAdapter extends BaseAdapter {
    private List<TransgressInfo> list = null;
    private LayoutInflater inflater;
    private TrafficSpotHolder holder;
    //保存checkbox的选择状态
    List<Boolean> check = new ArrayList<Boolean>();
    //保存选择的第几行
    int selectPositon = -1;

    public TrafficSpotAdapter(Context context) {
        list = new ArrayList<TransgressInfo>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies ds element by element and drops the old selection, since a saved index would point at
     * a different record in the new list.
     */
    public void setAlertData(List<TransgressInfo> ds) {
        if (list.size() > 0)
            list.clear();
        for (int i = 0; i < ds.size(); i++)
            list.add(ds.get(i));
        selectPositon = -1;
        check.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null for ids at or past the end.
     */
    public Object getData(int id) {
        if (list != null && list.size() > id)
            return list.get(id);
        else
            return null;
    }

    public int getSeleLine() {
        return selectPositon;
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        else
            return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            holder = new TrafficSpotHolder(this);
            view = inflater.inflate(R.layout.examined_traffic_spot_listview_item,
                    null);
            holder.checkBox = (CheckBox) view.findViewById(R.id.traffic_spot_select);
            holder.pzbhView = (TextView) view.findViewById(R.id.traffic_spot_pzbh);
            holder.wfsjView = (TextView) view.findViewById(R.id.traffic_spot_wfsj);
            holder.wfdzView = (TextView) view.findViewById(R.id.traffic_spot_wfdz);
            holder.fxjgView = (TextView) view.findViewById(R.id.traffic_spot_fxjg);
            holder.statusView = (TextView) view.findViewById(R.id.traffic_spot_status);
            view.setTag(holder);
        } else {
            holder = (TrafficSpotHolder) view.getTag();
        }

        //为尚未保存状态的行补充未选中状态
        while (check.size() <= position || check.size() <= selectPositon) {
            check.add(false);
        }

        //恢复已选中行的选择状态
        if (selectPositon != -1)
            check.set(selectPositon, true);

        //根据保存的checkbox的选择状态进行相应的点击选中操作
        boolean bool = check.get(position);
        // The listener is removed before setChecked because a recycled row still carries the
        // listener for its old position. Firing it here would clear the selection and call
        // notifyDataSetChanged while binding.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(bool);

        final TransgressInfo item = list.get(position);
        holder.pzbhView.setText(item.getPzbh());
        holder.wfsjView.setText(item.getWfsj());
        holder.wfdzView.setText(item.getWfdz());
        holder.fxjgView.setText(item.getFxjgmc());

        //处理状态------未处理和已处理
        if (item.getCjbj().equals("0")) {
            holder.statusView.setText("未处理");
            holder.checkBox.setEnabled(true);
        } else {
            holder.statusView.setText("已处理");
            /**
             * 已处理状态不能够进行处理（多选框不可点击状态）
             */
            holder.checkBox.setEnabled(false);
        }
        //点击事件
        holder.checkBox.setOnCheckedChangeListener(new TrafficSpotCheckedListener(
                this, position));
        return view;
    }
}
