/*
 * A dialog that lists strings in a ListView backed by ExaminedAddressDialogAdapter, with a close
 * button. Taps on rows go straight to the OnItemClickListener given at construction. That listener
 * can read the tapped string back with getData(position). setListData supplies the strings.
 */
package com.talvirio.trafficpolice.examined.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.adapter.ExaminedAddressDialogAdapter;

import java.util.List;

public class ExaminedReservationAddressDialog extends AlertDialog{

	private Context mContext;
	private ListView llDate;
	/** 关闭按钮 */
	private Button btnClose;
	private ExaminedAddressDialogAdapter adapter;
	private AdapterView.OnItemClickListener listen;
	public ExaminedReservationAddressDialog(Context context, AdapterView.OnItemClickListener onItemClickListener) {
		super(context);
		show();
		setContentView(R.layout.examined_newcar_chooseusenature_dialog);
		mContext = context;
		this.listen = onItemClickListener;
		// The adapter must exist before initView, which attaches it to the ListView.
		adapter = new ExaminedAddressDialogAdapter(context);
		initView();
	}

	/**
	 * Creates the window without showing it; the caller shows it later.
	 */
	protected ExaminedReservationAddressDialog(Context context, int theme, AdapterView.OnItemClickListener onItemClickListener) {
		super(context, theme);
		create();
		setContentView(R.layout.examined_newcar_chooseusenature_dialog);
		mContext = context;
		this.listen = onItemClickListener;
		adapter = new ExaminedAddressDialogAdapter(context);
		initView();
	}

	private void initView(){
		llDate = (ListView) findViewById(R.id.ll_date);
		llDate.setAdapter(adapter);
		// With a null listener, rows get no click handler and tapping them does nothing.
		if (listen != null) {
			llDate.setOnItemClickListener(listen);
		}
		// 关闭按钮
		btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ExaminedReservationAddressDialog.this.dismiss();
			}
		});
	}

	public void setListData(List<String> list) {
		adapter.setAlertData(list);
	}

	public String getData(int position) {
		// Casts whatever the adapter returns to String, so the adapter must hold strings at that
		// position.
		return (String) adapter.getData(position);
	}
}
