package com.talvirio.trafficpolice;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * 所有页面的基类
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * 短时间提示。参数可以是任何对象，显示它的字符串形式。
	 */
	protected void showToast(Object message) {
		Toast.makeText(this, String.valueOf(message), Toast.LENGTH_SHORT).show();
	}

	/**
	 * 提示信息。
	 */
	protected void showMessage(CharSequence message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
