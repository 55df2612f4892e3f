/*
 * Holds the address TextView of one row for ExaminedAddressDialogAdapter, which fills addressView
 * after construction.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.widget.TextView;

/**
 * @title 【地址框的视图-----窗口&列表】
 */

final class ExaminedAddressDialogHolder {
    final ExaminedAddressDialogAdapter adapter;
    TextView addressView;

    ExaminedAddressDialogHolder(ExaminedAddressDialogAdapter adapter) {
        this.adapter = adapter;
    }

}
