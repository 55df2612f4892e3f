/*
 * Returns the tapped list item to the activity that started this one. The item's toString goes
 * into the result intent under RESOULT_PARAM with RESULT_OK, and the activity finishes.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * 项目选择作为返回数据了列表监听*
 */
class ItemSelectResultListener implements AdapterView.OnItemClickListener {
    final GZYYMessageActivity activity;

    ItemSelectResultListener(GZYYMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = ((Adapter) parent.getAdapter());
        String city = (String) adapter.getItem(position).toString();
        Intent intent = new Intent();
        // The caller must read the key with this exact spelling.
        intent.putExtra("RESOULT_PARAM", city);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
