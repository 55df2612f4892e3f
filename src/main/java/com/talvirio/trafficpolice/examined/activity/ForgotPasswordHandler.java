/*
 * Main-thread handler for ForgotPasswordActivity that first closes the loading dialog. On message
 * 1, sent by ForgotPasswordCallback on success, it shows a custom prompt dialog sized to the
 * screen. The dialog holds an HTML notice that embeds the text typed in unusedView, and
 * placeholder is called after it. Message 3 toasts its payload.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class ForgotPasswordHandler extends Handler {
	final ForgotPasswordActivity activity;

	ForgotPasswordHandler(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int state = msg.what;
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		switch (state) {
		case 1: {
			// 完成界面更新
			AlertDialog alertDialog;
			TextView textDialogMessage;
			// 取得屏幕的宽 高
			Display display = activity.getWindowManager().getDefaultDisplay();
			// These feed the dialog size below: 7/9 of the width and half the height. For example,
			// a 1080x1920 display gives 840x960.
			int width = display.getWidth();
			int height = display.getHeight();

			alertDialog = new AlertDialog.Builder(activity).create();

			// show() comes before setLayout and setContentView because an AlertDialog sets up its
			// own window content when first shown, so only a layout applied afterwards stays.
			alertDialog.show();

			// 设置dialog的高 宽
			alertDialog.getWindow().setLayout(width * 7 / 9, height / 2);

			// 设置 自定义Dialog的布局样式
			alertDialog.setContentView(R.layout.prompt_dailog);

			// 设置dialog的文本
			textDialogMessage = (TextView) alertDialog
					.findViewById(R.id.text_dialog_prompt_message);
			// The trimmed input is inserted into the HTML unchanged, between the coloured text
			// parts.
			String phoneNumberTemp = activity.unusedView.getText()
					.toString().trim();
			if (phoneNumberTemp != null) {
				String strMessage = "<html><body>"
						+ "<font color=\"#33afed\">已向你的手机</font>"
						+ "<font color=\"#FF0000\">" + phoneNumberTemp
						+ "</font>"
						+ "<font color=\"#33afed\">发送预约流水号及短信密码，请注意查收。"
						+ "</font>" + "</body></html>";

				// 设置TextView文本内容可以滚动
				textDialogMessage
						.setMovementMethod(ScrollingMovementMethod
								.getInstance());

				// 按HTML样式显示文本
				textDialogMessage.setText(Html.fromHtml(strMessage));
				textDialogMessage.setTextSize(18);
			}
			// 为 确定按钮 添加事件
			Button buttonSubmit = (Button) alertDialog
					.findViewById(R.id.button_dialog_prompt_submit);
			// Each dialog gets its own listener holding that dialog, so the confirm button cancels
			// exactly this instance.
			buttonSubmit.setOnClickListener(new ForgotPasswordDialogListener(this, alertDialog));
			activity.placeholder();
			break;
		}
		case 3:
			if (msg.obj != null) {
				NetworkUtils.showToast(
						activity, msg.obj.toString());
			}
			break;
		}
		super.handleMessage(msg);
	}
}
