/*
 * Adapter that shows already-built row Views for ActivityPaymentConditions and only changes their
 * backgrounds by position.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

    class ConditionsListAdapter extends ArrayAdapter<View> {

        final ActivityPaymentConditions conditions;
    /**
     * 列表适配器，按行位置设置背景。
     */
    public ConditionsListAdapter(ActivityPaymentConditions conditions, Context context, int textViewResourceId, List<View> objects) {
        super(context, textViewResourceId, objects);
        this.conditions = conditions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list holds finished Views, so convertView is not used and the stored View itself is
        // returned. With a single row, position 0 is checked first, so that row gets the top
        // background.
        View view = getItem(position);

        if (position == 0) { /* 第一行显示顶部圆角样式的背景色 */
            view.setBackgroundResource(2130838159);
        } else if (position + 1 == getCount()) { /* 最后一行显示底部圆角样式的背景色 */
            view.setBackgroundResource(2130838158);
        } else {
            view.setBackgroundResource(2130838165);
        }

        return view;
    }

}
