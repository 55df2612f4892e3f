/*
 * Flat-list office picker. It reads the tapped item from the activity's adapter by position. Only
 * when getSykysmc() is "充足" or "紧张" does it return the item under "fensuo" with RESULT_OK and
 * finish. Other items are ignored and the screen stays open.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.CarChangeFensuoItem;

/**
 * 选择分所界面（新）列表点击，仅在余量“充足”或“紧张”时返回所选分所
 */
class CarChangeFensuoNewItemClickListener implements AdapterView.OnItemClickListener {
    final CarChangeChooseApplyFensuoNewActivity activity;

    CarChangeFensuoNewItemClickListener(CarChangeChooseApplyFensuoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No cast is needed, because the adapter's getData yields a CarChangeFensuoItem directly.
        CarChangeFensuoItem fensuo = activity.adapter.getData(position);
        if (fensuo.getSykysmc().equals("充足")
                || fensuo.getSykysmc().equals("紧张")) {
            Intent intent = new Intent();
            intent.putExtra("fensuo", fensuo);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
