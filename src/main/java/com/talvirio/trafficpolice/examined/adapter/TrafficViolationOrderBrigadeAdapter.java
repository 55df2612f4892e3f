/*
 * Shows brigades from one list alongside order data from a second list, joined on brigade number.
 * getView fills name, address and phone from brigadeList and the two order figures from a matching
 * TrafficViolationBrigadeOrder. It then binds a map listener on the icon and a select listener on
 * the whole row, both created afresh for the current position. Both listeners read the adapter's
 * lists and context back through their adapter field. The lists are held by reference, so callers
 * must call notifyDataSetChanged after changing them.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TrafficViolationBrigade;
import com.talvirio.trafficpolice.model.TrafficViolationBrigadeOrder;

import java.util.List;

/**
 * @title 【交通违法-现场违法--中队列表适配器】
 */

public class TrafficViolationOrderBrigadeAdapter extends BaseAdapter {
    /**
     * Package-visible so the two listeners can look up the brigade at a position and its order
     * record.
     */
    List<TrafficViolationBrigade> brigadeList;
    List<TrafficViolationBrigadeOrder> brigadeOrderList;
    /**
     * Expected to be a TrafficViolationOrderBrigadeActivity, because both listeners cast it to
     * that type.
     */
    Context context;

    public TrafficViolationOrderBrigadeAdapter(Context context,
                                               List<TrafficViolationBrigade> brigadeList,
                                               List<TrafficViolationBrigadeOrder> brigadeOrderList) {
        this.context = context;
        this.brigadeList = brigadeList;
        this.brigadeOrderList = brigadeOrderList;
    }

    @Override
    public int getCount() {
        return brigadeList.size();
    }

    @Override
    public Object getItem(int position) {
        return brigadeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TrafficViolationBrigadeHolder holder;
        if (convertView == null) {
            holder = new TrafficViolationBrigadeHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.examined_traffic_order_policebrigade_item, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.examined_traffic_order_policebrigade_name);
            holder.sykyzsView = (TextView) convertView
                    .findViewById(R.id.examined_traffic_order_policebrigade_sykyzs);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.examined_traffic_order_policebrigade_address);
            holder.phoneView = (TextView) convertView
                    .findViewById(R.id.examined_traffic_order_policebrigade_phone);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.examined_traffic_order_policebrigade_yyzs);
            holder.mapButton = (ImageView) convertView
                    .findViewById(R.id.examined_traffic_order_policebrigade_map);
            convertView.setTag(holder);
        } else {
            holder = (TrafficViolationBrigadeHolder) convertView.getTag();
        }

        holder.nameView.setText(brigadeList.get(position).getName());
        holder.addressView.setText(brigadeList.get(position).getAddress());
        holder.phoneView.setText(brigadeList.get(position).getPhone());

        // Both order fields are blanked first, so a recycled row does not keep the figures of its
        // previous brigade when no order record matches.
        holder.sykyzsView.setText("");
        holder.countView.setText("");
        // There is no break, so when several records share a number the last one's values are
        // shown. For example, records A then B for the same brigade leave B's figures on screen.
        for (TrafficViolationBrigadeOrder brigadeOrder : brigadeOrderList) {
            if (brigadeOrder.getBRIGADE_NO().equals(
                    brigadeList.get(position).getBrigade_no())) {
                // SYKYZS is parsed as HTML, so markup inside it is rendered rather than shown
                // literally.
                holder.sykyzsView.setText(Html.fromHtml(brigadeOrder.getSYKYZS()));
                holder.countView.setText(brigadeOrder.getYYZS());
            }
        }
        /**
         * 地图
         */
        holder.mapButton
                .setOnClickListener(new TrafficViolationBrigadeMapListener(
                        TrafficViolationOrderBrigadeAdapter.this, position));
        /**
         * 选择列表，点击处理
         */
        convertView.setOnClickListener(new TrafficViolationBrigadeSelectListener(
                TrafficViolationOrderBrigadeAdapter.this, position));

        return convertView;
    }

}
