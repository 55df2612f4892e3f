/*
 * Builds bottom-anchored selection dialogs from ValueItem lists, either as a vertical list of text
 * rows or as an icon grid followed by a cancel row. Each item's getNumber() is the layout resource
 * inflated for its row. A tap goes to a DialogClickListener bound to that item and the dialog.
 * Both methods show the dialog only when the context is an Activity that is not finishing, and
 * always return it, so other callers must show it themselves.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ItemGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogFactory {
    public static Dialog createPopupDialog(Context context, List<ValueItem> itemList, int style) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.traffic_popup_dialog, null);
        final Dialog dialog = new Dialog(context, style);
        // An empty itemList yields a dialog holding only the empty container.
        for (ValueItem mm : itemList) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            LinearLayout item = (LinearLayout) mInflater.inflate(mm.getNumber(), null);
            TextView tv = (TextView) item.findViewById(R.id.name);
            tv.setText(mm.getName());
            // The listener is set on the name text view only, not on the whole row.
            tv.setOnClickListener(new DialogClickListener(mm, dialog));
            root.addView(item);
        }

        Window dia = dialog.getWindow();
        WindowManager.LayoutParams lp = dia.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        // A minimum width far beyond any screen makes the content stretch to the full width the
        // window allows.
        root.setMinimumWidth(10000);
        // lp is the window's own attributes object; this call pushes the edits to the window.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(root);
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    public static Dialog createGridDialog(Context context, List<ValueItem> itemList, int style) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.traffic_gridview_view, null);
        final Dialog dialog = new Dialog(context, style);
        List<View> viewList = new ArrayList<View>();
        // Here each icon, not its whole cell, carries the click listener.
        for (ValueItem mm : itemList) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            LinearLayout item = (LinearLayout) mInflater.inflate(mm.getNumber(), null);
            TextView tv = (TextView) item.findViewById(R.id.labels);
            tv.setText(mm.getName());
            ImageView img = (ImageView) item.findViewById(R.id.imgs);
            // getExtraNumber() supplies the icon's background drawable resource for this cell.
            img.setBackgroundResource(mm.getExtraNumber());
            img.setOnClickListener(new DialogClickListener(mm, dialog));
            viewList.add(item);
        }
        ItemGridViewAdapter ad = new ItemGridViewAdapter(context, 0, viewList);
        GridView mg = (GridView) root.findViewById(R.id.gridview);
        mg.setSelector(new ColorDrawable(0));
        mg.setAdapter(ad);
        LayoutInflater mInflater = LayoutInflater.from(context);
        LinearLayout item = (LinearLayout) mInflater.inflate(2130903245, null);
        TextView tv = (TextView) item.findViewById(R.id.name);
        // This row is added below the grid and cancels the dialog instead of going through
        // DialogClickListener.
        tv.setText("取    消");
        root.addView(item);
        tv.setOnClickListener(new DialogCancelListener(dialog));
        Window dia = dialog.getWindow();
        WindowManager.LayoutParams lp = dia.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        root.setMinimumWidth(10000);
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(root);
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        }
        return dialog;
    }
}
