/*
 * Returns a chosen office from the expandable list, but only when its getSykysmc() text equals
 * "充足" or "紧张". Any other value leaves the screen open and nothing happens. An accepted item goes
 * back under the "fensuo" extra with RESULT_OK.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.talvirio.trafficpolice.model.CarChangeFensuoItem;

/**
 * 选择分所界面列表点击，仅在余量“充足”或“紧张”时返回所选分所
 */
class CarChangeFensuoChildClickListener implements ExpandableListView.OnChildClickListener {
    final CarChangeChooseApplyFensuoActivity activity;

    CarChangeFensuoChildClickListener(CarChangeChooseApplyFensuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        CarChangeFensuoItem fensuo = (CarChangeFensuoItem) activity.fensuoAdapter
                .getChild(groupPosition, childPosition);
        // getSykysmc() must be non-null, or equals throws NullPointerException before either text
        // is compared.
        if (fensuo.getSykysmc().equals("充足")
                || fensuo.getSykysmc().equals("紧张")) {
            Intent intent = new Intent();
            intent.putExtra("fensuo", fensuo);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        // Returns false in every case, accepted or not, so the click is reported as not handled.
        return false;
    }
}
