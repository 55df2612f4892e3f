/*
 * Handles a tap on a brigade row by returning that brigade to the activity that started the list.
 * If any order record shares the brigade's number, onClick puts the TrafficViolationBrigade from
 * brigadeList into a Bundle under "trafficBrigade", sets RESULT_OK and finishes the activity.
 * Otherwise it shows a short toast naming the brigade.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.talvirio.trafficpolice.examined.trafficviolation.TrafficViolationOrderBrigadeActivity;
import com.talvirio.trafficpolice.model.TrafficViolationBrigadeOrder;

/**
 * @title 【交通违法-现场违法----中队列视图单击事件】
 */

class TrafficViolationBrigadeSelectListener implements OnClickListener {

    private final int position;
    final TrafficViolationOrderBrigadeAdapter adapter;

    TrafficViolationBrigadeSelectListener(TrafficViolationOrderBrigadeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for (TrafficViolationBrigadeOrder brigadeOrder : adapter.brigadeOrderList) {
            if (brigadeOrder.getBRIGADE_NO().equals(
                    adapter.brigadeList.get(position).getBrigade_no())) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The brigade object itself is returned, not the matching order record; the record
                // only decides whether the brigade can be chosen.
                bundle.putSerializable("trafficBrigade", adapter.brigadeList
                        .get(position));
                intent.putExtras(bundle);
                ((TrafficViolationOrderBrigadeActivity) adapter.context)
                        .setResult(Activity.RESULT_OK, intent);
                ((TrafficViolationOrderBrigadeActivity) adapter.context).finish();
                // Returning here skips the toast, which is reached only when the loop finds no
                // matching order record.
                return;
            }
        }
        Toast.makeText(adapter.context,
                adapter.brigadeList.get(position).getName() + "不可预约", Toast.LENGTH_SHORT)
                .show();
    }
}
