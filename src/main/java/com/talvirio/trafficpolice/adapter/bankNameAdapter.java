/*
 * List adapter for a bank name picker tied to an AlertDialog. Each row displays one bank's name,
 * and its text carries a confirm click listener built with that row's holder.
 */
package com.talvirio.trafficpolice.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.model.ModelBankInfo;

import java.util.ArrayList;
import java.util.List;

public class bankNameAdapter extends BaseAdapter {
    private List<ModelBankInfo> data = new ArrayList<>();
    private LayoutInflater inflater;
    Context mContext;
    AlertDialog alertDialog;

    public bankNameAdapter(Context mContext, List<ModelBankInfo> data, AlertDialog alertDialog) {
        inflater = LayoutInflater.from(mContext);
        // The list passed in replaces the empty default and may be null; in that case getCount
        // reports 0.
        this.data = data;
        this.mContext = mContext;
        this.alertDialog = alertDialog;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BankNameViewHolder holder;
        // Only a freshly inflated row creates a holder and a listener. A recycled row takes both
        // back from its tag.
        if (view == null) {
            holder = new BankNameViewHolder(this);
            view = inflater.inflate(2130903195, null);
            holder.nameText = (TextView) view.findViewById(2131362721);
            holder.nameText.setOnClickListener(new BankNameConfirmClick(this, holder));
            view.setTag(holder);
        } else {
            holder = (BankNameViewHolder) view.getTag();
        }
        // A null entry leaves whatever text the reused row showed last.
        if (data != null && data.get(position) != null) {
            holder.nameText.setText(data.get(position).getBankName());
        }
        return view;
    }
}
