/*
 * A message dialog with a title, a body text and a close button. By default the close button
 * dismisses the dialog, but a listener passed to the constructor takes over that button instead.
 * As in the other dialogs, the window content is built before the custom layout is set and its
 * views are looked up.
 */
package com.talvirio.trafficpolice.examined.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

public class ExaminedMessagetDialog extends AlertDialog {
	private Context mcontext;
	private TextView tt;
	private TextView tvContent;
	//隐藏对话框
	private Button dimBt;
	private View.OnClickListener onClickListener;

	public ExaminedMessagetDialog(Context context, View.OnClickListener onClickListener) {
		super(context);
		show();
		setContentView(R.layout.examined_messagediglog);
		mcontext = context;
		this.onClickListener = onClickListener;
		initView();

	}

	/**
	 * Builds the window with create() but does not show it; call showAlert() to display it.
	 */
	protected ExaminedMessagetDialog(Context context, int theme, View.OnClickListener onClickListener) {
		super(context, theme);
		create();
		setContentView(R.layout.en_alertdiglog);
		mcontext = context;
		this.onClickListener = onClickListener;
		initView();
	}

	private void initView(){
		tt = (TextView) findViewById(R.id.alert_tt);
		tvContent = (TextView) findViewById(R.id.tv_content);
		dimBt = (Button) findViewById(R.id.btn_close);
		// A given listener replaces the dismiss action entirely, so the dialog stays open unless
		// that listener closes it, for example through dismissAlert().
		if (onClickListener == null) {
			dimBt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ExaminedMessagetDialog.this.dismiss();
				}
			});
		} else {
			dimBt.setOnClickListener(onClickListener);
		}
	}
	/**
	 * 设置dialog标题
	 * @param name
	 */
	public void setTitle(String name){
		tt.setText(name);
	}


	/**
	 * 隐藏dialog
	 */
	public void dismissAlert(){
		this.dismiss();
	}
	/**
	 * 显示dialog
	 */
	public void showAlert(){
		this.show();
	}

	/**
	 * 设置提示内容
	 *
	 * @param content
	 */
	public void setMessage(String content) {
		// The content is only the text of tv_content; the title is set separately through
		// setTitle.
		tvContent.setText(content);
	}
}
