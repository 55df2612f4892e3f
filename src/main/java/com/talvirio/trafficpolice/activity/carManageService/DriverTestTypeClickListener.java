/*
 * Opens the mock-exam info screen for a tapped row of the test-type list. It passes a title, a
 * licence-model string and a testsType number, all chosen by the row position.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemClickListener for Test Type list
 */
class DriverTestTypeClickListener implements AdapterView.OnItemClickListener {

    /**
     * Supplies the Context for the Intent and starts the new screen.
     */
    final DriverTicenseTestActivity activity;

    DriverTestTypeClickListener(DriverTicenseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("", "点击了模拟考试目录：" + position);
        Intent intent = new Intent(activity.context, DriverTicenseTestInfoActivity.class);
        // Positions 0 to 4 map to testsType 1 to 5. For example, tapping position 4 sends models
        // "D/E/F" and testsType 5. Any other position starts the info screen with no extras.
        if(position == 0) {//小车
            intent.putExtra("title", "小型汽车专用试题");
            intent.putExtra("models", "C1/C2/C3/C4");
            intent.putExtra("testsType", 1);
        } else if(position == 1) {//客车
            intent.putExtra("title", "客车专用试题");
            intent.putExtra("models", "A1/A3/B1");
            intent.putExtra("testsType", 2);
        } else if(position == 2) {//货车
            intent.putExtra("title", "货车专用试题");
            intent.putExtra("models", "A2/B2");
            intent.putExtra("testsType", 3);
        } else if(position == 3) {//轮式机械
            intent.putExtra("title", "轮式专用机械车");
            intent.putExtra("models", "M");
            intent.putExtra("testsType", 4);
        } else if(position == 4) {//摩托
            intent.putExtra("title", "摩托车类专用试题");
            intent.putExtra("models", "D/E/F");
            intent.putExtra("testsType", 5);
        }
        activity.startActivity(intent);
    }

}
