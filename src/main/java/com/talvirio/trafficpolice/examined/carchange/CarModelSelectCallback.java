/*
 * Applies a chosen entry to the vehicle form. It writes the entry's name into yewuTypeText and its
 * relation into extraText, clears the invoice code, and then uses the chosen name to set the plate
 * prefix, whether the invoice section shows, and whether the province can be edited. The picker
 * closes last, after all the fields are set.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.graphics.Color;
import android.view.View;

import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.entity.CarInfo;

class CarModelSelectCallback implements CarSelectListener {
    final InputCarInfoCarChangeActivity activity;

    CarModelSelectCallback(InputCarInfoCarChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityPicked(String str) {

    }

    @Override
    public void onCarSelected(View v, CarInfo carinfo) {
        // The invoice code is cleared on every pick, even when the invoice section stays visible.
        activity.invoiceCodeEdit.setText("");
        activity.yewuTypeText.setText(carinfo.getName());
        activity.yewuTypeText.setTextColor(Color.parseColor("#2a9cdd"));
        activity.extraText.setText(carinfo.getRelation());
        // The checks below use the text read back from the view and trimmed, so a name with spaces
        // at either end still matches.
        String selecttext = activity.yewuTypeText.getText().toString().trim();


        // These three names prefill the plate field with "A", and any other name empties it.
        // Either way, any earlier plate input is replaced.
        if (selecttext.equals("辖区内转移") || selecttext.equals("转移迁出") || selecttext.equals("变更迁出")) {
            activity.plateNumberEdit.setText("A");
        } else {
            activity.plateNumberEdit.setText("");
        }


        // 变更迁入、变更迁出不显示发票栏
        if (selecttext.equals("变更迁入") || selecttext.equals("变更迁出")) {
            activity.invoiceLayout.setVisibility(View.GONE);
        } else {
            activity.invoiceLayout.setVisibility(View.VISIBLE);

        }


        // 仅转移迁入、变更迁入可修改省份，其余固定为粤
        if (selecttext.equals("转移迁入") |
                selecttext.equals("变更迁入")) {
            activity.provinceText.setEnabled(true);
        } else {
            activity.provinceText.setEnabled(false);
            // The province text is reset only on this branch. An enabled field keeps whatever
            // province it already had.
            activity.provinceText.setText("粤");
        }

        activity.secondaryPicker.dismiss();
    }


}
