/*
 * Shows a dialog with a hint line, a list of strings and a confirm button, and passes each tapped
 * string to an ItemSelectListener. The constructor calls show() before setContentView and
 * initViews, so the views are found only once the constructor returns. setTitle and setData write
 * into those views afterwards. The confirm button, close() and showAgain() only dismiss or re-show
 * this same instance, so its list and listener are kept between showings.
 */
package com.talvirio.trafficpolice.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.MyAlterAdapter;

import java.util.List;

/**
 * 带提示文字的选项列表弹窗
 *
 */
public class AlterListDialog extends AlertDialog implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private Button confirmButton;
	private ListView list;
	private MyAlterAdapter adapter;
	private TextView titleText;
	private RelativeLayout container;
	private Context context;
	private ItemSelectListener listener;

	public AlterListDialog(Context context){
		super(context);
		show();
		setContentView(R.layout.dialog_operate_alter_list);
		this.context = context;
		initViews();
	}

	private void initViews() {
		adapter = new MyAlterAdapter(context);
		list = (ListView) findViewById(R.id.dialog_salter_list);
		titleText = (TextView) findViewById(R.id.dialog_salter_tip);
		list.setOnItemClickListener(this);
		list.setAdapter(adapter);
		confirmButton = (Button) findViewById(R.id.temporary_confirm_btn);
		confirmButton.setOnClickListener(this);
		container = (RelativeLayout) findViewById(R.id.container);
	}

	/**
	 * This is an overload taking String, so a String argument picks this method instead of
	 * Dialog.setTitle(CharSequence); the text goes to the hint TextView, not the window title.
	 */
	public void setTitle(String title) {
		titleText.setText(title);
	}
	
	public void setData(List<String> data) {
		adapter.setAlertData(data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.temporary_confirm_btn:
				dismiss();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		// Reads from the adapter attached to the list, so the value is the row that was shown;
		// with no listener set a tap does nothing and the dialog stays open.
		MyAlterAdapter adapter = (MyAlterAdapter) parent.getAdapter();
		final String item = (String) adapter.getItem(position);
		if (listener != null) {
			listener.onItemSelected(item);
		}
	}

	public void setItemListener(ItemSelectListener l){
		this.listener = l;
	}
	
	public void close(){
		dismiss();
	}
	
	public void showAgain(){
		show();
	}

}
