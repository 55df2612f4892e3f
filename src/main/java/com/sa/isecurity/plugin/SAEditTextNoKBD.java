/*
 * A display-only field: TYPE_NULL input and no focus keep the system keyboard from appearing.
 */
package com.sa.isecurity.plugin;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * 安全键盘界面上的显示框：只显示掩码，不弹出系统输入法
 */
public class SAEditTextNoKBD extends EditText {

	public SAEditTextNoKBD(Context context) {
		super(context);
		setInputType(InputType.TYPE_NULL);
		setFocusable(false);
	}
}
