/*
 * Binds a list of SubstationInfo rows, kept in this adapter's own list, to the
 * examined_apply_officer_listitem row. setData replaces the rows and refreshes the list, and
 * getView fills each recycled row from the item at its position. A row shows the name, the status
 * text colored by its value, the address, the phone and the count, and its map button gets a
 * listener for that item.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.SubstationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 【新车注册预约中选择网点适配器】
 */

public class ExaminedApplyOfficerAdapter extends BaseAdapter {
    private List<SubstationInfo> list = null;
    private LayoutInflater inflater;

    /**
     * Reassigned on every getView call, so it holds only the holder of the row bound last.
     */
    private ExaminedApplyOfficerHolder holder;
    /**
     * Taken from the status view of the first row inflated, so every later bind can restore the
     * status text's default colors.
     */
    private ColorStateList defaultStatusColors;
    /**
     * Read by ExaminedApplyOfficerClickListener to start the map screen, so it must be a context that
     * can start activities.
     */
    Context context;

    public ExaminedApplyOfficerAdapter(Context context) {
        list = new ArrayList<SubstationInfo>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * fs is copied into the adapter's list, so later changes to fs do not show until setData is
     * called again; fs must not be null.
     */
    public void setData(List<SubstationInfo> fs) {
        if (list.size() > 0)
            list.clear();
        list.addAll(fs);
        notifyDataSetChanged();
    }

    /**
     * Gives null when id is at or past the end, e.g. id 3 with three rows.
     */
    public SubstationInfo getData(int id) {
        if (list != null && list.size() > id)
            return list.get(id);
        else
            return null;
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
            view = inflater.inflate(R.layout.examined_apply_officer_listitem, null);
            holder = new ExaminedApplyOfficerHolder(this, view);
            if (defaultStatusColors == null)
                defaultStatusColors = holder.statusView.getTextColors();
            view.setTag(holder);
        } else {
            holder = (ExaminedApplyOfficerHolder) view.getTag();
        }
        final SubstationInfo item = list.get(position);
        if (holder != null && item != null) {
            holder.nameView.setText(item.getFsmc());
            holder.statusView.setText(item.getSykysmc());
            // Recycled rows keep the last color set, so the default is restored first; a status
            // other than the three below stays in it.
            holder.statusView.setTextColor(defaultStatusColors);
            if ("充足".equals(item.getSykysmc())) {
                holder.statusView.setTextColor(Color.parseColor("#008000"));
            }
            if ("紧张".equals(item.getSykysmc())) {
                holder.statusView.setTextColor(Color.parseColor("#FF9900"));
            }
            if ("约满".equals(item.getSykysmc())) {
                holder.statusView.setTextColor(Color.parseColor("#FF0000"));
            }
            String fsdz = item.getFsdz();
            holder.addressView.setText(fsdz);
            holder.phoneView.setText(item.getFslxdh());
            holder.countView.setText(item.getSykys());
            // A new listener is made on each bind so the button follows the row's current item,
            // not the item it showed before it was recycled.
            holder.mapButton.setOnClickListener(new ExaminedApplyOfficerClickListener(
                    ExaminedApplyOfficerAdapter.this, item));
        }

        return view;
    }
}
