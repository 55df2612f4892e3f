/*
 * A dialog listing strings from MyAlterAdapter. setAlertData loads the list and shows the dialog,
 * and each row click sends that row's text to the listener set beforehand.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.MyAlterAdapter;

import java.util.List;

/** A list of reasons to pick one from; the picked text goes to the listener. */
public class MyAlertDialog extends Dialog implements AdapterView.OnItemClickListener {

	/** Told the text of the picked row. */
	public interface onItemClickListen {
		void onItem(String text);
	}

	private final MyAlterAdapter adapter;
	private onItemClickListen listener;

	public MyAlertDialog(Activity activity) {
		super(activity);
		setContentView(R.layout.my_alertdiglog);
		adapter = new MyAlterAdapter(activity);
		ListView list = (ListView) findViewById(R.id.my_alert_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	public void setOnClickListener(onItemClickListen listener) {
		this.listener = listener;
	}

	/** Shows the choices. */
	public void setAlertData(List<String> data) {
		adapter.setAlertData(data);
		// Shows the dialog on every call, so the same dialog can be reopened with new data.
		show();
	}

	public void dismissAlert() {
		dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A click does nothing when no listener is set, and a click never closes the dialog;
		// callers use dismissAlert for that.
		if (listener != null) {
			listener.onItem((String) adapter.getItem(position));
		}
	}
}
