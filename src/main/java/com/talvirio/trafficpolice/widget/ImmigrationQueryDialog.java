/*
 * Shows a list of ImmigrationQueryInfo results in a dialog with a single close button. The adapter
 * is built from the data first, show() runs before setContentView, and initViews then binds the
 * list and button found in that layout. The rows come only from the list given to the constructor.
 */
package com.talvirio.trafficpolice.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ImmigrationQueryAdapter;
import com.talvirio.trafficpolice.empty.ImmigrationQueryInfo;

import java.util.List;

/**
 * 出入境查询结果
 *
 */
public class ImmigrationQueryDialog extends AlertDialog implements
        View.OnClickListener {

    private ImmigrationQueryAdapter adapter;
    private Button closeButton;
    private ListView list;


    public ImmigrationQueryDialog(Context context, List<ImmigrationQueryInfo> data) {
        super(context);
        show();
        // Built before setContentView, but only attached to the list inside initViews.
        adapter = new ImmigrationQueryAdapter(context, data);
        setContentView(R.layout.dialog_foreign_transaction_result);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        closeButton = (Button) findViewById(R.id.inventoried_confirm_btn);
        closeButton.setOnClickListener(this);
        list = (ListView) findViewById(R.id.inventoried_list);
        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inventoried_confirm_btn:
                dismiss();
                break;
        }
    }
}
